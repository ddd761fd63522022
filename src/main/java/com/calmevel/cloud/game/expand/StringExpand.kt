/*
 * Colors every regex match of a keyword in a string by putting a foreground color span over each
 * matched range.
 */
package com.calmevel.cloud.game.expand

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 *  @Description: String扩展
 */

/**
 * 关键词变色
 * @param keyWord 关键字，取正则
 * @param color 变色颜色
 */
fun String.findKeyWord(keyWord: String?, color: Int): SpannableString {
    val string = SpannableString(this)
    try {
        // keyWord is a regular expression; bad syntax throws PatternSyntaxException, which the
        // catch absorbs, returning the text without spans.
        val pattern: Pattern = Pattern.compile(keyWord ?: "")
        val matcher: Matcher = pattern.matcher(this)
        while (matcher.find()) {
            val decimalPositionStart = matcher.start()
            val decimalPositionEnd = matcher.end()
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match uncolored.
            string.setSpan(
                ForegroundColorSpan(color),
                decimalPositionStart,
                decimalPositionEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return string
}
