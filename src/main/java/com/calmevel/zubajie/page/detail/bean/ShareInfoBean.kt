/*
 * Holds share data (title, description, link, invite code and image fields), all nullable and
 * Serializable.
 */
package com.calmevel.zubajie.page.detail.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShareInfoBean(
    val description: String?,
    val inviteCode: String?,
    val link: String?,
    val picQrPos: List<Int>?,
    val picUrl: String?,
    val sn: String?,
    val thumbData: String?,
    val title: String?
) : Serializable
