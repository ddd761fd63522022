/*
 * Inflates a cloud-game notice layout into this frame and fills its desc text with two numbered
 * tips, two phrases tinted with one color resource; isShowTipsView later hides or shows the
 * tipsLayout child.
 */
package com.calmevel.zubajie.page.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.ddxf.c.zhzx.R

class CloudGameTips1View : FrameLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        inflate(context, R.layout.view_cloud_game_type_1, this)

        // In SpanUtils each style call applies to the text appended just before it, so only the
        // two highlighted phrases get the color; create() writes the result into the TextView.
        SpanUtils.with(findViewById<TextView>(R.id.desc))
            .append("1.云游戏对网络要求较高，建议在")
            .append("WIFI环境").setForegroundColor(ContextCompat.getColor(context, R.color.c_E74A4A))
            .append("下游玩\n")
            .append("2.如遇登录验证，需等待号主协助上号（不超过5分钟），将免费").append("赠送30分钟")
            .setForegroundColor(ContextCompat.getColor(context, R.color.c_E74A4A))
            .append("作为补偿")
            .create()
    }

    fun isShowTipsView(isShow: Boolean) {
        val tipsLayout = findViewById<View>(R.id.tipsLayout)
        tipsLayout.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
