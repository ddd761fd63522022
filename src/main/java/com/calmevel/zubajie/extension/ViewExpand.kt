package com.calmevel.zubajie.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

/** Sets the view's width and height, and its top and bottom margins where the params have margins. */
fun View.homeSize(width: Int, height: Int, top: Int = 0, bottom: Int = 0) {
    val params = layoutParams ?: ViewGroup.MarginLayoutParams(width, height)
    params.width = width
    params.height = height
    (params as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = top
        it.bottomMargin = bottom
    }
    layoutParams = params
}

/** Sets the view's width and height. */
fun View.size(width: Int, height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
    params.width = width
    params.height = height
    layoutParams = params
}

/** Changes only the margins that are given. */
fun View.setMargin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

/** Calls [onSelected] with the position of each page that becomes selected. */
fun ViewPager2.addOnPageChangeCallback(onSelected: (position: Int) -> Unit) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    })
}

/** Shows [text] with every occurrence of [keyword] in the colour resource [highColor]. */
fun TextView.stringToHighLight(text: String, keyword: String, changeCase: Boolean = true, highColor: Int) {
    val spannable = SpannableString(text)
    if (keyword.isNotEmpty()) {
        val color = ContextCompat.getColor(context, highColor)
        var index = text.indexOf(keyword, ignoreCase = changeCase)
        while (index >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = text.indexOf(keyword, index + keyword.length, ignoreCase = changeCase)
        }
    }
    this.text = spannable
}
