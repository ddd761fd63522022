package com.calmevel.zhwmodule.launch.utils

object AccountPasswordGameUtils {
    /**
     * Same root and overlay check as checkLocalEnvironment. It is false when no activity is on
     * top.
     */
    suspend fun checkLocalContextSafety(orderId: String?): Boolean = checkLocalEnvironment(orderId)
}
