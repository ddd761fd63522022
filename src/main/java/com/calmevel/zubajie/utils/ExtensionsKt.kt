/*
 * Small top-level helpers: a compact count formatter and null-defaulting extensions for Boolean
 * and any nullable value.
 */
@file:JvmName("ExtensionsKt")

package com.calmevel.zubajie.utils

import java.math.BigDecimal

fun formatCount(count: Int): String {
    return when {
        count < 1000 -> {
            "$count"
        }
        // Truncates rather than rounds: 1999 gives "1.99k" and 123456 gives "12.34w". Negative
        // counts take the first branch and print unchanged.
        count in 1000..9999 -> {
            BigDecimal.valueOf(count.toLong()).divide(BigDecimal.valueOf(1000))
                .setScale(2, BigDecimal.ROUND_DOWN).toString() + "k"
        }
        else -> {
            BigDecimal.valueOf(count.toLong()).divide(BigDecimal.valueOf(10000))
                .setScale(2, BigDecimal.ROUND_DOWN).toString() + "w"
        }

    }

}

fun Boolean?.nullAsTrue(): Boolean {
    return this ?: true
}

fun Boolean?.nullAsFalse(): Boolean {
    return this ?: false
}

fun <T> T?.nullOr(replace: T): T {
    return this ?: replace
}
