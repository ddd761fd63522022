/*
 * Game filter holding only gameAll, index -1, which is the fragments' default.
 */
package com.calmevel.zubajie.page.home

import androidx.annotation.Keep

@Keep
class CollectFilterGame(name: String, index: Int) : FilterTypeSealed(name, index) {
    companion object {
        val gameAll = CollectFilterGame("全部游戏", -1)
        val list = listOf(gameAll)
    }
}
