/*
 * Picks the image resources for guide and tip screens. getScanFailureUrlRes and
 * getUrlByPackageName each match a package name from LaunchGame against GameEnum package names and
 * return the list for the first match, or an else default. The two methods read different
 * LaunchGame members: getLastLaunchGamePackageName() and config.packageName. getDeviceFaceTipsUrl
 * returns Int IDs from FaceTipResIds, while the other methods return URL strings. Every call
 * builds a fresh list, so a caller can change its result without affecting later calls.
 */
package com.calmevel.zhwmodule.utils

import android.util.Log
import com.calmevel.common.game.GameEnum
import com.calmevel.zhwmodule.FaceTipResIds
import com.calmevel.zhwmodule.game.LaunchGame

class ResUtils {
    companion object {

        //人脸识别tips url
        fun getDeviceFaceTipsUrl(): List<Int> {
            // Always these three IDs, in this order.
            return arrayListOf(
                FaceTipResIds.ErrorPlaceHolder,
                FaceTipResIds.FacePlaceHolder,
                FaceTipResIds.NetPlaceHolder,
            )
        }

        fun getScanFailureUrlRes(): ArrayList<String> {
            // Branches are tested from top to bottom by string equality. A package name that
            // matches none of the GameEnum entries listed here falls to else.
            return when (LaunchGame.getLastLaunchGamePackageName()) {
                // This branch and the next each return a game-specific scan-failure image followed
                // by the shared ic_float_scan_failure_common_1.
                GameEnum.和平精英.packageName -> {
                    arrayListOf(
                        "https://img-cdn.example/static/img/guide/ic_float_scan_failure_peace_game_1.png",
                        "https://img-cdn.example/static/img/guide/ic_float_scan_failure_common_1.png",
                    )
                }
                GameEnum.王者荣耀.packageName -> {
                    arrayListOf(
                        "https://img-cdn.example/static/img/guide/ic_float_scan_failure_smoba_game_1.png",
                        "https://img-cdn.example/static/img/guide/ic_float_scan_failure_common_1.png",
                    )
                }
                // This branch and the next three return three launch-guide images instead,
                // game-specific images first and common ones after. 英雄联盟 uses lol_1 and lol_2,
                // where the other three use their single game image plus common_2.
                GameEnum.英雄联盟.packageName -> {
                    arrayListOf(
                        "https://img-cdn.example/static/img/guide/ic_launch_game_lol_1.png",
                        "https://img-cdn.example/static/img/guide/ic_launch_game_lol_2.png",
                        "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                    )
                }
                GameEnum.QQ飞车.packageName -> {
                    arrayListOf(
                        "https://img-cdn.example/static/img/guide/ic_launch_game_speed_game_1.png",
                        "https://img-cdn.example/static/img/guide/ic_launch_game_common_2.png",
                        "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                    )
                }
                GameEnum.枪战王者.packageName -> {
                    arrayListOf(
                        "https://img-cdn.example/static/img/guide/ic_launch_game_cf_game_1.png",
                        "https://img-cdn.example/static/img/guide/ic_launch_game_common_2.png",
                        "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                    )
                }
                GameEnum.火影忍者.packageName -> {
                    arrayListOf(
                        "https://img-cdn.example/static/img/guide/ic_launch_game_kihan_game_1.png",
                        "https://img-cdn.example/static/img/guide/ic_launch_game_common_2.png",
                        "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                    )
                }
                else -> {
                    // The default holds the same two URLs as the 王者荣耀 branch, so an unknown
                    // package gets that game's scan-failure image.
                    arrayListOf(
                        "https://img-cdn.example/static/img/guide/ic_float_scan_failure_smoba_game_1.png",
                        "https://img-cdn.example/static/img/guide/ic_float_scan_failure_common_1.png",
                    )
                }
            }
        }

        // 根据包名 拿不同的指引
        fun getUrlByPackageName(): ArrayList<String> {
            val launchGameConfig = LaunchGame.config
            // Logs the package being matched, which shows why a guide falls through to the
            // default.
            Log.i("===>>>", "启动游戏:${launchGameConfig.packageName}")

            // In every branch, index 0 is the game-specific guide and index 1 is
            // ic_launch_game_common_1, so the result always holds exactly two URLs.
            return when (launchGameConfig.packageName) {
                GameEnum.和平精英.packageName -> arrayListOf(
                    "https://img-cdn.example/static/img/guide/ic_launch_game_peace_2.png",
                    "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                )
                GameEnum.王者荣耀.packageName -> arrayListOf(
                    "https://img-cdn.example/static/img/guide/ic_launch_game_smoba_2.png",
                    "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                )
                GameEnum.英雄联盟.packageName -> arrayListOf(
                    "https://img-cdn.example/static/img/guide/ic_launch_game_lol_2.png",
                    "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                )
                GameEnum.QQ飞车.packageName -> arrayListOf(
                    "https://img-cdn.example/static/img/guide/ic_launch_game_speed_game_1.png",
                    "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                )
                GameEnum.枪战王者.packageName -> arrayListOf(
                    "https://img-cdn.example/static/img/guide/ic_launch_game_cf_game_1.png",
                    "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                )
                GameEnum.火影忍者.packageName -> arrayListOf(
                    "https://img-cdn.example/static/img/guide/ic_launch_game_kihan_game_1.png",
                    "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                )
                else -> {
                    // ic_launch_game_1.png is the only launch-guide URL in this method that is not
                    // in PreLoadImage's preload list, so that preload does not warm it.
                    arrayListOf(
                        "https://img-cdn.example/static/img/guide/ic_launch_game_1.png",
                        "https://img-cdn.example/static/img/guide/ic_launch_game_common_1.png",
                    )
                }
            }
        }

        fun getFaceRes(): ArrayList<String> {
            // Two fixed webp URLs on a separate host path. They do not depend on the launched game
            // and are not in PreLoadImage's list.
            return arrayListOf(
                "https://media-cdn.example/static/app/freehire/launchGameGuide/ic_face_float_tips_1.webp",
                "https://media-cdn.example/static/app/freehire/launchGameGuide/ic_face_float_tips_2.webp",
            )
        }
    }
}
