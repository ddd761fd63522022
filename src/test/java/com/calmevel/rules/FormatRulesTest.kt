package com.calmevel.rules

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import com.calmevel.cloud.game.expand.findKeyWord
import com.calmevel.cloud.game.expand.toTimeSecondUnit
import com.calmevel.cloud.game.expand.toTimeUnit
import com.calmevel.common.expand.formatDownloadUrl
import com.calmevel.common.expand.gamePackageName2GameName
import com.calmevel.common.game.GameEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Download links, countdown texts, game names and keyword highlights that the launch and search screens show. */
@RunWith(RobolectricTestRunner::class)
class FormatRulesTest {

    @Test
    fun downloadUrlCarriesTheVersionOnlyWhenAsked() {
        // Without the flag the URL is kept as it is.
        assertEquals("a?x=1", "a?x=1".formatDownloadUrl("2.0", false))
        // With the flag the existing query is replaced by the version parameter.
        assertEquals("a?CalmeVelAppVersion=2.0", "a?x=1".formatDownloadUrl("2.0", true))
        // A null version drops the query and adds nothing.
        assertEquals("a", "a?x=1".formatDownloadUrl(null, true))
    }

    @Test
    fun countdownsShowPaddedHoursMinutesSeconds() {
        // 3,725,000 ms is 3725 s, which is 1 h 2 min 5 s.
        assertEquals("01:02:05", 3_725_000L.toTimeUnit())
        // 1,999 ms is cut down to 1 s, not rounded up, and padded to two digits.
        assertEquals("01", 1_999L.toTimeSecondUnit())
    }

    @Test
    fun packageNamesMapToGameNames() {
        assertEquals("王者荣耀", GameEnum.王者荣耀.packageName.gamePackageName2GameName())
        // An unknown package gives an empty name.
        assertEquals("", "com.example.other".gamePackageName2GameName())
    }

    @Test
    fun keywordIsColouredWhereItMatches() {
        val text = "李白 李白皮肤".findKeyWord("李白", Color.RED)
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
        // Both matches are coloured. "李白 " is three characters, so the second match starts at 3.
        assertEquals(listOf(0, 3), spans.map { text.getSpanStart(it) }.sorted())
        // A "(" keyword produces no span and no exception.
        assertEquals(0, "a(b".findKeyWord("(", Color.RED).getSpans(0, 3, ForegroundColorSpan::class.java).size)
    }
}
