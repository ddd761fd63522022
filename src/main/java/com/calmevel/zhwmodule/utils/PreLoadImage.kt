/*
 * Warms Glide's cache with a fixed list of guide and plugin image URLs, so later loads of the same
 * URLs can be served from that cache instead of a fresh download. preLoadImage only hands the work
 * to addIdleHandler, so the loop over preUrls runs when that block is invoked, not during the call
 * itself.
 */
package com.calmevel.zhwmodule.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide

object PreLoadImage {

    @JvmStatic
    fun preLoadImage(context: Context) {
        // Preload the guide images while the main thread is idle
        addIdleHandler {
            preUrls.forEach {
                // preload() fetches the image into Glide's cache with no view as its target. Each
                // URL is a separate request, and failures are not reported here.
                Glide.with(context).load(it).preload()
                Log.i("===>>>", "开始预加载:$it")
            }
        }
    }

    /**
     * List order only sets the order of requests. Many of these entries are the same URLs that
     * ResUtils returns.
     */
    private val preUrls: ArrayList<String> = arrayListOf(
        "https://img-cdn.example/static/img/guide/ic_launch_game_peace_1.png",
        "https://img-cdn.example/static/img/guide/ic_launch_game_peace_2.png",

        "https://img-cdn.example/static/img/guide/ic_launch_game_smoba_1.png",
        "https://img-cdn.example/static/img/guide/ic_launch_game_smoba_2.png",

        "https://img-cdn.example/static/img/guide/ic_launch_game_lol_1.png",
        "https://img-cdn.example/static/img/guide/ic_launch_game_lol_2.png",

        "https://img-cdn.example/static/img/guide/ic_launch_game_speed_game_1.png",
        "https://img-cdn.example/static/img/guide/ic_launch_game_cf_game_1.png",
        "https://img-cdn.example/static/img/guide/ic_launch_game_kihan_game_1.png",

        "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
        "https://img-cdn.example/static/img/guide/ic_launch_game_common_2.png",

        "https://img-cdn.example/static/img/guide/ic_float_scan_failure_common_1.png",

        "https://img-cdn.example/static/img/guide/ic_float_scan_failure_peace_game_1.png",
        "https://img-cdn.example/static/img/guide/ic_float_scan_failure_smoba_game_1.png",

        "https://img-cdn.example/static/img/plugins/ic_plugins_unlock.png",
        "https://img-cdn.example/static/img/plugins/ic_plugins_warning.png",
        "https://img-cdn.example/static/img/plugins/ic_plugins_banned.png",
    )

}
