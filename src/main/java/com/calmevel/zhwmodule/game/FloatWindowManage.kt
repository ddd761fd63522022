package com.calmevel.zhwmodule.game

import android.content.Context
import android.view.Gravity
import android.view.View
import com.calmevel.zhwmodule.window.CloseTipsFloatWindow
import com.calmevel.zhwmodule.window.CopyAccountPasswordFloatWindow
import com.calmevel.zhwmodule.window.FaceTipsFloatWindow
import com.calmevel.zhwmodule.window.FullScreenFloatWindow
import com.calmevel.zhwmodule.window.LoginGameDescriptionFloatWindow
import com.calmevel.zhwmodule.window.OperationPanelFloatWindow
import com.calmevel.zhwmodule.window.OwnerAssistTimeOutFloatWindow
import com.calmevel.zhwmodule.window.OwnerScanFailureFloatWindow
import com.calmevel.zhwmodule.window.ScanQrCodeFailureFloatWindow
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern

/**
 * Shows the launch flow's float windows (EasyFloat overlays, one per tag) and closes them.
 */
class FloatWindowManage {
    /**
     * Tags shown and not yet dismissed, kept in show order without duplicates. Hidden windows stay
     * in this set.
     */
    private val tags = LinkedHashSet<String>()

    /** Tag of the window whose close was asked for, shown again if the close is cancelled. */
    var closeFloatTag: String = ""
        private set

    private fun showFloat(context: Context, tag: String, view: View, fullScreen: Boolean = false) {
        // Any window already under this tag is dismissed first, so showing it again replaces the
        // overlay instead of adding a second one.
        EasyFloat.dismiss(tag)
        // ALL_TIME keeps the window over other apps, including the game. Full-screen windows fill
        // from the top-left and cannot be dragged. The others are centered and draggable.
        EasyFloat.with(context)
            .setLayout(view)
            .setTag(tag)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setGravity(if (fullScreen) Gravity.TOP or Gravity.START else Gravity.CENTER)
            .setMatchParent(fullScreen, fullScreen)
            .setDragEnable(!fullScreen)
            .show()
        tags.add(tag)
    }

    fun showOperationPanel(context: Context) =
        showFloat(context, OperationPanelFloatWindow.TAG, OperationPanelFloatWindow(context))

    fun showCopyAccountPassword(context: Context) =
        showFloat(context, CopyAccountPasswordFloatWindow.TAG, CopyAccountPasswordFloatWindow(context))

    fun showFaceTips(context: Context) =
        showFloat(context, FaceTipsFloatWindow.TAG, FaceTipsFloatWindow(context))

    fun showLoginGameDesc(context: Context) =
        showFloat(context, LoginGameDescriptionFloatWindow.TAG, LoginGameDescriptionFloatWindow(context))

    fun showOwnerAssistTimeOut(context: Context) =
        showFloat(context, OwnerAssistTimeOutFloatWindow.TAG, OwnerAssistTimeOutFloatWindow(context))

    fun showOwnerScanFailure(context: Context) =
        showFloat(context, OwnerScanFailureFloatWindow.TAG, OwnerScanFailureFloatWindow(context))

    fun showScanFailure(context: Context) =
        showFloat(context, ScanQrCodeFailureFloatWindow.TAG, ScanQrCodeFailureFloatWindow(context))

    fun showFullScreenFloatWindow(context: Context) =
        showFloat(context, FullScreenFloatWindow.TAG, FullScreenFloatWindow(context), fullScreen = true)

    fun dismissFullScreenFloatWindow() = dismiss(FullScreenFloatWindow.TAG)

    /** Hides the window under [tag] and asks whether to close the whole launch flow. */
    fun closeFloat(context: Context, tag: String) {
        // The tag is recorded before hiding so that cancelling the close dialog can show the same
        // window again.
        closeFloatTag = tag
        hide(tag)
        showFloat(context, CloseTipsFloatWindow.TAG, CloseTipsFloatWindow(context))
    }

    fun show(tag: String) {
        // Changes visibility only. An unknown or dismissed tag is ignored.
        EasyFloat.getFloatView(tag)?.visibility = View.VISIBLE
    }

    fun hide(tag: String) {
        EasyFloat.getFloatView(tag)?.visibility = View.GONE
    }

    fun dismiss(tag: String) {
        EasyFloat.dismiss(tag)
        tags.remove(tag)
    }

    fun closeAllFloatWindow() {
        // Iterates over a copy, then clears. This also dismisses hidden windows and the close
        // dialog itself, and resets closeFloatTag so nothing is reshown later.
        tags.toList().forEach { EasyFloat.dismiss(it) }
        tags.clear()
        closeFloatTag = ""
    }
}
