package com.calmevel.zubajie.page.order.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import cn.jzvd.Jzvd

/**
 * The order screen's guide-video player: a video surface under a thumbnail, set up with a url and
 * a media engine class and started with [startVideo]. It plays muted until [setVolumeOn] turns the
 * sound on; the thumbnail hides once playback starts.
 */
open class JZVDStdVolume @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Jzvd(context, attrs) {

    private val textureView = TextureView(context)

    /** Shows the video's cover until it plays. */
    val thumbImageView: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    var url: String? = null
        private set
    var title: String? = null
        private set
    var screen: Int = 0
        private set

    private var mediaClass: Class<out JZMediaExo> = JZMediaExo::class.java
    private var media: JZMediaExo? = null
    private var surface: Surface? = null
    private var volumeOn = false

    init {
        val match = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        addView(textureView, match)
        addView(thumbImageView, FrameLayout.LayoutParams(match))
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                surface = Surface(texture)
                // An engine started before the view was laid out, or kept while the texture was
                // made again, draws on this new surface.
                media?.setSurface(surface)
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
        state = STATE_NORMAL
    }

    /** Sets what to play: the url, a title, the screen mode and the media engine to play it with. */
    open fun setUp(url: String?, title: String?, screen: Int, mediaInterfaceClass: Class<out JZMediaExo>) {
        if (this.url != url) reset()
        this.url = url
        this.title = title
        this.screen = screen
        this.mediaClass = mediaInterfaceClass
        state = STATE_NORMAL
    }

    /** Loads and plays the url set up; this becomes the current player. */
    open fun startVideo() {
        val videoUrl = url ?: return
        if (CURRENT_JZVD != null && CURRENT_JZVD !== this) resetAllVideos()
        CURRENT_JZVD = this
        val engine = media ?: mediaClass.getDeclaredConstructor().newInstance().also {
            media = it
            it.prepare(videoUrl, surface)
        }
        engine.setVolume(if (volumeOn) 1f else 0f)
        engine.start()
        thumbImageView.visibility = GONE
        state = STATE_PLAYING
    }

    /** Turns the sound on or off. */
    open fun setVolumeOn(on: Boolean) {
        volumeOn = on
        media?.setVolume(if (on) 1f else 0f)
    }

    override fun pauseMedia() {
        media?.pause()
    }

    override fun resumeMedia() {
        media?.start()
    }

    override fun reset() {
        media?.release()
        media = null
        thumbImageView.visibility = VISIBLE
        state = STATE_NORMAL
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (CURRENT_JZVD === this) resetAllVideos()
    }
}
