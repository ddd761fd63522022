/*
 * Maps numeric order states 1 to 3 to display titles and colors; init converts a nullable state
 * code back to a constant.
 */
package com.calmevel.zubajie.page.order.bean

import androidx.annotation.ColorInt
import androidx.annotation.Keep

import com.ddxf.c.zhzx.R

import com.blankj.utilcode.util.ColorUtils

@Keep
enum class OrderStatus(
    @ColorInt val state: Int, @ColorInt val title: String,
    val textColor: Int,
    val backColor: Int
) {
    /**
     * Both colors are read through ColorUtils once, when the enum is first initialized.
     */
    InProgress(
        1,
        "续租",
        ColorUtils.getColor(R.color.c_fore_FFFFFF),
        ColorUtils.getColor(R.color.c_ff9446),
    ),
    End(
        2,
        "再来一单",
        ColorUtils.getColor(R.color.c_fore_FFFFFF),
        ColorUtils.getColor(R.color.c_F8C737)
    ),
    Cancel(
        3,
        "重新下单",
        ColorUtils.getColor(R.color.c_fore_FFFFFF),
        ColorUtils.getColor(R.color.c_298CFF)
    )
    ;


    companion object {
        /**
         * Returns the constant with matching state, e.g. 2 gives End; null or an unknown code like
         * 4 gives null.
         */
        public fun init(state: Int?): OrderStatus? {
            values().forEach {
                if (state != null && it.state == state)
                    return it
            }
            return null
        }
    }
}
