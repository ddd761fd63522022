package com.vallario.expand

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies the content at [uri] into the app's private files directory ("sandbox") and returns the
 * new file's absolute path, or null when the content cannot be read or written. Runs on the IO
 * dispatcher.
 */
suspend fun copy2sandbox(uri: Uri, context: Context): String? = withContext(Dispatchers.IO) {
    try {
        val dir = File(context.filesDir, "sandbox").apply { mkdirs() }
        val target = File(dir, "${System.currentTimeMillis()}.${extensionOf(context, uri)}")
        val input = context.contentResolver.openInputStream(uri) ?: return@withContext null
        input.use { ins -> FileOutputStream(target).use { out -> copyStream(ins, out) } }
        target.absolutePath
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Copies the content at [uri] into the public Download directory on a background thread and
 * reports the copy's Uri (null on failure) to [callback] on the main thread.
 */
fun copyToDownload(uri: Uri, context: Context, callback: (Uri?) -> Unit) {
    val appContext = context.applicationContext ?: context
    val main = Handler(Looper.getMainLooper())
    Thread {
        val result = try {
            val name = "${System.currentTimeMillis()}.${extensionOf(appContext, uri)}"
            val input = appContext.contentResolver.openInputStream(uri)
            input?.use { ins -> writeToDownload(appContext, name, ins) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        main.post { callback(result) }
    }.start()
}

/**
 * A Uri for a new file named [fileName] in the app's private cache ("images" under the external
 * cache, else the internal one), e.g. for a camera to write a photo to. [mimeType] is the kind of
 * content the file will hold. It is the app's FileProvider's content Uri, which another app may be
 * given to write to.
 */
fun getPrivateCacheUri(context: Context, mimeType: String, fileName: String): Uri? {
    return try {
        val base = context.externalCacheDir ?: context.cacheDir
        val dir = File(base, if (mimeType.startsWith("image")) "images" else "files").apply { mkdirs() }
        val file = File(dir, fileName)
        if (!file.exists()) file.createNewFile()
        FileProvider.getUriForFile(context, context.packageName, file)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

private fun writeToDownload(context: Context, name: String, input: InputStream): Uri? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            }
            val resolver = context.contentResolver
            val target = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            val out: OutputStream? = target?.let { resolver.openOutputStream(it) }
            if (target != null && out != null) {
                out.use { copyStream(input, it) }
                return target
            }
        } catch (e: Exception) {
            // Fall back to a plain file in the Download directory.
            e.printStackTrace()
        }
    }
    @Suppress("DEPRECATION")
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    dir.mkdirs()
    val file = File(dir, name)
    FileOutputStream(file).use { copyStream(input, it) }
    return Uri.fromFile(file)
}

private fun extensionOf(context: Context, uri: Uri): String {
    val type = context.contentResolver.getType(uri)
    val fromType = type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
    if (!fromType.isNullOrEmpty()) return fromType
    val fromPath = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
    return if (fromPath.isNullOrEmpty()) "jpg" else fromPath
}

private fun copyStream(input: InputStream, output: OutputStream) {
    val buffer = ByteArray(8192)
    while (true) {
        val read = input.read(buffer)
        if (read < 0) break
        output.write(buffer, 0, read)
    }
    output.flush()
}
