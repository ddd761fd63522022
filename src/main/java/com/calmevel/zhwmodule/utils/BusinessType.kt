package com.calmevel.zhwmodule.utils

/** Business actions reported to the behaviour track (`bhvType`), sent by name. */
enum class BusinessType {
    /**
     * The constant's name is the value sent, so renaming it changes what the track receives.
     */
    close_order
}
