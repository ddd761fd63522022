/*
 * Takes a photo with the camera and returns the path of a copy of it. launch2camera stores the
 * callback, creates a new output Uri through getPrivateCacheUri and requests permissions. When
 * none is denied, the camera writes to that Uri. onActivityResult then copies it with copy2sandbox
 * on the main scope and keeps the copy's path in tempPath for deleteTemp.
 */
package com.vallario.result.api

import android.Manifest
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.vallario.expand.copy2sandbox
import com.vallario.expand.getPrivateCacheUri
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * @description: 打开相机拍照，返回文件真实路径
 */
class TakePictureFileLauncher(activity: AppCompatActivity) : BaseResultApi<Uri, Boolean>(
    activity,
    ActivityResultContracts.TakePicture()
), ActivityResultCallback<Boolean> {

    internal var tempPath: String = ""
    internal var callback: ActivityResultCallback<String>? = null
    /**
     * Set before the permission request so it is ready when the camera launches; if it is null,
     * the callback gets an empty path.
     */
    internal var outputUri: Uri? = null
    // From Android 13 the system denies the legacy storage permissions without asking; a photo
    // written to the app's own cache needs none, so only the camera is asked for there.
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.CAMERA) else arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private val permissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var isGranted = true
            // Any denied entry, the camera included, shows its toast and blocks the launch, and
            // the callback is not called.
            result.map { entry ->
                if (!entry.value) {
                    if (entry.key == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        Toast.makeText(activity, "读取存储权限被拒绝", Toast.LENGTH_SHORT).show()
                    } else if (entry.key == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                        Toast.makeText(activity, "写入存储权限被拒绝", Toast.LENGTH_SHORT).show()
                    } else if (entry.key == Manifest.permission.CAMERA) {
                        Toast.makeText(activity, "相机权限被拒绝", Toast.LENGTH_SHORT).show()
                    }
                    isGranted = false
                }
            }
            if (isGranted) {
                launch(outputUri, this)
            }
        }

    /**
     * Deletes only the copy at tempPath, not the camera's output at outputUri; errors are printed,
     * not thrown.
     */
    fun deleteTemp() {
        try {
            if (!TextUtils.isEmpty(tempPath)) {
                File(tempPath).delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun launch2camera(callback: ActivityResultCallback<String>) {
        this.callback = callback
        // The millisecond timestamp in the name gives each shot a new file, so a repeated call
        // does not reuse the last output.
        outputUri = getPrivateCacheUri(activity, "image/*", "temp_${System.currentTimeMillis()}.jpg")
        permissionLauncher.launch(permissions)
    }

    override fun onActivityResult(result: Boolean) {
        MainScope().launch {
            // False means no photo was saved, for example because the camera was cancelled; the
            // callback then gets an empty string.
            if (!result) {
                callback?.onActivityResult("")
                return@launch
            }
            tempPath = outputUri?.let { copy2sandbox(it, activity) } ?: ""
            callback?.onActivityResult(tempPath)
        }
    }

}
