/*
 * Supplies the activity transition animations: moving forward slides the new page in from the
 * right and the old one out to the left, and going back mirrors this.
 */
package com.calmevel.zubajie.base

import androidx.annotation.Keep
import com.ddxf.c.zhzx.R

@Keep
class BaseActivitySwitchAnim : com.vallario.base.anim.BaseActivitySwitchAnim {

    override fun getEnterLaunchAnim(): Int {
        return R.anim.anim_page_right_in
    }

    override fun getEnterExitAnim(): Int {
        return R.anim.anim_page_left_out
    }

    override fun getBackLaunchAnim(): Int {
        return R.anim.anim_page_left_in
    }

    override fun getBackExitAnim(): Int {
        return R.anim.anim_page_right_out
    }
}
