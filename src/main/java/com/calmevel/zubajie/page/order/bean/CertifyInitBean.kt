/*
 * Holds a certifyId paired with an orderNo; either may be null.
 */
package com.calmevel.zubajie.page.order.bean

data class CertifyInitBean(var certifyId: String?, var orderNo: String?)
