/*
 * Holds one order complaint record: submitted content and images, status code with its display
 * name, and service reply fields, all nullable.
 */
package com.calmevel.zubajie.page.order.bean

data class ComplaintRecordBean(
    var complaintContent: String?,
    var complaintImages: String?,
    var complaintStatus: Int?,
    var complaintStatusName: String?,
    var complaintTitle: String?,
    var complaintType: String?,
    var createTime: String?,
    var orderNo: String?,
    var serviceMsg: String?,
    var serviceResult: String?,
    var serviceTime: String?
)
