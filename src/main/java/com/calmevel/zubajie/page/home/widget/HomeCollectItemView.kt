/*
 * A tile that shows a picture when a URL is given and otherwise an empty-state background. The
 * inflated binding is attached once in the constructor, and loadImage switches both images between
 * these two states.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ItemCollectEntranceIconBinding

/**
 * 首页的收藏实体
 */
class HomeCollectItemView : FrameLayout {

    private val viewBinding by lazy {
        ItemCollectEntranceIconBinding.inflate(LayoutInflater.from(context), this, false)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(viewBinding.root)
    }

    /**
     * 加载图片
     */
    fun loadImage(url: String?) {
        // An empty or null URL shows the empty background and hides the content image with GONE.
        // Any other URL shows the data background and loads the URL into the visible content
        // image.
        if (!TextUtils.isEmpty(url)) {
            viewBinding.backgroundImage.setImageResource(R.drawable.ic_home_collect_data)
            viewBinding.contentImage.load(url)
            viewBinding.contentImage.visibility = View.VISIBLE
        } else {
            viewBinding.backgroundImage.setImageResource(R.drawable.ic_home_collect_empty)
            viewBinding.contentImage.visibility = View.GONE
        }
    }
}
