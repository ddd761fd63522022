/*
 * RoundImageView that loads a network image through LoadImageHelper. The URL and load options come
 * from XML attributes. The view passes itself to the helper as the callback. Results from the
 * helper go on to an optional external listener. The constructor reads the attributes, then either
 * shows the loading resource in edit mode or starts the load at once.
 */
package com.vallario.widget.image

import android.content.Context
import android.util.AttributeSet

import com.vallario.widget.R
import com.vallario.widget.callback.LoadImageCallback

class NetworkRoundImageView : RoundImageView, LoadImageCallback {

    private var onLoaderListener: LoadImageCallback? = null

    private var imageUrl = ""
    /**
     * Cross-fade length in milliseconds, used only when loadAnim is true.
     */
    private var animDuration = 300
    /**
     * Passes `this`, so the same ImageView is both load target and callback receiver.
     */
    private var helper = LoadImageHelper(this)
    private var loadingRes = 0
    private var errorRes = 0
    private var loadCallback = false
    private var loadAnim = false
    private var isLoadRealSize = false
    private var blurRadius = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.NetworkRoundImageView)
        imageUrl = a.getString(R.styleable.NetworkImageView_url) ?: ""
        loadingRes = a.getResourceId(R.styleable.NetworkImageView_loadingRes, 0)
        errorRes = a.getResourceId(R.styleable.NetworkImageView_errorRes, 0)
        loadCallback = a.getBoolean(R.styleable.NetworkImageView_loadCallback, false)
        loadAnim = a.getBoolean(R.styleable.NetworkImageView_loadAnim, false)
        animDuration = a.getInteger(R.styleable.NetworkImageView_animDuration, 300)
        isLoadRealSize = a.getBoolean(R.styleable.NetworkImageView_isLoadRealSize, false)
        blurRadius = a.getFloat(R.styleable.NetworkImageView_blurRadius, 0f)
        a.recycle()

        // In the layout editor, only the loading resource is shown and nothing is fetched.
        if (isInEditMode) {
            setImageResource(loadingRes)
        } else {
            // Runs during construction with the XML URL, which is empty when the attribute is
            // absent.
            load(imageUrl)
        }
    }

    /**
     * 加载图片
     */
    fun load(url: String?) = helper.load(url, loadingRes, errorRes, animDuration, loadAnim, isLoadRealSize, blurRadius, this)

    /**
     * 加载默认图片
     */
    fun loadDefault() = helper.loadDefault(loadingRes)

    /**
     * 加载失败回调
     */
    override fun onLoadFailure(exception: Exception?, url: String?) {
        // Dropped if no listener is set. A listener set after a load ends misses that result.
        onLoaderListener?.onLoadFailure(exception, url)
    }

    /**
     * 加载成功回调
     */
    override fun onLoadSucceed() {
        onLoaderListener?.onLoadSucceed()
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setOnImageLoadListener(listener: LoadImageCallback) {
        this.onLoaderListener = listener
    }

}
