package com.calmevel.zubajie.page.order.widget

import android.media.MediaPlayer
import android.view.Surface

/**
 * The media engine behind [JZVDStdVolume] (the Exo engine of the player library in the app;
 * Android's MediaPlayer here): loads one url, plays, pauses, mutes and releases it.
 */
open class JZMediaExo {

    private var player: MediaPlayer? = null
    private var prepared = false
    private var playWhenPrepared = false

    /** Starts loading [url]; playback begins once it is ready if [start] was asked for. */
    open fun prepare(url: String, surface: Surface?) {
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(url)
            surface?.let { mediaPlayer.setSurface(it) }
            mediaPlayer.setOnPreparedListener {
                prepared = true
                if (playWhenPrepared) it.start()
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the video on [surface] from now on. */
    open fun setSurface(surface: Surface?) {
        player?.setSurface(surface)
    }

    open fun start() {
        playWhenPrepared = true
        if (prepared) player?.start()
    }

    open fun pause() {
        playWhenPrepared = false
        if (prepared) player?.pause()
    }

    open fun isPlaying(): Boolean = prepared && player?.isPlaying == true

    /** 0 mutes, 1 is full volume. */
    open fun setVolume(volume: Float) {
        player?.setVolume(volume, volume)
    }

    open fun release() {
        prepared = false
        player?.release()
        player = null
    }
}
