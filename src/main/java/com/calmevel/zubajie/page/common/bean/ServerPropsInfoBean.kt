/*
 * Holds a record's server, property, worth, image and hero fields, mostly with private setters, so
 * outside Kotlin code reads them without assigning them.
 */
package com.calmevel.zubajie.page.common.bean

import androidx.annotation.Keep

import com.calmevel.zubajie.page.detail.bean.PropCount
import com.calmevel.zubajie.page.detail.bean.PropCountBean
import com.calmevel.zubajie.page.detail.bean.WzNationalHeroes

@Keep
class ServerPropsInfoBean {
    var serverName: String? = null
        private set
    var propCounts: List<PropCount>? = null
        private set
    var propDesc: String? = null
        private set
    var worth: Float? = null
        private set
    var describe: String? = null
        private set
    /**
     * accountDesc and title are vals fixed at empty strings, so nothing in Kotlin reassigns them.
     */
    val accountDesc: String? = ""
    /**
     * As an ArrayList, its contents stay mutable by callers despite the private setter.
     */
    var images: ArrayList<String>? = null
        private set
    var propList: List<PropCountBean>? = null
        private set
    val title: String? = ""
    var checkUrl: String? = null
        private set
    var wzNationalHeroes: List<WzNationalHeroes>? = null
        private set
    var extendAttribute: String? = null
        private set
    var detailImages: ArrayList<String>? = null
        private set
}
