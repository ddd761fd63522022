/*
 * Holds a complaint category's name, its description and a nullable, mutable list of complaint
 * types.
 */
package com.calmevel.zubajie.page.order.bean

data class ComplaintBean(
    var categoryName: String?,
    var categoryDesc: String?,
    var complaintTypeList: MutableList<ComplaintTypeBean>?
)
