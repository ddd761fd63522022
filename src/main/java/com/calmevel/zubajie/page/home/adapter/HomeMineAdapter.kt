/*
 * Lists the user's selected game accounts, each drawn by an AccountInfoView. A full bind passes
 * the item with the value 1 and a callback that removes that row. A partial bind carrying the
 * updateRentStatus payload refreshes only the rent status.
 */
package com.calmevel.zubajie.page.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.widget.AccountInfoView

class HomeMineAdapter :BaseQuickAdapter<GameAccountBean, BaseViewHolder>(R.layout.itemview_user_collect_selected){
    override fun convert(holder: BaseViewHolder, item: GameAccountBean) {
       holder.getView<AccountInfoView>(R.id.accountInfo).setData(item,1){
           // absoluteAdapterPosition is read when the callback runs, not at bind time, so the row
           // removed is the one at its current position.
           this.removeAt(holder.absoluteAdapterPosition)
       }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: GameAccountBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // Payloads are matched by toString(), so any payload whose string equals updateRentStatus
        // triggers the refresh; other payloads do nothing here.
        payloads.forEach {
            if (it.toString() == "updateRentStatus"){
                val gameAccountInfoView = holder.getView<AccountInfoView>(R.id.accountInfo)
                gameAccountInfoView.updateAccountRentStatus(item)
            }
        }
    }

}
