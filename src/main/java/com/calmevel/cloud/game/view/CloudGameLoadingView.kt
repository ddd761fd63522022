/*
 * A FrameLayout showing a loading GIF: startAnim shows it, decodes the GIF on first use and plays
 * it; stopAnim hides and pauses it; release frees the decoded frames.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.databinding.ViewCloudGameLoadingBinding
import pl.droidsonroids.gif.GifDrawable

class CloudGameLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated without a parent, then attached in init.
     */
    private val binding = ViewCloudGameLoadingBinding.inflate(LayoutInflater.from(getContext()))
    private var gifDrawable: GifDrawable? = null

    init {
        addView(binding.root)
    }

    fun startAnim() {
        visibility = VISIBLE
        if (gifDrawable == null) {
            val drawable = GifDrawable.createFromResource(
                context.resources,
                R.drawable.cloud_game_launch_loading_gif
            )
            // On a failed decode the field stays null, so start is skipped and the next startAnim
            // tries again.
            if (drawable != null) {
                gifDrawable = drawable
                binding.loadingView.setImageDrawable(gifDrawable)
            }
        }
        gifDrawable?.start()
    }

    fun stopAnim() {
        visibility = GONE
        gifDrawable?.pause()
    }

    /**
     * The field still holds the drawable after recycling.
     */
    fun release() {
        gifDrawable?.recycle()
    }
}
