/*
 * Lays out a row of tag labels and shrinks their text until the row fits its own width. setData
 * rebuilds one hidden TextView per label at the largest size and then calls autoChangeSize. After
 * layout, autoChangeSize adds up each label's text width, padding and margins. If the total is too
 * wide, it lowers the shared size by one step, posts itself again, and repeats until the row fits
 * or the smallest size is reached. checkPass then makes all labels visible, so the user only sees
 * the final size. currentTextSize carries over between passes and is reset at the start of each
 * setData.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.calmevel.zubajie.page.detail.bean.Label
import com.vallario.expand.dp
import com.vallario.expand.toColor

class HomeTagView : LinearLayout {

    /**
     * Rebuilt from zero on each measuring pass.
     */
    private var currentContentWidth: Float = 0.0f
    /**
     * The size runs from 11sp down to 4sp in 0.5sp steps, so one setData call shrinks the text at
     * most 14 times.
     */
    private var minTextSize: Float = 4.0f
    private var maxTextSize: Float = 11.0f
    private var currentTextSize: Float = 11.0f
    private var stepSize: Float = 0.5f
    private val debugText = StringBuilder()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    fun setData(list: List<Label>?) {
        // Starts again at full size, because an earlier list may have left the size shrunk.
        currentTextSize = maxTextSize
        removeAllViews()
        debugText.clear()
        // With a null or empty list no labels are added; the later width check sees 0 and simply
        // finishes.
        list?.forEachIndexed { index, label ->
            debugText.append(label.content)
            // Only the last label has no trailing 6dp gap.
            addTextView(label, index == list.size - 1)
        }
        autoChangeSize()
    }

    private fun addTextView(label: Label, isLast: Boolean) {
        val textView = TextView(context).apply {
            val textView = this
            setTextSize(TypedValue.COMPLEX_UNIT_SP, maxTextSize)
            text = label.content
            // A background drawable and 2dp/1dp padding are used when the label has a border flag
            // of 1 or any background colour; otherwise padding is cleared.
            if (label.hasBorder == 1 || !TextUtils.isEmpty(label.backgroundColor)) {
                this.background = getBorderDrawable(label)
                setPadding(2.dp, 1.dp, 2.dp, 1.dp)
            } else {
                textView.setPadding(0, 0, 0, 0)
            }
            label.textColor?.let { textView.setTextColor(it.toColor()) }
            maxLines = 1
            // Kept invisible until checkPass, so the in-between sizes are never drawn.
            visibility = View.INVISIBLE
        }
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            if (isLast) {
                setMargins(0, 0, 0, 0)
            } else {
                setMargins(0, 0, 6.dp, 0)
            }
        }
        addView(textView, params)
    }

    private fun autoChangeSize() {
        // Posted so that width holds the measured size; each shrink step runs on a later turn of
        // the message queue.
        post {
            currentContentWidth = 0.0f
            for (child in children) {
                val widthPadding = child.paddingLeft + child.paddingRight
                val widthMag =
                    ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0) + ((child.layoutParams as? MarginLayoutParams)?.rightMargin
                    ?: 0)
                // For example, 40px of text with 4px padding on each side and a 12px right margin
                // adds 60px.
                currentContentWidth += getTextWidth(child as TextView) + widthPadding + widthMag
            }
            if (currentContentWidth > width) {
                // At the floor, the labels are shown even if they still overflow.
                if (currentTextSize <= minTextSize) {
                    checkPass()
                    return@post
                }
                // For example, 11sp becomes 10.5sp for every label at once.
                currentTextSize -= stepSize
                for (child in children) {
                    (child as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSize)
                }
                // The next pass measures again, because each TextView's paint now has the smaller
                // size.
                autoChangeSize()
            } else {
                checkPass()
            }
        }
    }

    private fun checkPass() {
        for (child in children) {
            (child as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * The fill colour comes from backgroundColor when it is non-empty. A 1dp stroke in label.color
     * is added only when hasBorder is 1 and color is non-empty, so a label with only a background
     * colour gets no outline. Corners are rounded by 2dp.
     */
    private fun getBorderDrawable(label: Label?): Drawable {
        return GradientDrawable().apply {
            cornerRadius = 2f.dp.toFloat()
            if (!TextUtils.isEmpty(label?.backgroundColor) && label != null) {
                label.backgroundColor?.let {
                    this.color = ColorStateList.valueOf(it.toColor())
                }
            }
            if (label?.hasBorder == 1 && !TextUtils.isEmpty(label?.color)) {
                label?.color?.let {
                    val borderColor = it.toColor()
                    setStroke(1.dp, borderColor)
                }
            }
        }
    }

    /**
     * Measures the whole text as one unwrapped line with the view's current paint, so the result
     * follows the latest text size whatever the laid-out width.
     */
    private fun getTextWidth(textView: TextView): Float {
        return Layout.getDesiredWidth(textView.text.toString(), 0, textView.text.toString().length, textView.paint)
    }
}
