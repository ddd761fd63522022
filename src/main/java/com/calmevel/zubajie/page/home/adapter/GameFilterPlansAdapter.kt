/*
 * Renders filter plan chips. A plan marked isAdd shows a plus icon in place of its name, and
 * isSelected switches the chip between highlighted and neutral text, fill, stroke and icon.
 */
package com.calmevel.zubajie.page.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.home.bean.FilterPlan
import com.lihang.ShadowLayout
import com.blankj.utilcode.util.ColorUtils as ColorHelper

class GameFilterPlansAdapter(data: MutableList<FilterPlan>) :
    BaseQuickAdapter<FilterPlan, BaseViewHolder>(R.layout.itemview_game_filter_plans, data) {

    override fun convert(holder: BaseViewHolder, item: FilterPlan) {
        val slContent = holder.getView<ShadowLayout>(R.id.sl_content)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val imgAddPlan = holder.getView<ImageView>(R.id.img_add_plan)
        // The name is set even for the add entry; its text view is only hidden there.
        tvContent.text = item.name

        // Each branch sets both visibilities because holders are recycled; setting only one would
        // keep the previous row's state.
        if (item.isAdd) {
            tvContent.visibility = View.GONE
            imgAddPlan.visibility = View.VISIBLE
        } else {
            tvContent.visibility = View.VISIBLE
            imgAddPlan.visibility = View.GONE
        }

        // Stroke width is 1 in both states. Unselected chips use c_f3f3f3 for both fill and
        // stroke, so the border merges with the fill. Selected chips swap the add icon to its
        // highlighted drawable.
        if (item.isSelected) {
            tvContent.setTextColor(ColorHelper.getColor(R.color.primaryColor))
            slContent.setLayoutBackground(ColorHelper.getColor(R.color.c_ff9446_12))
            slContent.setStrokeWidth(1f)
            slContent.setStrokeColor(ColorHelper.getColor(R.color.c_ff9446))
            imgAddPlan.setImageResource(R.drawable.ic_add_plan_sel)
        } else {
            tvContent.setTextColor(ColorHelper.getColor(R.color.c_back_171B1F_80))
            slContent.setLayoutBackground(ColorHelper.getColor(R.color.c_f3f3f3))
            slContent.setStrokeWidth(1f)
            slContent.setStrokeColor(ColorHelper.getColor(R.color.c_f3f3f3))
            imgAddPlan.setImageResource(R.drawable.ic_add_plan)
        }
    }
}
