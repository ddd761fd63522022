/*
 * Overlay over the cloud game video that hosts the game panel, tips, renewal prompt, debug panel
 * and dialogs, and forwards calls to those child views. initData wires the game panel to the video
 * view and config once. Every dialog goes through the main showCommonDialog, which dismisses the
 * previous one, so this view keeps at most one dialog open; the shorter overloads only map their
 * arguments onto its parameters.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.databinding.LibCloudGameViewCloudGameBinding
import com.calmevel.cloud.game.dialog.CommonDialog
import com.privilin.hmcp.widgets.HmcpVideoView

class CloudGameView : FrameLayout, View.OnClickListener {
    private val viewBind = LibCloudGameViewCloudGameBinding.inflate(LayoutInflater.from(context))
    var config: CloudGameConfigBean? = null
        private set
    private var videoView: HmcpVideoView? = null
    private var lastDialog: CommonDialog? = null
    /**
     * Guards initData so the first video view and config are kept and later calls are ignored.
     */
    private var isInit = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        addView(viewBind.root)
    }

    fun initData(view: HmcpVideoView, config: CloudGameConfigBean) {
        if (isInit) {
            return
        }
        isInit = true
        this.videoView = view
        this.config = config
        viewBind.gamePanelView.initView(config, view)
        initView()
    }

    private fun initView() {
        // The debug panel is hidden here, so its buttons cannot be reached after initData.
        viewBind.debugView.visibility = GONE

    }

    fun showCommonDialog(
        title: String? = "",
        tips: String? = "",
        cancelTxt: String? = "",
        confirmTxt: String? = "",
        countDownS: Long? = 0,
        finishColor: Long? = 0,
        finishSize: String? = "",
        finishCountDownMsg: String? = "",
        dismissCallback: (() -> Unit)? = {},
        confirmCallback: (() -> Unit)? = {}
    ) {
        // The old dialog is dismissed before its reference is replaced; otherwise it would stay
        // open with nothing left to close it.
        lastDialog?.dismiss()
        lastDialog = CommonDialog(
            context, title, tips, cancelTxt, confirmTxt, countDownS, finishColor, finishSize, finishCountDownMsg,
            confirmCallback, dismissCallback
        )
        lastDialog?.showDialog()
    }

    /**
     * A null message shows nothing; countDownS and duration pass through unchanged.
     */
    fun showCommonTips(msg: String?, countDownS: Long? = 0, duration: Long?) {
        if (msg == null) {
            return
        }
        viewBind.commonTipsView.showCommonTips(msg, countDownS, duration)
    }

    fun hideRenewalTipsView() {
        viewBind.renewalTipsView.hide()
    }

    override fun onClick(view: View) {
        when (view.id) {

        }
    }

    fun showRenewalTips(
        contentTxt: String?,
        titleTxt: String? = "确定",
        subTitleTxt: String? = "取消",
        countDown: String? = "",
        justCountDown: String? = "",
        color: String? = "",
        playCountDown: Long? = 0,
        cancelCallback: () -> Unit = {},
        confirmCallback: () -> Unit = {},
    ) {
        // The child takes color before justCountDown, so the arguments go in a different order
        // from this method's parameters.
        viewBind.renewalTipsView.showRenewalTips(contentTxt, titleTxt, subTitleTxt,
            countDown, color, justCountDown, playCountDown,
            cancelCallback,confirmCallback)
    }

    fun updateCountdownTime(time: Long?) {
        // A null time is shown as 0.
        viewBind.gamePanelView.updateTimer(time ?: 0)
    }

    fun updateResolutionInfo(msg: String?) {
        viewBind.gamePanelView.updateResolutionInfo(msg)
    }

    /**
     * Dialog with a message, a confirm and an optional cancel button; confirm runs [confirmBlock].
     * The main overload hands its cancelTxt slot to the dialog's ok button (CloudGameSDK passes
     * okText there), so the confirm label goes into that slot.
     */
    fun showCommonDialog(
        message: String?,
        confirmText: String? = "",
        cancelText: String? = "",
        confirmBlock: (() -> Unit)? = {}
    ) {
        showCommonDialog(tips = message, cancelTxt = confirmText, confirmTxt = cancelText, confirmCallback = confirmBlock)
    }

    /** Dialog with a message and one button; dismissing it runs [onDismiss]. */
    fun showCommonDialog(message: String?, positiveMsg: String?, onDismiss: (() -> Unit)?) {
        // onDismiss is passed as both the confirm and the dismiss callback, so both the button and
        // the dialog closing are wired to it.
        showCommonDialog(tips = message, cancelTxt = positiveMsg, dismissCallback = onDismiss, confirmCallback = onDismiss)
    }

    /** Dialog with [content] and one button [btnLeft] that runs [onClick]. */
    @JvmName("showCommonDialogWithClick")
    fun showCommonDialog(content: String?, btnLeft: String?, onClick: () -> Unit) {
        // Once nullability is erased, this overload has the same JVM signature as the one above,
        // hence its own JvmName; from Kotlin, a non-null lambda argument resolves here.
        showCommonDialog(tips = content, cancelTxt = btnLeft, confirmCallback = onClick)
    }

    /** Shows the network delay (ms) in the settings panel. */
    fun updateDelayInfo(delay: String?) {
        viewBind.gamePanelView.updateDelayInfo(delay)
    }
}
