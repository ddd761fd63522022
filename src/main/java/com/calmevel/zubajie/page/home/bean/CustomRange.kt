/*
 * Mutable min and max bound, both held as non-null strings.
 */
package com.calmevel.zubajie.page.home.bean

data class CustomRange(
    var min: String,
    var max: String
)
