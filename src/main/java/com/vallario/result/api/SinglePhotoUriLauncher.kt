/*
 * Lets the user pick one image with the system content picker and returns a Uri through the
 * callback given to launch2photo. Storage permissions are requested first, and the picker opens
 * only when none is denied. With isPublic set, the result goes through copyToDownload and the
 * callback gets the Uri it reports; otherwise it gets the picked Uri directly, and Uri.EMPTY when
 * there is none.
 */
package com.vallario.result.api

import android.Manifest
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.vallario.expand.copyToDownload

/**
 * @description: 从相册中获取图片为URI
 */
class SinglePhotoUriLauncher(activity: AppCompatActivity) : BaseResultApi<String, Uri>(
    activity,
    ActivityResultContracts.GetContent()
), ActivityResultCallback<Uri?> {

    private var callback: ActivityResultCallback<Uri>? = null
    /**
     * Stored on each launch2photo call and read when the result arrives.
     */
    private var isPublic = false
    // From Android 13 the system denies the legacy storage permissions without asking; the picker
    // needs none, so they are asked for only below it.
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf() else arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private val permissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var isGranted = true
            // Any denied entry shows its toast and blocks the picker; on Android 13 and up the
            // empty request yields an empty map, so the picker opens.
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

    fun launch2photo(callback: ActivityResultCallback<Uri>, isPublic: Boolean) {
        this.callback = callback
        this.isPublic = isPublic
        permissionLauncher.launch(permissions)
    }

    override fun onActivityResult(result: Uri?) {
        if (isPublic) {
            // When the picker is dismissed in public mode, no callback is made at all, unlike the
            // private branch below.
            if (result != null) copyToDownload(result, activity) { callback?.onActivityResult(it ?: Uri.EMPTY) }
        } else {
            callback?.onActivityResult(result ?: Uri.EMPTY)
        }
    }

}
