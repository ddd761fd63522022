/*
 * Shows, for each WzSkinTypeCountVo, a skin-type icon and the owned/total count both as a progress
 * bar and as text.
 */
package com.calmevel.zubajie.page.detail.adapter

import android.annotation.SuppressLint
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.detail.bean.WzSkinTypeCountVo
import com.vallario.widget.image.NetworkImageView

class AccountDetailPropsInfoSkinCountAdapter :
    BaseQuickAdapter<WzSkinTypeCountVo, BaseViewHolder>(R.layout.item_props_skin_count) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WzSkinTypeCountVo) {
        holder.getView<NetworkImageView>(R.id.icon).load(item.pic)
        val progressBar = holder.getView<ProgressBar>(R.id.progressBar)
        // A null totalNum gives the bar a max of 100 and a null ownedNum gives progress 0, but the
        // text still prints null values as "null", for example "/null".
        progressBar.max = item.totalNum ?: 100
        progressBar.progress = item.ownedNum ?: 0
        holder.setText(R.id.currentNumber, item.ownedNum.toString())
        holder.setText(R.id.totalNumber, "/"+item.totalNum.toString())
    }
}
