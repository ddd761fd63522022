/*
 * Lists the four sides, left, top, right and bottom, as constants.
 */
package com.calmevel.zubajie.utils.decoration

enum class Direction {
    LEFT, TOP, RIGHT, BOTTOM
}
