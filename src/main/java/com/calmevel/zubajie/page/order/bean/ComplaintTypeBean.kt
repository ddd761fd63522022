/*
 * Describes one selectable complaint type; isSelected defaults to false, other fields are
 * nullable.
 */
package com.calmevel.zubajie.page.order.bean

data class ComplaintTypeBean(
    var complaintTitle: String?,
    var complaintType: Int?,
    var isSelected: Boolean = false,
    var requirePhoto: Int?
)
