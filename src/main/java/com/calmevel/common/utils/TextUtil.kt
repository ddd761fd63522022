package com.calmevel.common.utils

import android.text.Html
import android.widget.TextView

object TextUtil {

    /** Sets [text] on [view]: as HTML when it holds markup, plain otherwise; null clears the view. */
    @JvmStatic
    fun setText(text: String?, view: TextView) {
        view.text = when {
            text.isNullOrEmpty() -> ""
            // Both characters anywhere count as markup, so "1 < 2 > 0" is parsed as HTML too.
            text.contains('<') && text.contains('>') -> Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            else -> text
        }
    }
}
