/*
 * Base FrameLayout for custom views: subclasses send taps on chosen child ids to a single
 * onViewClick override and get a lazily created inflater.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class BaseCustomView : FrameLayout {

    val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs) {
        // Called with no ids, so it registers nothing here.
        addViewClicks()
    }

    /**
     * 为指定id的子View设置点击事件，点击时回调onViewClick
     * @param ids 子View的id
     */
    fun addViewClicks(vararg ids: Int) {
        try {
            ids.forEach { id ->
                val view: View? = findViewById(id)
                // Ids without a matching child give null and are skipped.
                view?.setOnClickListener {
                    onViewClick(it)
                }
            }
        } catch (e: Exception) {
            throw Exception("设置点击事件出错啦 error:$e")
        }
    }

    open fun onViewClick(view: View) {

    }

}
