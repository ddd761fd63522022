/*
 * Pads integers up to 9 to two characters, so 7 gives "07".
 */
package com.vallario.expand

/**
 * Int类型数字转为String类型时0-9自动补0
 */
fun Int.addZero(): String {
    return if (this <= 9) "0$this" else this.toString()
}
