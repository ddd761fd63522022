/*
 * Turns HTML strings into TextView text, parsing in compact mode on API 24 and later and with the
 * one-argument fromHtml before that. makeLinksClickable copies the parsed text into a mutable
 * builder and lays a ClickableSpan over each URLSpan's range with the same flags. Each added span
 * reports its link's URL to the listener and draws in the link color without underline.
 * setLinkedHtml joins these steps and sets the result on the view.
 */
package com.calmevel.common.utils;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;

import res.ColorIds;

public class HtmlUtils {
    public static void setHtmlText(String html, TextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }

    public static CharSequence makeLinksClickable(String html, OnLinkClickListener listener) {
        Spanned sequence;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            sequence = Html.fromHtml(html);
        }
        // The parsed Spanned may not accept new spans, so it is copied into a
        // SpannableStringBuilder first.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Collects every URLSpan across the whole text; with no links the text comes back
        // unchanged apart from the copy.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            addClickableSpan(strBuilder, span, listener);
        }

        return strBuilder;
    }

    public static void addClickableSpan(SpannableStringBuilder strBuilder, final URLSpan urlSpan, OnLinkClickListener listener) {
        int start = strBuilder.getSpanStart(urlSpan);
        int end = strBuilder.getSpanEnd(urlSpan);
        // Reusing the link's flags makes the clickable span grow or stay put with edits exactly as
        // the link does.
        int flags = strBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The URL is read from the captured span when clicked; the original URLSpan stays
                // in the text beside the new span.
                String url = urlSpan.getURL();
                listener.onLinkClick(url);
            }

            // 此方法，拦截点击颜色的设定
            @Override
            public void updateDrawState(TextPaint drawState) {
                drawState.setColor(ColorUtils.getColor(ColorIds.linkColor));
                drawState.setUnderlineText(false);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
    }

    public static void setLinkedHtml(String html, TextView textView, OnLinkClickListener listener) {
        textView.setText(makeLinksClickable(html, listener));
    }

    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }
}
