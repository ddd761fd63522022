package com.calmevel.zubajie.page.common.widget.utils

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import com.calmevel.zubajie.MainApplication

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Turns a view into a picture and keeps it: in the app's cache for sharing, or in the gallery.
 */
object FileUtils {

    /**
     * Draws [view] at its laid-out size; a view not laid out yet is measured and laid out at the
     * size its content wants first.
     */
    fun view2bitmap(view: View): Bitmap {
        // A view not yet laid out has zero size. Measuring UNSPECIFIED lets it take its content's
        // size instead of giving an empty picture.
        if (view.width <= 0 || view.height <= 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // createBitmap rejects a zero width or height, hence the floor of 1.
        val bitmap = Bitmap.createBitmap(
            view.width.coerceAtLeast(1),
            view.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Saves [bitmap] as a PNG under the app's cache (share/) and answers its path, or "" when it
     * could not be written.
     */
    fun saveBitmap(bitmap: Bitmap): String {
        val dir = File(MainApplication.mContext.cacheDir, "share")
        // The millisecond timestamp keeps earlier shares. Two saves in the same millisecond
        // overwrite each other.
        val file = File(dir, "share_${System.currentTimeMillis()}.png")
        return try {
            dir.mkdirs()
            // The Boolean from compress is not checked. Only an IOException answers "".
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Adds [bitmap] to the gallery (Pictures) through the media store; answers whether it was
     * written.
     */
    fun saveBitmapToGallery(bitmap: Bitmap): Boolean {
        val resolver = MainApplication.mContext.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "share_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // RELATIVE_PATH exists only from Android 10 (Q). Older versions let the media store
            // choose the folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return try {
            resolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            } ?: false
        } catch (e: IOException) {
            e.printStackTrace()
            // The row inserted above is removed so a failed write leaves no empty gallery entry.
            resolver.delete(uri, null, null)
            false
        }
    }
}
