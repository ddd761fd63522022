package com.library.screenshot.ui

import android.content.Context
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.screenshot.contract.RequestScreenshotPermissionContract

/**
 * Transparent step that asks the system for the screen-capture (MediaProjection) permission and
 * hands the system's answer (result code and data) back to its caller.
 */
class RequestScreenshotActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // The system's answer is passed on unchanged. A missing "resultCode" is returned as
        // RESULT_CANCELED, and the activity finishes once the answer is in.
        registerForActivityResult(RequestScreenshotPermissionContract(manager.createScreenCaptureIntent())) { result ->
            setResult(result.getIntExtra("resultCode", RESULT_CANCELED), result)
            finish()
        }.launch("")
    }
}
