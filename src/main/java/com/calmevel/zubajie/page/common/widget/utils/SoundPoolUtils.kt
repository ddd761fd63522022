/*
 * Plays three short sound effects through one shared SoundPool, which initSoundPool must build
 * before any play call has an effect. initSoundPool loads three raw resources, keeps the returned
 * sound ids and registers a listener that sets isLoadComplete. Each play method reads a boolean
 * preference (default true) and plays only when it is enabled, its id exists and loading is
 * flagged complete; otherwise it shows a waiting toast. playKeySound is controlled by the same
 * preference key as playCoinSound.
 */
package com.calmevel.zubajie.page.common.widget.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.ddxf.c.zhzx.R

object SoundPoolUtils {

    /**
     * Null until initSoundPool runs; every use goes through a safe call, so play calls made
     * earlier do nothing.
     */
    private var mSoundPool: SoundPool? = null
    /**
     * Ids returned by load; while null, the play methods skip both playing and the toast.
     */
    private var mDownloadSoundId: Int? = null
    private var mCoinSoundId: Int? = null

    private var mKeySoundId: Int? = null
    /**
     * The listener fires once per loaded sample, so this becomes true after whichever of the three
     * loads finishes first.
     */
    private var isLoadComplete = false

    /**
     * 初始化SoundPool
     */
    fun initSoundPool(context: Context) {
        val builder = SoundPool.Builder()
        //maxStreams：允许同时播放的流的最大值
        builder.setMaxStreams(2)

        val attrBuilder = AudioAttributes.Builder()
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
        builder.setAudioAttributes(attrBuilder.build())
        mSoundPool = builder.build()
        //第二个参数即为提供的音频资源
        mDownloadSoundId = mSoundPool?.load(context.applicationContext, R.raw.download_complete, 1)
        mCoinSoundId = mSoundPool?.load(context.applicationContext, R.raw.get_coin, 2)
        mKeySoundId = mSoundPool?.load(context.applicationContext, R.raw.startboxkey, 1)
        //装载完成回调接口
        mSoundPool?.setOnLoadCompleteListener { _, _, _ ->
            isLoadComplete = true
        }
    }


    /**
     * 播放coin音效
     */
    fun playCoinSound() {
        // true可以播放，false不可以播放
        val status = SPStaticUtils.getBoolean("local_sound_coin", true)
        if (status) {
            mCoinSoundId?.let {
                if (isLoadComplete) {
                    // Arguments: full left and right volume, priority 999, loop 0 (play once),
                    // rate 1.0 (normal speed).
                    mSoundPool?.play(it, 1f, 1f, 999, 0, 1.0f)
                } else {
                    ToastUtils.showShort("音频播放器还没初始化完成,请稍等")
                }
            }
        }
    }

    /**
     * 播放下载完成音效
     */
    fun playDownloadSound() {
        val status = SPStaticUtils.getBoolean("local_sound_download", true)
        if (status) {
            mDownloadSoundId?.let {
                if (isLoadComplete) {
                    mSoundPool?.play(it, 1f, 1f, 999, 0, 1.0f)
                } else {
                    ToastUtils.showShort("音频播放器还没初始化完成,请稍等")
                }
            }
        }
    }

    /**
     * 播放钥匙音效
     */
    fun playKeySound() {
        // Reads "local_sound_coin", so switching off the coin sound also mutes this key sound.
        val status = SPStaticUtils.getBoolean("local_sound_coin", true)
        if (status) {
            mKeySoundId?.let {
                if (isLoadComplete) {
                    mSoundPool?.play(it, 1f, 1f, 999, 0, 1.0f)
                } else {
                    ToastUtils.showShort("音频播放器还没初始化完成,请稍等")
                }
            }
        }
    }
}
