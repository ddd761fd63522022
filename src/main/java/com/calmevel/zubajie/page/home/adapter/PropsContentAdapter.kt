/*
 * Binds one row per PropItem with a name, a circular image and a horizontal list of its skins, and
 * hides the whole row when isDismiss is true. Every bind builds a new PropSkinsAdapter for the
 * row. Tapping a skin flips its isSelected flag, redraws only that cell and then calls
 * countCallBack so the owner can recount the selections.
 */
package com.calmevel.zubajie.page.home.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.home.bean.PropItem

class PropsContentAdapter(
    var gameId: String,
    data: MutableList<PropItem>,
    var countCallBack: () -> Unit
) : BaseQuickAdapter<PropItem, BaseViewHolder>(R.layout.itemview_props_content, data) {

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: PropItem) {
        helper.setGone(R.id.rl_content, item.isDismiss)

        helper.setText(R.id.tv_hero_name, item.name)
        GlideManager.loadCircleImage(
            item.propImg ?: "", helper.getView(R.id.img_hero), 0
        )

        (helper.getView<RecyclerView>(R.id.rv_skin)).also {
            // With no animator, the single-cell redraw after a tap happens without the change
            // animation.
            it.itemAnimator = null
            val skinList = item.items ?: emptyList()
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            // toMutableList copies the list but not its elements, so skinList and the nested
            // adapter share the same skin objects and a flag flipped through skinList shows in the
            // nested list.
            val propSkinsAdapter = PropSkinsAdapter(gameId, skinList.toMutableList())
            propSkinsAdapter.setOnItemClickListener { _, _, position ->
                // Toggle the tapped skin and report the new selection count
                val bean = skinList[position]
                bean.isSelected = !bean.isSelected
                propSkinsAdapter.notifyItemChanged(position)
                // This runs after the flag is flipped and the cell is redrawn, so the callback
                // sees the new selection state.
                countCallBack.invoke()
            }
            it.adapter = propSkinsAdapter
        }

    }
}
