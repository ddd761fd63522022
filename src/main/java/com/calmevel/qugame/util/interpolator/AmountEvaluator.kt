/*
 * Animates a number by scaling the start-to-end gap by the fraction, using BigDecimal arithmetic.
 */
package com.calmevel.qugame.util.interpolator

import android.animation.TypeEvaluator
import java.math.BigDecimal

class AmountEvaluator : TypeEvaluator<Number> {
    override fun evaluate(fraction: Float, startValue: Number, endValue: Number): Number {
        val s = BigDecimal("" + startValue)
        val e = BigDecimal("" + endValue)
        // The fraction is rounded half-up to 2 places: start 10, end 20 and fraction 0.456 give 10
        // × 0.46 + 10 = 14.60.
        return e.subtract(s)
            .multiply(BigDecimal("" + fraction).setScale(2, BigDecimal.ROUND_HALF_UP))
            .add(BigDecimal("" + startValue))
    }
}
