/*
 * Opens the camera for a preview photo and passes the returned Bitmap to the callback;
 * launch2camera stores the callback and asks for the camera permission first.
 */
package com.vallario.result.api

import android.Manifest
import android.graphics.Bitmap
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * @description: 打开相机后返回图片Bitmap
 */
class TakePictureBitmapLauncher(activity: AppCompatActivity) : BaseResultApi<Void, Bitmap>(
    activity,
    ActivityResultContracts.TakePicturePreview()
) {

    private var callback: ActivityResultCallback<Bitmap>? = null
    private val permissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {
                // Input is null because the preview contract takes none; on denial only the toast
                // below shows and the callback is never called.
                launch(null, callback)
            } else {
                Toast.makeText(activity, "相机权限被拒绝", Toast.LENGTH_SHORT).show()
            }
        }

    fun launch2camera(callback: ActivityResultCallback<Bitmap>) {
        this.callback = callback
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

}
