/*
 * Builds styled text one segment at a time. of() starts a SpanBuilder holding the first pending
 * segment, and setters record styles for that pending segment. append, get and create each call
 * applyLast, which appends the pending text to builder, sets spans over just that range and resets
 * the style. Style setters therefore belong after the append of the text they style, and get or
 * create has to be called to flush the last segment.
 */
package app.spantext;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class SpanUtils2 {

    public static SpanBuilder of(@NonNull CharSequence text) {
        return new SpanBuilder(text);
    }

    public static class SpanBuilder {
        public CharSequence text;
        /**
         * Sentinel meaning no color was chosen; a caller who sets exactly 0x12000000 gets no color
         * span.
         */
        public int defaultColor = 0x12000000;
        public int flags;
        public SpannableStringBuilder builder;

        public boolean quote;
        @ColorInt
        public int quoteColor;

        public boolean highlight;
        @ColorInt
        public int foregroundColor;
        @ColorInt
        public int backgroundColor;
        public String fontFamily;
        public float proportion;
        public float lineHeight;
        public float letterSpacing;
        public boolean strikethrough;
        public boolean underline;
        public boolean superscript;
        public boolean subscript;
        public boolean bold;
        public boolean italic;

        public boolean shadow;
        public BlurMaskFilter.Blur blurStyle;

        public boolean gradient;

        public boolean trim;

        public boolean clickable;
        public ClickableSpan clickSpan;
        public Uri imageUri;

		public int spaceWidth;
		public boolean dashed;

        @DrawableRes
        public int drawableRes;
        public Drawable drawable;
        public int radius;
        public int fontSize;
        public Layout.Alignment alignment;
        public boolean circle;
        public int gravity;
        public Bitmap bitmap;
        public String url;

        public SpanBuilder(@NonNull CharSequence text) {
            this.text = text;
            // Exclusive-exclusive spans do not grow when text is later inserted at a segment's
            // edges.
            this.flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = defaultColor;
            this.backgroundColor = defaultColor;
            this.quoteColor = defaultColor;
            // -1 marks no size or line-height change, so a real proportion must differ from -1.
            this.proportion = -1f;
            this.lineHeight = -1f;
            this.builder = new SpannableStringBuilder();
        }

        public final void applyLast() {
            // Applies the recorded style to the current text, appends it, then clears the style.
            if (text == null || text.length() == 0) return;
            int start = builder.length();
            builder.append(text);
            // Example: with "ab" already built and "cd" pending, start is 2 and end is 4, so the
            // spans cover only "cd".
            int end = builder.length();
            if (foregroundColor != defaultColor) {
                builder.setSpan(new android.text.style.ForegroundColorSpan(foregroundColor), start, end, flags);
            }
            if (backgroundColor != defaultColor) {
                builder.setSpan(new android.text.style.BackgroundColorSpan(backgroundColor), start, end, flags);
            }
            if (proportion != -1f) {
                builder.setSpan(new android.text.style.RelativeSizeSpan(proportion), start, end, flags);
            }
            if (strikethrough) {
                builder.setSpan(new android.text.style.StrikethroughSpan(), start, end, flags);
            }
            if (underline) {
                builder.setSpan(new android.text.style.UnderlineSpan(), start, end, flags);
            }
            if (bold) {
                builder.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, flags);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flags);
            }
            // Clearing text and style here stops one segment's look leaking into the next, and
            // makes a second applyLast append nothing.
            text = "";
            foregroundColor = defaultColor;
            backgroundColor = defaultColor;
            proportion = -1f;
            strikethrough = false;
            underline = false;
            bold = false;
            clickSpan = null;
        }

        /**
         * Call this only after the setters for the current text have been applied, because applyLast
         * runs before text is replaced.
         */
        public SpanBuilder append(@NonNull CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        /**
         * Alias of setForegroundColor that acts on the same pending segment.
         */
        public SpanBuilder foregroundColor(@ColorInt int color) {
            return setForegroundColor(color);
        }

        public SpanBuilder setBold() {
            this.bold = true;
            return this;
        }

        public SpanBuilder setStrikethrough() {
            this.strikethrough = true;
            return this;
        }

        public SpanBuilder setUnderline() {
            this.underline = true;
            return this;
        }

        /**
         * Scales the segment against the surrounding text size: 1.5 draws it half again as large.
         */
        public SpanBuilder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        /**
         * The given span object itself is set over the segment's range when applyLast runs.
         */
        public SpanBuilder setClickSpan(@NonNull ClickableSpan span) {
            this.clickSpan = span;
            return this;
		}


        /**
         * This calls applyLast before returning, so the last appended text is handled before the
         * builder is returned.
         */
        public SpannableStringBuilder get() {
            applyLast();
            // Repeat calls append nothing more, since applyLast cleared text, and they return the
            // same builder object, so later edits to it show in earlier results.
            return this.builder;
        }

        /** Same as get(): the finished text with every part's spans. */
        public SpannableStringBuilder create() {
            return get();
        }

    }

}
