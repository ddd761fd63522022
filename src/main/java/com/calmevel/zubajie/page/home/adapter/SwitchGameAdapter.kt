/*
 * Lists games with a logo and a name, and passes each name and the current search keyword to
 * stringToHighLight with color_FF8A00.
 */
package com.calmevel.zubajie.page.home.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.extension.stringToHighLight
import com.calmevel.zubajie.page.home.bean.GameBean
import com.vallario.widget.image.NetworkRoundImageView

class SwitchGameAdapter :
    BaseQuickAdapter<GameBean, BaseViewHolder>(
        R.layout.item_switch_game
    ) {
    /**
     * This is read on every bind, and a null keyword is passed on as an empty string.
     */
    private var currentKeyword: String? = ""

    override fun convert(helper: BaseViewHolder, item: GameBean) {
        helper.getView<NetworkRoundImageView>(R.id.gameLogo).load(item.icon)
        helper.setText(R.id.gameName, item.name)
        helper.getView<TextView>(R.id.gameName).stringToHighLight(item.name ?: "",currentKeyword ?: "", changeCase = false, highColor = R.color.color_FF8A00)
    }

    /**
     * Only stores the keyword. Rows already on screen keep their old highlight until they are
     * bound again, for example after a notify call.
     */
    fun updateKeyword(currentKeyword: String?) {
        this.currentKeyword = currentKeyword
    }
}
