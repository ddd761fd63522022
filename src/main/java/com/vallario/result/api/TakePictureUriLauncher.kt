package com.vallario.result.api

import android.Manifest
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.vallario.expand.copyToDownload
import com.vallario.expand.getPrivateCacheUri

/**
 * @description: 打开相机拍照，返回图片URI
 *
 * The camera writes the photo to a new file in the app's private cache; the caller gets that
 * file's Uri (or, when isPublic, the Uri of a copy in Download). A cancelled shot ends quietly,
 * with no callback, as [SinglePhotoUriLauncher] does for a cancelled pick it copies.
 */
class TakePictureUriLauncher(activity: AppCompatActivity) : BaseResultApi<Uri, Boolean>(
    activity,
    ActivityResultContracts.TakePicture()
), ActivityResultCallback<Boolean> {

    private var callback: ActivityResultCallback<Uri>? = null
    private var isPublic = false
    private var outputUri: Uri? = null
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

    fun launch2camera(callback: ActivityResultCallback<Uri>, isPublic: Boolean) {
        this.callback = callback
        this.isPublic = isPublic
        outputUri = getPrivateCacheUri(activity, "image/*", "temp_${System.currentTimeMillis()}.jpg")
        permissionLauncher.launch(permissions)
    }

    override fun onActivityResult(result: Boolean) {
        val uri = outputUri
        if (result != true || uri == null) return
        if (isPublic) {
            copyToDownload(uri, activity) { callback?.onActivityResult(it ?: Uri.EMPTY) }
        } else {
            callback?.onActivityResult(uri)
        }
    }
}
