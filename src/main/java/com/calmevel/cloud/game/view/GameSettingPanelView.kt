package com.calmevel.cloud.game.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.expand.toTimeUnit
import com.privilin.hmcp.widgets.HmcpVideoView

/**
 * The in-game settings panel opened from the floating ball: remaining play time, current
 * resolution and an exit button. Hidden until [show].
 */
class GameSettingPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The views are built in code, not inflated. They are added to the content in this order:
     * timer, resolution, delay, exit.
     */
    private val timerText = TextView(context)
    private val resolutionText = TextView(context)
    private val delayText = TextView(context)
    private val exitButton = Button(context)
    private var config: CloudGameConfigBean? = null
    private var videoView: HmcpVideoView? = null

    /** Whether the panel is showing. */
    val isShow: Boolean
        get() = visibility == VISIBLE

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // A translucent black backdrop behind the white text.
            setBackgroundColor(Color.parseColor("#CC000000"))
            // The padding is in pixels, not dp, so it looks smaller on dense screens.
            setPadding(32, 32, 32, 32)
        }
        timerText.setTextColor(Color.WHITE)
        resolutionText.setTextColor(Color.WHITE)
        exitButton.text = "退出游戏"
        // Exit goes straight to the SDK with no confirmation step.
        exitButton.setOnClickListener { CloudGameSDK.exitGame() }
        content.addView(timerText)
        delayText.setTextColor(Color.WHITE)
        content.addView(resolutionText)
        content.addView(delayText)
        content.addView(exitButton)
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starts hidden, so isShow stays false until show() is called.
        visibility = GONE
    }

    fun initView(config: CloudGameConfigBean?, view: HmcpVideoView?) {
        this.config = config
        this.videoView = view
        // A null config or playTime shows zero remaining time.
        updateTimer((config?.playTime ?: 0).toLong())
        // A null view or resolution leaves the resolution label empty after its prefix.
        updateResolutionInfo(view?.getCurResolution()?.name)
    }

    /** Shows the remaining play time ([time] in ms). */
    fun updateTimer(time: Long) {
        timerText.text = "剩余时长：${time.toTimeUnit()}"
    }

    fun updateResolutionInfo(msg: String?) {
        resolutionText.text = "当前清晰度：${msg ?: ""}"
    }

    fun updateDelayInfo(delay: String?) {
        // A null delay shows a dash before the ms unit.
        delayText.text = "网络延迟：${delay ?: "-"}ms"
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
