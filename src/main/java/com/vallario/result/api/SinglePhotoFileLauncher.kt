/*
 * Lets the user pick one image with the system content picker and returns the path of a copy of
 * it. launch2photo stores the callback and requests storage permissions. When none is denied, the
 * picker opens with this object as its result callback. onActivityResult then copies the chosen
 * Uri with copy2sandbox on the main scope and keeps the path in tempPath for deleteTemp.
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
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * @description: 从相册中获取图片为文件
 */
class SinglePhotoFileLauncher(activity: AppCompatActivity) : BaseResultApi<String, Uri>(
    activity,
    ActivityResultContracts.GetContent()
), ActivityResultCallback<Uri?> {

    /**
     * Each pick overwrites this, so deleteTemp removes only the latest copy.
     */
    internal var tempPath: String  = ""
    internal var callback: ActivityResultCallback<String>? = null
    // From Android 13 the system denies the legacy storage permissions without asking; the picker
    // needs none, so they are asked for only below it.
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf() else arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Registered in the constructor because the Activity Result API needs registration before the
     * activity starts.
     */
    private val permissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var isGranted = true
            // Any denied entry shows its toast and blocks the launch; on Android 13 and up the
            // request is empty, so the map is empty and the picker opens at once.
            result.map { entry ->
                if (!entry.value) {
                    if (entry.key == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        Toast.makeText(activity, "读取存储权限被拒绝", Toast.LENGTH_SHORT).show()
                    } else if (entry.key == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                        Toast.makeText(activity, "写入存储权限被拒绝", Toast.LENGTH_SHORT).show()
                    }
                    isGranted = false
                }
            }
            if (isGranted) {
                launch("image/*", this)
            }
        }

    fun deleteTemp() {
        try {
            if (!TextUtils.isEmpty(tempPath)) {
                File(tempPath).delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun launch2photo(callback: ActivityResultCallback<String>) {
        this.callback = callback
        permissionLauncher.launch(permissions)
    }

    override fun onActivityResult(result: Uri?) {
        MainScope().launch {
            // Null means the picker was dismissed; the callback then gets an empty string, as it
            // also does when copy2sandbox returns null.
            if (result == null) {
                callback?.onActivityResult("")
                return@launch
            }
            tempPath = copy2sandbox(result, activity) ?: ""
            callback?.onActivityResult(tempPath)
        }
    }

}
