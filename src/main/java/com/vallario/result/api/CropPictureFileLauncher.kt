package com.vallario.result.api

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * @description: 裁剪图片为正方形，返回裁剪后文件的真实路径
 *
 * launchCrop crops the picture at a Uri to a square of size × size pixels and hands the path of
 * the cropped JPEG (in the app's cache) to the callback. The system crop activity is used when
 * one is installed; otherwise (or when it gives no file) the centre square is cut here. An empty
 * or unreadable Uri gives a null path.
 */
class CropPictureFileLauncher(activity: AppCompatActivity) : BaseResultApi<Intent, ActivityResult>(
    activity,
    ActivityResultContracts.StartActivityForResult()
), ActivityResultCallback<ActivityResult> {

    /**
     * State of the current crop, read again when the result returns; a new launchCrop overwrites
     * all four.
     */
    private var callback: ((String?) -> Unit)? = null
    private var source: Uri? = null
    private var size = 0
    private var output: File? = null

    fun launchCrop(uri: Uri, size: Int, callback: (String?) -> Unit) {
        this.callback = callback
        this.source = uri
        this.size = size
        // An empty Uri ends at once with null, and no output file is made.
        if (uri == Uri.EMPTY || uri.toString().isEmpty()) {
            callback(null)
            return
        }
        // Kept so the crop activity, onActivityResult and cropHere all use the same path.
        val target = newOutputFile()
        output = target
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(uri, "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra("outputX", size)
            .putExtra("outputY", size)
            .putExtra("scale", true)
            .putExtra("return-data", false)
            .putExtra("output", Uri.fromFile(target))
            .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // With no activity for this crop action, the centre square is cut here instead.
        if (intent.resolveActivity(activity.packageManager) != null) {
            launch(intent, this)
        } else {
            cropHere()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val file = output
        // RESULT_OK with a missing or empty file falls back to the local crop; any other result
        // code gives null.
        if (result.resultCode == Activity.RESULT_OK && file != null && file.length() > 0) {
            callback?.invoke(file.absolutePath)
        } else if (result.resultCode == Activity.RESULT_OK) {
            cropHere()
        } else {
            callback?.invoke(null)
        }
    }

    private fun newOutputFile(): File {
        val dir = File(activity.externalCacheDir ?: activity.cacheDir, "crop").apply { mkdirs() }
        return File(dir, "crop_${System.currentTimeMillis()}.jpg")
    }

    /** Cuts the centre square of the source picture, scales it to size and writes it as JPEG. */
    private fun cropHere() {
        val uri = source
        if (uri == null) {
            callback?.invoke(null)
            return
        }
        // Reuses the file handed to the crop activity when there is one, so one launch writes one
        // path.
        val target = output ?: newOutputFile()
        // Copied now because the coroutine runs later, and a new launchCrop may change size before
        // then.
        val side = size
        MainScope().launch {
            val path = withContext(Dispatchers.IO) {
                try {
                    // A stream that can't be opened, or a picture that can't be decoded, gives a
                    // null path.
                    val bitmap = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                        ?: return@withContext null
                    // Centre square. For example, 400×300 gives a square of 300 and a cut starting
                    // at x 50, y 0.
                    val square = minOf(bitmap.width, bitmap.height)
                    val cut = Bitmap.createBitmap(
                        bitmap, (bitmap.width - square) / 2, (bitmap.height - square) / 2, square, square
                    )
                    // A size of 0 or less, or one equal to the square, keeps the cut unscaled.
                    val scaled = if (side > 0 && side != square) Bitmap.createScaledBitmap(cut, side, side, true) else cut
                    FileOutputStream(target).use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    target.absolutePath
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // Runs on the main thread. The callback is read only now, so a newer launchCrop's
            // callback receives this result.
            callback?.invoke(path)
        }
    }
}
