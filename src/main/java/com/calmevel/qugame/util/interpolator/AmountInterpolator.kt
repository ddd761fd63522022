/*
 * Eases a number animation by mapping input through 1 − 2^(−10·input), so it rises fast and then
 * slows: input 0.5 gives 0.96875.
 */
package com.calmevel.qugame.util.interpolator

import android.view.animation.Interpolator
import kotlin.math.pow

/**
 * 用于数字的插值器
 */
class AmountInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return (-2.0.pow(-10 * input.toDouble()) + 1).toFloat()
    }
}
