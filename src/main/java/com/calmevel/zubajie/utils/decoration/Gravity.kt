package com.calmevel.zubajie.utils.decoration

/**
 * Where an item sits along a line of a list, as the item decorations resolve it: the only item,
 * at the start, in between, or at the end.
 */
enum class Gravity {
    /**
     * Single is an item that is both the start and the end of its line.
     */
    Single, Start, Center, End
}
