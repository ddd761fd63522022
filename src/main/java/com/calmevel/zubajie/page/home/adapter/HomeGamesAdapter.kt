/*
 * Lists game names as tabs. The game with isSelect set gets black bold text and a visible sl_line
 * view, while the others get the black_60 colour and regular weight.
 */
package com.calmevel.zubajie.page.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.vallario.expand.setBold
import com.calmevel.zubajie.page.home.bean.GameBean
import com.blankj.utilcode.util.ColorUtils as ColorHelper

class HomeGamesAdapter : BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.itemview_home_game, mutableListOf()) {
    override fun convert(holder: BaseViewHolder, item: GameBean) {
        holder.getView<TextView>(R.id.tv_game_name).run {
            text = item.name
            // sl_line is made visible only for the selected game.
            holder.setVisible(R.id.sl_line, item.isSelect)
            if (item.isSelect) {
                holder.setTextColor(R.id.tv_game_name, ColorHelper.getColor(R.color.black))
                setBold(true)
            } else {
                holder.setTextColor(R.id.tv_game_name, ColorHelper.getColor(R.color.black_60))
                setBold(false)
            }
        }

    }
}
