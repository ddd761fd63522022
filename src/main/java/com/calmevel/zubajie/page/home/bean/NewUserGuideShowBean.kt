/*
 * A mutable holder for guide display data; show defaults to -1 and the text fields to empty.
 */
package com.calmevel.zubajie.page.home.bean

class NewUserGuideShowBean{
    var show: Int? = -1
    var price: String = ""
    var discount: String = ""
    var picUrl: String? = ""
    var shareName: String? = ""
    var errorToast: String? = ""
}
