package com.calmevel.zubajie.page.detail

import androidx.annotation.Keep

/**
 * 道具分类名称
 */
@Keep
interface PropTitleIndex {

    /**
     * 道具分类名称
     */
    val name: String?
}
