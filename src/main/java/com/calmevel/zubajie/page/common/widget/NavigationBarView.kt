package com.calmevel.zubajie.page.common.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.ddxf.c.zhzx.R
import com.vallario.expand.getDp

/**
 * The title bar of the pages: a back button on the left (finishes the activity unless a
 * [setBackHandler] is set), the title in the middle and an optional text action on the right
 * ([setRightTitle] / [setRightClickListener]); the layout may set both (app:title, app:rightValue).
 */
class NavigationBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val backView = ImageView(context).apply {
        setImageResource(R.drawable.default_back_icon)
        scaleType = ImageView.ScaleType.CENTER
        contentDescription = "返回"
    }

    private val titleView = TextView(context).apply {
        textSize = 17f
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        maxLines = 1
    }

    private val rightView = TextView(context).apply {
        textSize = 14f
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        setPadding(12.getDp(), 0, 12.getDp(), 0)
        visibility = View.GONE
    }

    private var backHandler: (() -> Unit)? = null

    init {
        minimumHeight = 44.getDp()
        addView(backView, LayoutParams(44.getDp(), 44.getDp(), Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, 44.getDp(), Gravity.CENTER))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, 44.getDp(), Gravity.END or Gravity.CENTER_VERTICAL))
        context.obtainStyledAttributes(attrs, R.styleable.NavigationBarView).run {
            setTitle(getString(R.styleable.NavigationBarView_title))
            setRightTitle(getString(R.styleable.NavigationBarView_rightValue))
            recycle()
        }
        backView.setOnClickListener {
            val handler = backHandler
            if (handler != null) {
                handler()
            } else {
                (context as? Activity)?.onBackPressed()
            }
        }
    }

    fun setTitle(title: String?) {
        titleView.text = title ?: ""
    }

    fun getTitle(): String = titleView.text.toString()

    /** Shows the right action with [title]; an empty title hides it. */
    fun setRightTitle(title: String?) {
        rightView.text = title ?: ""
        rightView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setRightClickListener(listener: () -> Unit) {
        rightView.setOnClickListener { listener() }
    }

    fun setBackHandler(handler: (() -> Unit)?) {
        backHandler = handler
    }

    /** Tints the back icon, the title and the right action with the colour resource [colorRes]. */
    fun setTintColor(@ColorRes colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        backView.imageTintList = ColorStateList.valueOf(color)
        titleView.setTextColor(color)
        rightView.setTextColor(color)
    }
}
