/*
 * Receives the outcome of a payment: a success flag and a message.
 */
package com.calmevel.pay.listener

interface PayResultListener {
    fun onPayResult(success: Boolean, msg: String)
}
