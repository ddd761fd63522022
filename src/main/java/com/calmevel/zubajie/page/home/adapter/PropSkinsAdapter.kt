/*
 * Binds a list of skin items for one game. Each cell gets a background color from its item, a
 * bottom spacing derived from the bottom parameter, a selected or unselected style, a
 * game-specific image and an optional quality badge. gameId is used both to render the image
 * through PropsFactory and to look up the badge through PropIconProvide. Items flagged isDismiss
 * keep their cell, but its content is hidden.
 */
package com.calmevel.zubajie.page.home.adapter

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.home.bean.FilterSelectorItemBean
import com.calmevel.zubajie.page.home.utils.PropIconProvide
import com.calmevel.zubajie.utils.PropsFactory
import com.vallario.expand.getDp
import com.vallario.widget.layout.RoundFrameLayout
import app.spantext.ResourceUtils

class PropSkinsAdapter(
    var gameId: String, data: MutableList<FilterSelectorItemBean>, var bottom: Float = 0f
) : BaseQuickAdapter<FilterSelectorItemBean, BaseViewHolder>(R.layout.itemview_prop_skins, data) {

    override fun convert(holder: BaseViewHolder, item: FilterSelectorItemBean) {
        // The else branch must show ll_content again, because a holder reused from a dismissed
        // item would otherwise stay hidden.
        if (item.isDismiss) {
            holder.setGone(R.id.ll_content, true)
        } else {
            holder.setGone(R.id.ll_content, false)
            holder.getView<FrameLayout>(R.id.fl_bg).apply {
                val layoutParams =
                    holder.getView<FrameLayout>(R.id.fl_content).layoutParams as? RecyclerView.LayoutParams
                // bgColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; any
                // other value makes the call throw.
                setBackgroundColor(Color.parseColor(item.bgColor))
                if (layoutParams != null) {
                    layoutParams.bottomMargin = bottom.getDp().toInt()
                }
                // Assigning the params back is what makes the new bottom margin take effect.
                holder.getView<FrameLayout>(R.id.fl_content).layoutParams = layoutParams
            }
            // Text color and border are set in both branches, so a recycled cell never keeps the
            // selected look of an earlier item.
            if (item.isSelected) {
                holder.setTextColor(R.id.tv_name, ResourceUtils.getColor(R.color.filterDataTextColor))
            } else {
                holder.setTextColor(R.id.tv_name, ResourceUtils.getColor(R.color.black))
            }
            holder.setText(R.id.tv_name, item.name)

            val roundFrameLayout = holder.getView<RoundFrameLayout>(R.id.sl_bg)
            roundFrameLayout.setViewBackgroundColorRes(R.color.filterDataTextColor)
            if (item.isSelected) {
                roundFrameLayout.borderWidth = 1f.getDp()
                roundFrameLayout.borderColor = ContextCompat.getColor(context, R.color.filterDataTextColor)
            } else {
                roundFrameLayout.borderWidth = 0f
                roundFrameLayout.borderColor = ContextCompat.getColor(context, R.color.transparent)
            }


            val imgSkin = holder.getView<ImageView>(R.id.img_skin)
            // A null propImg is passed as an empty string; incline is passed on unchanged.
            PropsFactory.handleImageByGameId(gameId, imgSkin, item.propImg ?: "", item.incline)

            // A null quality falls back to 0 and a null type to an empty string; the badge shows
            // only when getIcon returns a resource id and is hidden otherwise.
            PropIconProvide.getIcon(item.quality ?: 0, item.type ?: "", gameId)?.also {
                holder.setGone(R.id.img_quality, false)
                holder.getView<ImageView>(R.id.img_quality).setImageResource(it)

            } ?: run {
                holder.setGone(R.id.img_quality, true)
            }
        }

    }

}
