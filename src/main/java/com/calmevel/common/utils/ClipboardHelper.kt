package com.calmevel.common.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.Utils
import com.calmevel.common.databinding.DialogClipboardPermissionNoticeBinding

/**
 * Clipboard access: copying text, and the one-time notice that tells the user the app reads the
 * clipboard.
 */
class ClipboardHelper {

    companion object {
        private const val KEY_NOTICE_SHOWN = "clipboard_permission_notice_shown"
        private const val NOTICE_DURATION_MS = 3000L
    }

    /** Puts [text] on the system clipboard as plain text; null copies an empty string. */
    fun copyText(text: String?) {
        // With no clipboard service, the copy is skipped without notice.
        val clipboard = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /**
     * Shows the clipboard notice card at the top of [activity] for a few seconds, once per install.
     */
    fun showPermissionNotice(activity: Activity) {
        // Nothing is shown or marked for a finishing or destroyed activity, so the notice stays
        // due for the next one.
        if (activity.isFinishing || activity.isDestroyed) return
        val mk = MKUtils.getMK()
        // Once the flag is set the notice never shows again, even if the card was removed early.
        if (mk.getBoolean(KEY_NOTICE_SHOWN, false)) return
        val decor = activity.window?.decorView as? ViewGroup ?: return
        val binding = DialogClipboardPermissionNoticeBinding.inflate(activity.layoutInflater, decor, false)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP
        )
        decor.addView(binding.root, params)
        // The notice is marked as shown as soon as it is added, not when it leaves, so a quick
        // exit still counts.
        mk.putBoolean(KEY_NOTICE_SHOWN, true)
        // Removed from whatever parent it has after 3000 ms; if it is already detached, nothing
        // happens.
        binding.root.postDelayed({
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        }, NOTICE_DURATION_MS)
    }
}
