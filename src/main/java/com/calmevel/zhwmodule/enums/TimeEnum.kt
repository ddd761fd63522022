/*
 * Three named time kinds, with no fields or behaviour here.
 */
package com.calmevel.zhwmodule.enums

enum class TimeEnum {
    FACE_TIME,
    OWNER_AWAIT_TIME,
    OWNER_SCAN_TIME
}
