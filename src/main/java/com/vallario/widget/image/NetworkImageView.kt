package com.vallario.widget.image

import android.content.Context
import android.util.AttributeSet
import com.vallario.widget.R
import com.vallario.widget.callback.LoadImageCallback

/**
 * Image view that loads a URL (through WidgetLibrary's image model, else Glide). XML attributes
 * (NetworkImageView styleable): url, loadingRes, errorRes, loadAnim, animDuration, isLoadRealSize,
 * blurRadius; a url given in XML is loaded at construction.
 */
open class NetworkImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    BaseImageView(context, attributeSet), LoadImageCallback {

    /**
     * These are declared above init so their defaults are in place before init overwrites them
     * from XML. Placed below init, their initialisers would undo the XML values.
     */
    private val helper = LoadImageHelper(this)
    private var loadingRes = 0
    private var errorRes = 0
    private var loadAnim = false
    private var animDuration = 300
    private var isLoadRealSize = false
    private var blurRadius = 0f

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.NetworkImageView)
        val url = a.getString(R.styleable.NetworkImageView_url)
        loadingRes = a.getResourceId(R.styleable.NetworkImageView_loadingRes, 0)
        errorRes = a.getResourceId(R.styleable.NetworkImageView_errorRes, 0)
        loadAnim = a.getBoolean(R.styleable.NetworkImageView_loadAnim, false)
        animDuration = a.getInteger(R.styleable.NetworkImageView_animDuration, 300)
        isLoadRealSize = a.getBoolean(R.styleable.NetworkImageView_isLoadRealSize, false)
        blurRadius = a.getFloat(R.styleable.NetworkImageView_blurRadius, 0f)
        a.recycle()
        // In the layout editor only the loading drawable is shown, and no load starts.
        if (isInEditMode) {
            if (loadingRes != 0) setImageResource(loadingRes)
        } else if (!url.isNullOrEmpty()) {
            load(url)
        } else if (loadingRes != 0) {
            setImageResource(loadingRes)
        }
    }

    /** Loads [url] into this view, showing loadingRes meanwhile and errorRes on failure. */
    fun load(url: String?) =
        helper.load(url, loadingRes, errorRes, animDuration, loadAnim, isLoadRealSize, blurRadius, this)

    /**
     * Both callbacks do nothing here; subclasses may override them.
     */
    override fun onLoadFailure(exception: Exception?, url: String?) {}

    override fun onLoadSucceed() {}
}
