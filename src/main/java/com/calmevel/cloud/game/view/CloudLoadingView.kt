/*
 * Loading overlay that plays a GIF from LoadingResources.loadingGif. startAnim shows the view and
 * plays the GIF, stopAnim hides and pauses it, and release recycles the decoded drawable.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calmevel.cloud.game.LoadingResources
import com.calmevel.cloud.game.databinding.LibCloudGameCloudLibViewLoadingBinding
import pl.droidsonroids.gif.GifDrawable

class CloudLoadingView : FrameLayout {
    private val binding = LibCloudGameCloudLibViewLoadingBinding.inflate(LayoutInflater.from(context))
    private var gifDrawable: GifDrawable? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        addView(binding.root)
    }

    fun startAnim() {
        visibility = View.VISIBLE
        // The GIF is decoded only on the first startAnim and reused afterwards, so repeated start
        // and stop cycles do not decode it again.
        if (gifDrawable == null) {
            gifDrawable = GifDrawable.createFromResource(context.getResources(), LoadingResources.loadingGif)
            if (gifDrawable != null) {
                binding.loadingView.setImageDrawable(gifDrawable)
            }
        }
        gifDrawable?.start()
    }

    fun stopAnim() {
        visibility = View.GONE
        gifDrawable?.pause()
    }

    fun release() {
        // gifDrawable is not cleared here, so a later startAnim would reuse the recycled drawable;
        // call this after the last stopAnim.
        gifDrawable?.recycle()
    }
}
