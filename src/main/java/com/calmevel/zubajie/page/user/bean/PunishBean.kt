/*
 * Holds one punishment record, with its amounts, status, linked order and balance. Every field is
 * nullable, and the class is Serializable for Java serialization.
 */
package com.calmevel.zubajie.page.user.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PunishBean(

    val createTime:String?,

    val id:Int?,

    val message:String?,

    val punishNo:String?,

    val punishPrice:Float?,

    val refundPrice:Float?,

    val status:Int?,

    val statusDesc:String?,

    val userId:String?,

    val orderInfo:OrderInfo?,

    val balance:String?

) :Serializable
