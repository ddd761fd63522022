package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Launch parameters of a scan-login order (decrypted from `selectGameStartParamNew`): the game to
 * start and how the scan flow runs for it.
 */
@Keep
data class ScanLaunchParamsBean(
    var packageName: String? = null,
    var gameName: String? = null,
    /** Login model of the order (a set-meal model shows other tips, see SetMealUtils). */
    var model: Int? = null,
    /** 2 = the VPN permission is required before the scan flow. */
    var checkVpn: Int? = null
) : Serializable
