/*
 * Keeps the game list in SharedPreferences under "sp_cache_games" as JSON.
 * updateGameInfoFromServer writes that cache, and getGames reads it back. getGames falls back to
 * the GameEnum defaults when the cache is empty or cannot be parsed. getGameIsTemplate looks up
 * one game in that list.
 */
package com.calmevel.zubajie.page.common.manager

import android.annotation.SuppressLint
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.common.game.GameEnum
import com.calmevel.zubajie.page.home.HomeRepo
import com.calmevel.zubajie.page.home.bean.GameBean
import com.google.gson.reflect.TypeToken

object GameManage {
    /**
     * A game with this id is the recommend entry, which getGames leaves out unless everyTwo is
     * true.
     */
    const val RECOMMEND_GAME_ID = "0"

    private val mHomeRepo by lazy { HomeRepo() }


    fun getGameIsTemplate(gameId: String): Boolean {
        var temp = false
        // This uses the filtered list, so an id of "0" or an unknown id returns false.
        val game = getGames().firstOrNull { it.gameId == gameId }
        if (game != null) {
            // Only a template value of exactly 1 counts; 0, 2 or null give false.
            if (game.template == 1) temp = true
        }
        return temp
    }


    /**
     * 获取游戏列表
     */
    fun getGames(everyTwo: Boolean = false): ArrayList<GameBean> {
        return try {
            val jsonString = SPStaticUtils.getString("sp_cache_games")
            if (TextUtils.isEmpty(jsonString)) {
                getDefaultGameData()
            } else {
                val dataCache = GsonUtils.fromJson<ArrayList<GameBean>>(
                    jsonString,
                    object : TypeToken<ArrayList<GameBean>>() {}.type
                )
                if (everyTwo) {
                    // A null parse result, such as from the JSON "null", throws here; the catch
                    // then returns the defaults.
                    dataCache!!
                } else {
                    // For example, cached ids ["0","3"] return only the game with id "3".
                    dataCache.filter { it.gameId!= RECOMMEND_GAME_ID }.toCollection(ArrayList())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            getDefaultGameData()
        }
    }


    /** The games the app knows itself (GameEnum), for when no list from the server is cached yet. */
    private fun getDefaultGameData(): ArrayList<GameBean> =
        GameEnum.values().mapTo(ArrayList()) { GameBean(it.id, "", it.name, template = 0) }

    /**
     * 从服务器获取游戏列表并更新缓存
     */
    @SuppressLint("CheckResult")
    fun updateGameInfoFromServer(callback: (List<GameBean>) -> Unit) {
        // The callback runs only on success with non-null data. It runs after the cache write, so
        // getGames inside the callback already sees the new list.
        mHomeRepo.gameList().subscribe { res ->
            if (res.isSuccess) {
                res.data?.let { data ->
                    SPStaticUtils.put(
                        "sp_cache_games",
                        GsonUtils.toJson(data)
                    )
                    callback.invoke(data)
                }
            }
        }
    }
}
