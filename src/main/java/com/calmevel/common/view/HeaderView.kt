/*
 * Builds a title bar from an inflated layout with a status-bar spacer, a back icon, a title and a
 * right slot that holds either an icon or a text. The two-argument constructor reads every setting
 * from the headerView styleable attributes. It then applies visibility, images, text and one
 * shared tint color, and wires the click listeners. Callers can later assign onLeftBtnClick or
 * onRightBtnClick, or recolor and retitle the bar through the setters, which change the views but
 * not the stored fields.
 */
package com.calmevel.common.view

import resources.DrawableIds
import resources.LayoutIds
import resources.StyleableIds
import com.ddxf.c.zhzx.R.id as ViewIds
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.vallario.expand.getResColor

class HeaderView : LinearLayout {

    private val statusBarView: StatusBarView
    private val backBtn: ImageView
    private val titleView: TextView
    private val rightBtn: ImageView
    private val rightText: TextView
    private var isShowStatusBarValue: Boolean
    private var headerTitleFontColor: Int
    private var backImgRes: Int
    private var rightImgRes: Int
    /**
     * Optional handlers: the listeners check isInitialized before calling them, so leaving either
     * one unset is allowed.
     */
    lateinit var onLeftBtnClick: (View) -> Unit
    lateinit var onRightBtnClick: (View) -> Unit

    // 1 shows the right icon button, 0 shows the right text
    private var rightType: Int

    private var titleValue: String = ""
    private var rightValue: String = ""


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, LayoutIds.headerLayout, this)
        statusBarView = findViewById(ViewIds.statusBar)
        backBtn = findViewById(ViewIds.backBtn)
        rightBtn = findViewById(ViewIds.rightBtn)
        titleView = findViewById(ViewIds.titleView)
        rightText = findViewById(ViewIds.rightText)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.headerView)

        // Falls back to a fixed default string when the title attribute is absent.
        titleValue = typedArray.getString(StyleableIds.title) ?: "标题"
        isShowStatusBarValue = typedArray.getBoolean(StyleableIds.showStatusBar, false)
        backImgRes = typedArray.getResourceId(
            StyleableIds.backIcon,
            DrawableIds.defaultBackIcon
        )
        rightImgRes = typedArray.getResourceId(StyleableIds.rightIcon, 0)
        // -1 as an ARGB int is opaque white, so the title and both icons are tinted white unless
        // titleColor is set.
        headerTitleFontColor = typedArray.getColor(StyleableIds.titleColor, -1)
        // The default -1 matches neither branch below, so both right views stay hidden.
        rightType = typedArray.getInt(StyleableIds.rightType, -1)
        rightValue = typedArray.getString(StyleableIds.rightValue) ?: ""
        typedArray.recycle()

        rightBtn.visibility = when (rightType) {
            1 -> View.VISIBLE
            else -> View.GONE
        }
        rightText.visibility = when (rightType) {
            0 -> View.VISIBLE
            else -> View.GONE
        }
        when (rightType) {
            1 -> {
                // Even with rightType 1, the icon stays hidden when no rightIcon resource was
                // given, that is when the id is 0.
                rightBtn.visibility = if (rightImgRes != 0) View.VISIBLE else View.GONE
                rightBtn.setImageResource(rightImgRes)
                rightBtn.imageTintList
            }

            0 -> {
                rightText.text = rightValue
            }

            else -> {}
        }
        // Both icons share the title color, and the right icon gets this tint even when it is
        // hidden.
        ImageViewCompat.setImageTintList(rightBtn, ColorStateList.valueOf(headerTitleFontColor))
        ImageViewCompat.setImageTintList(backBtn, ColorStateList.valueOf(headerTitleFontColor))
        statusBarView.visibility = if (isShowStatusBarValue) View.VISIBLE else View.GONE

        titleView.text = titleValue
        backBtn.setImageResource(backImgRes)

        titleView.setTextColor(headerTitleFontColor)
        // Without a custom handler the back button closes the hosting activity
        backBtn.setOnClickListener { v ->
            if (!this::onLeftBtnClick.isInitialized) {
                // When the context is not an Activity, a tap with no handler does nothing.
                if (context is Activity)
                    (context as Activity).finish()
            } else
                onLeftBtnClick.invoke(v)
        }
        // The icon and the text both route to the same onRightBtnClick handler, and taps are
        // ignored until it is assigned.
        rightBtn.setOnClickListener { v ->
            if (this::onRightBtnClick.isInitialized)
                onRightBtnClick.invoke(v)
        }
        rightText.setOnClickListener { v ->
            if (this::onRightBtnClick.isInitialized)
                onRightBtnClick.invoke(v)
        }
    }

    /**
     * Unlike setBackIconColor, color here is a resource id resolved through getResColor. 0 is
     * skipped and leaves the current colors, and the right icon tint is updated as well.
     */
    fun setThemeColor(color: Int) {
        if (color != 0) {
            titleView.setTextColor(getResColor(context, color))
            ImageViewCompat.setImageTintList(
                backBtn,
                ColorStateList.valueOf(getResColor(context, color))
            )
            ImageViewCompat.setImageTintList(
                rightBtn,
                ColorStateList.valueOf(getResColor(context, color))
            )
        }
    }


    /**
     * Takes a ready color int rather than a resource id, so the icon is tinted with it as given; 0
     * is ignored.
     */
    fun setBackIconColor(color: Int) {
        if (color != 0) {
            ImageViewCompat.setImageTintList(
                backBtn,
                ColorStateList.valueOf(color)
            )
        }
    }

    /**
     * A null title leaves the current text, while an empty string clears it.
     */
    fun setTitle(title: String?) {
        title?.let {
            titleView.text = it
        }
    }

    fun setTitleAlpha(alpha: Float) {
        titleView.alpha = alpha
    }

    /**
     * color is a resource id resolved with ContextCompat.getColor; 0 leaves the current color.
     */
    fun setTitleTextColor(color: Int) {
        if (color != 0) {
            titleView.setTextColor(ContextCompat.getColor(context, color))
        }
    }

}
