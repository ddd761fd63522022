package com.calmevel.rules

import com.calmevel.common.expand.isFloatEmpty
import com.calmevel.common.expand.moneySubtractCoupon
import com.calmevel.common.expand.moneyToGem
import com.calmevel.common.expand.toPrice
import com.calmevel.common.utils.DecimalFormats
import com.calmevel.zubajie.page.common.removeLastZero
import com.calmevel.zubajie.utils.VersionComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Money, price and version rules that the order, wallet and update screens rely on. */
@RunWith(RobolectricTestRunner::class)
class PriceAndVersionRulesTest {

    @Test
    fun yuanConvertsToCentsAndCouponsAreTakenOff() {
        // Yuan to cents: 12.5 × 100 = 1250.
        assertEquals(1250L, "12.5".moneyToGem())
        // Text that does not parse gives 0.
        assertEquals(0L, "abc".moneyToGem())
        assertEquals(10L, 0.1.moneyToGem())
        // Negative amounts give 0.
        assertEquals(0L, (-3L).moneyToGem())
        // The coupon is in cents: 12.5 − 3.00 = 9.5.
        assertEquals("9.5", "12.5".moneySubtractCoupon(300))
        // 2 − 3.00 would go below zero and is held at "0".
        assertEquals("0", "2".moneySubtractCoupon(300))
    }

    @Test
    fun pricesDropTrailingZeros() {
        assertEquals("12.5", "12.50".toPrice())
        assertEquals("n/a", "n/a".toPrice())
        assertEquals("3", 3.0f.removeLastZero())
        assertEquals("3.25", "3.2500".removeLastZero())
        // 1234.567 to two places rounds up to 1234.57.
        assertEquals("1234.57", DecimalFormats.formatFixed(1234.567, 2))
        // With these arguments the digits are cut, not rounded: 2.679 gives 2.67, not 2.68.
        assertEquals("2.67", DecimalFormats.formatNumber(2.679, false, 1, 2, false))
        // "0" and text that does not parse both count as empty.
        assertTrue("0".isFloatEmpty())
        assertTrue("x".isFloatEmpty())
        assertFalse("0.01".isFloatEmpty())
    }

    @Test
    fun versionsCompareByNumberPerPart() {
        // Parts compare as numbers, so 10 > 9, where a text comparison would say otherwise.
        assertEquals(1, VersionComparator.compareVersions("1.10", "1.9"))
        // A missing part counts as 0.
        assertEquals(0, VersionComparator.compareVersions("1.2", "1.2.0"))
        assertEquals(-1, VersionComparator.compareVersions("1.2", "1.2.1"))
        // A null version compares as equal.
        assertEquals(0, VersionComparator.compareVersions(null, "1.0"))
    }
}
