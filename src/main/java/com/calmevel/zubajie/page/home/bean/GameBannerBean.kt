/*
 * Pairs a game's id and name with banner entries, each a url and route; @Keep protects them from
 * shrinking.
 */
package com.calmevel.zubajie.page.home.bean

import androidx.annotation.Keep

@Keep
data class GameBannerBean(
    val bannerInfoList: List<BannerInfo>?,
    val gameId: Int?,
    val gameName: String?
) {
    @Keep
    data class BannerInfo(
        val route: String?,
        val url: String?
    )
}
