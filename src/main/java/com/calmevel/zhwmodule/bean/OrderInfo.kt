/*
 * Serializable value carrying only the order's status code as Int.
 */
package com.calmevel.zhwmodule.bean

import java.io.Serializable

data class OrderInfo(val orderStatus: Int) : Serializable
