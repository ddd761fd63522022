package mGUusW

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

/**
 * Builds styled text segment by segment: [create] and [append] start a segment, and the style calls that follow
 * apply to that segment only.
 */
class SpanBuilder private constructor(text: CharSequence) {

    private val builder = SpannableStringBuilder(text)
    /**
     * Start of the segment that style calls apply to; it is 0 for the text passed to create.
     */
    private var segmentStart = 0

    companion object {
        @JvmStatic
        fun create(text: CharSequence): SpanBuilder = SpanBuilder(text)
    }

    fun append(text: CharSequence): SpanBuilder {
        segmentStart = builder.length
        builder.append(text)
        return this
    }

    fun setColor(color: Int): SpanBuilder = span(ForegroundColorSpan(color))

    fun setBold(): SpanBuilder = span(StyleSpan(Typeface.BOLD))

    fun setRelativeSize(proportion: Float): SpanBuilder = span(RelativeSizeSpan(proportion))

    /**
     * Returns the builder itself, so later calls on this SpanBuilder still change it.
     */
    fun build(): SpannableStringBuilder = builder

    private fun span(what: Any): SpanBuilder {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking this segment's style.
        builder.setSpan(what, segmentStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
