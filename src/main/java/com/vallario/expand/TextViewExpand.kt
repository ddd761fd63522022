/*
 * TextView helpers for auto-sizing, case-insensitive keyword highlighting, underlining and bold
 * style. Highlighting builds one SpannableStringBuilder from the text, adds a color span over each
 * match and sets the builder as the view's text.
 */
package com.vallario.expand

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import java.util.regex.Pattern

/**
 * @param unit TypedValue.COMPLEX_UNIT_SP   px = sp * (scaledDensity = 2 ~ 4) = dp * (density = 2 ~ 3)(scaledDensity + sp保证比例) * 站屏比
 * @param unit TypedValue.COMPLEX_UNIT_DIP  px = dp * (density = 2 ~ 3) * 站屏比
 * 站屏比 = 控件宽度 / 设备宽度(px)
 */
fun TextView.autoSize(
    min: Int,
    max: Int,
    step: Int,
    unit: Int = TypedValue.COMPLEX_UNIT_SP
) {
    //TextView xml 中设置大小来达到多种设备适配
    TextViewCompat.setAutoSizeTextTypeWithDefaults(
        this,
        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
    )
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        min,
        max,
        step,
        unit
    )
}

/**
 * color is passed to ContextCompat.getColor, so it is a color resource id, not a color value.
 */
fun TextView.stringToHighLight(
    text: String,
    keyWord: String,
    isCut: Boolean = false,
    color: Int
) {
    val ssb = SpannableStringBuilder(text)
    try {
        val keyWordList = mutableListOf<String>()
        // With isCut, each character is highlighted on its own, so "ab" colors every a and every
        // b. An empty keyWord then leaves the list empty, and setText is never reached.
        if (isCut) {
            for (i in keyWord.indices) {
                keyWordList.add(keyWord.substring(i, i + 1))
            }
        } else {
            keyWordList.add(keyWord)
        }

        for (key in keyWordList.indices) {
            // 关键字按字面匹配，不作为正则解析
            val pattern = Pattern.compile("(?i)" + Pattern.quote(keyWordList[key]))
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                // Each match needs a new span, because setting an already attached span object
                // again moves it rather than adding a second one.
                val what: Any = ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        color
                    )
                ) // 直接赋值的话会重复出现
                ssb.setSpan(what, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // The same builder is set after each keyword, so the final text carries the spans of
            // every keyword.
            setText(ssb)
        }
    } catch (t: Exception) {
        t.printStackTrace()
    }
}

fun TextView.addUnderline() {
    // Assigning the flags replaces all other paint flags, so only underline remains.
    paint.flags = Paint.UNDERLINE_TEXT_FLAG
}

fun TextView.setBold(bold: Boolean) {
    typeface = Typeface.defaultFromStyle(if (bold) Typeface.BOLD else Typeface.NORMAL)
}
