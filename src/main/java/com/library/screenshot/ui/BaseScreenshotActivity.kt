/*
 * Takes one full-screen capture in stages. onCreate registers the capture-permission request and
 * launches it at once. On success, a foreground service is started on Android Q and later, and 500
 * ms later capture builds a MediaProjection, mirrors the screen into an ImageReader and turns the
 * first frame into a Bitmap. Each outcome reaches the subclass through the listener callbacks,
 * with onScreenshotComplete following every success and failure. The projection, virtual display
 * and reader are kept in fields so that stopMediaService and onDestroy can release them.
 */
package com.library.screenshot.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.library.screenshot.callback.OnScreenshotListener
import com.library.screenshot.contract.ApplyScreenshotPermissionContract
import com.library.screenshot.service.ScreenshotService

/**
 * Takes one screenshot of the whole screen: asks for the capture permission when created, then
 * captures through MediaProjection into an ImageReader and reports each stage to the subclass
 * ([OnScreenshotListener]).
 */
abstract class BaseScreenshotActivity : AppCompatActivity(), OnScreenshotListener {
    /**
     * Main-looper handler: it runs the delayed capture and receives the virtual display's and the
     * reader's callbacks, so the listener calls made from those paths arrive on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var projection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var imageReader: ImageReader? = null
    /**
     * Registering for an activity result has to happen while the activity is being created, hence
     * the assignment in onCreate rather than at declaration.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher = registerForActivityResult(ApplyScreenshotPermissionContract()) { result ->
            val resultCode = result.getIntExtra("resultCode", Activity.RESULT_CANCELED)
            if (resultCode != Activity.RESULT_OK) {
                // The contract's errorDesc message is used when present, else a default message.
                onScreenshotFailure(Exception(result.getStringExtra("errorDesc") ?: "申请截图权限失败"))
                onScreenshotComplete()
            } else {
                onPermissionRequestSucceed()
                // From Android Q a projection is handed out only while the media-projection
                // foreground service runs; the service starts during the wait below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForegroundService(Intent(this, ScreenshotService::class.java))
                }
                // Give the overlays a moment to change before the frame is taken.
                handler.postDelayed({ capture(resultCode, result) }, 500)
            }
        }
        permissionLauncher.launch("")
    }

    private fun capture(resultCode: Int, data: Intent) {
        onScreenshotBefore()
        try {
            val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            // A null projection is turned into an exception so the catch below reports failure and
            // completion in one place, as for any other setup error.
            val mp = manager.getMediaProjection(resultCode, data) ?: throw IllegalStateException("无法获取截图服务")
            projection = mp
            val metrics = resources.displayMetrics
            val width = metrics.widthPixels
            val height = metrics.heightPixels
            // The reader takes frames at the display's pixel size and holds at most two of them.
            val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
            imageReader = reader
            virtualDisplay = mp.createVirtualDisplay(
                "screenshot", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler
            )
            reader.setOnImageAvailableListener({ r ->
                r.setOnImageAvailableListener(null, null)
                val image = r.acquireLatestImage()
                if (image == null) {
                    onScreenshotFailure(Exception("截图失败"))
                } else {
                    val plane = image.planes[0]
                    // Rows can be padded past width pixels. For example, width 1080, pixelStride 4
                    // and rowStride 4352 give rowPadding 4352 - 4320 = 32 bytes, so the bitmap is
                    // made 1080 + 32/4 = 1088 wide to take the buffer as it is, then cropped back
                    // to 1080.
                    val rowPadding = plane.rowStride - plane.pixelStride * width
                    val full = Bitmap.createBitmap(width + rowPadding / plane.pixelStride, height, Bitmap.Config.ARGB_8888)
                    full.copyPixelsFromBuffer(plane.buffer)
                    // The image is handed back to the reader as soon as its pixels are copied.
                    image.close()
                    val bitmap = Bitmap.createBitmap(full, 0, 0, width, height)
                    onScreenshotSucceed(bitmap)
                }
                onScreenshotComplete()
            }, handler)
        } catch (e: Exception) {
            onScreenshotFailure(e)
            onScreenshotComplete()
        }
    }

    /** Ends the capture: releases the virtual display and projection and stops the service. */
    fun stopMediaService() {
        // The display is released before its target reader is closed and the projection stopped.
        // Each field is nulled, so a second call only asks the service to stop again.
        virtualDisplay?.release()
        virtualDisplay = null
        imageReader?.close()
        imageReader = null
        projection?.stop()
        projection = null
        stopService(Intent(this, ScreenshotService::class.java))
    }

    override fun onDestroy() {
        // Drops a capture still waiting on its 500 ms delay, so it cannot run on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
        stopMediaService()
        super.onDestroy()
    }
}
