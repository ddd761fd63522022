/*
 * Holds one image entry: an add flag plus URL and path strings.
 */
package com.calmevel.zubajie.page.order.bean

data class SelectImgBean(var isAdd: Boolean, var imgUrl: String, var imgPath: String,var originPath: String)
