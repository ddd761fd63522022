/*
 * Holds a nullable TabItemBean and the openPic string; its string fields default to empty, though
 * any may be set to null.
 */
package com.calmevel.zubajie.page.common.bean

import androidx.annotation.Keep

@Keep
class AppThemeBean {
    var navigationBar: TabItemBean? = null
    var openPic: String? = ""

    /**
     * Five numbered slots each hold unselect, select and text strings, beside three shared color
     * strings.
     */
    @Keep
    class TabItemBean {
        var t1Unselect: String? = ""
        var t1Select: String? = ""
        var t1Text: String? = ""
        var t2Unselect: String? = ""
        var t2Select: String? = ""
        var t2Text: String? = ""
        var t3Unselect: String? = ""
        var t3Select: String? = ""
        var t3Text: String? = ""
        var t4Unselect: String? = ""
        var t4Select: String? = ""
        var t4Text: String? = ""
        var t5Unselect: String? = ""
        var t5Select: String? = ""
        var t5Text: String? = ""
        var selectColor: String? = ""
        var unselectColor: String? = ""
        var backgroundColor: String? = ""
    }
}
