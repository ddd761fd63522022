/*
 * Horizontal progress bar built from an inflated layout whose filled part, progress_view, is sized
 * as a percentage width of rootLayout. Construction reads the maximum, initial value and a colour
 * mode from attributes, applies the initial width, then picks backgrounds by mode. Each accepted
 * progress clones the layout's constraints, changes only that percentage and reapplies it,
 * optionally through an animated transition.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.LayoutShadowProgressViewBinding

class ShadowProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Last accepted value, returned by progress; it is stored unclamped, so it may exceed
     * maxValue.
     */
    private var mProgress: Int = 0
    private val viewBinding: LayoutShadowProgressViewBinding by lazy {
        LayoutShadowProgressViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }
    /**
     * Read once from progress_max, defaulting to 100; nothing here changes it afterwards.
     */
    private var maxValue: Int = 0
    private var progressValue: Int = 0

    init {
        // Accessing viewBinding here triggers the lazy inflation, and the root is attached before
        // any constraints are applied.
        addView(viewBinding.root)
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.ShadowProgressView)
        val mode = array.getInt(R.styleable.ShadowProgressView_progress_mode, 0)
        maxValue = array.getInt(R.styleable.ShadowProgressView_progress_max, 100)
        progressValue = array.getInt(R.styleable.ShadowProgressView_progress_value, 0)
        // Must come after maxValue is read, since the width fraction divides by it.
        configProgress(progressValue, false)
        array.recycle()
        // Modes 0 to 3 each set content, bar and shadow backgrounds; any other value keeps the
        // backgrounds the layout was inflated with.
        when (mode) {
            0 -> {
                viewBinding.contentView.background =
                    ContextCompat.getDrawable(context, R.drawable.radius_6_solid_ffffff_60)
                viewBinding.progressView.background =
                    ContextCompat.getDrawable(context, R.drawable.radius_6_solid_18c7bc)
                viewBinding.shadowView.background =
                    ContextCompat.getDrawable(context, R.drawable.icon_v3_progress_shadow_cyan)
            }
            1 -> {
                viewBinding.contentView.background =
                    ContextCompat.getDrawable(context, R.drawable.radius_6_solid_ffffff_60)
                viewBinding.progressView.background =
                    ContextCompat.getDrawable(context, R.drawable.radius_6_solid_298cff)
                viewBinding.shadowView.background =
                    ContextCompat.getDrawable(context, R.drawable.icon_v3_progress_shadow_blue)
            }
            2 -> {
                viewBinding.contentView.background =
                    ContextCompat.getDrawable(context, R.drawable.radius_6_solid_ffffff_60)
                viewBinding.progressView.background =
                    ContextCompat.getDrawable(context, R.drawable.radius_6_solid_3d874d)
                viewBinding.shadowView.background =
                    ContextCompat.getDrawable(context, R.drawable.icon_v3_progress_shadow_green)
            }
            3 -> {
                viewBinding.contentView.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.radius_6_solid_000c1f_3_stroke_171b1f_6
                    )
                viewBinding.progressView.background =
                    ContextCompat.getDrawable(context, R.drawable.radius_6_solid_18c7bc)
                viewBinding.shadowView.background =
                    ContextCompat.getDrawable(context, R.drawable.icon_v3_progress_shadow_cyan)
            }
        }
    }

    val progress: Int
        get() = mProgress

    private fun configProgress(progress: Int, animate: Boolean) {
        // Negative values are ignored and the previous width is kept.
        if (progress < 0) {
            return
        }
        mProgress = progress
        // For a maximum of 100, progress 30 gives 0.3 of the width and 150 gives 1.5, which is
        // capped to a full bar below.
        val per = progress * 1f / maxValue
        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints so only the bar's width percentage differs when
        // reapplied.
        constraintSet.clone(viewBinding.rootLayout)
        constraintSet.constrainPercentWidth(
            R.id.progress_view,
            Math.min(per, 1f)
        )
        // Must run before applyTo so the transition captures the old width and animates to the new
        // one.
        if (animate) {
            TransitionManager.beginDelayedTransition(viewBinding.rootLayout)
        }
        constraintSet.applyTo(viewBinding.rootLayout)
    }

    fun setProgress(progress: Int) {
        configProgress(progress, false)
    }

    fun setProgress(progress: Int, animate: Boolean) {
        configProgress(progress, animate)
    }
}
