/*
 * Shares one default MMKV instance, with automatic key expiry enabled.
 */
package com.calmevel.common.utils

import com.tencent.mmkv.MMKV

object MKUtils {

    private val mmkv =
        MMKV.defaultMMKV().apply { enableAutoKeyExpire(0) }

    fun getMK(): MMKV = mmkv
}
