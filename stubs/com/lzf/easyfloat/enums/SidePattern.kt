// Stand-in for com.github.princekin-f:EasyFloat (SidePattern): only the values this project uses.
package com.lzf.easyfloat.enums

/** Where a dragged float window settles when released. */
enum class SidePattern {
    /** Stays where it was dropped. */
    DEFAULT,
    /** Moves to the nearer left or right screen edge. */
    AUTO_SIDE,
    /** Same horizontal snapping as AUTO_SIDE, applied only once the drag ends. */
    RESULT_HORIZONTAL
}
