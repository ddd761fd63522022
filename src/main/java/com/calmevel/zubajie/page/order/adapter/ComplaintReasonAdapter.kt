/*
 * Renders complaint categories, each with a title, a subtitle and a nested wrapping row of reason
 * chips, and reports chip taps to the owner through callBack. Each bind builds a fresh inner
 * adapter that the owner holds no reference to, so a change in a chip's selection shows once the
 * owner rebinds that category row.
 */
package com.calmevel.zubajie.page.order.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.order.bean.ComplaintBean
import com.calmevel.zubajie.page.order.bean.ComplaintTypeBean
import com.google.android.flexbox.FlexboxLayoutManager

class ComplaintReasonAdapter(data: MutableList<ComplaintBean>, private var callBack: ((Int, Int) -> Unit)) :
    BaseQuickAdapter<ComplaintBean, BaseViewHolder>(R.layout.itemview_complaint_reason, data) {
    override fun convert(holder: BaseViewHolder, item: ComplaintBean) {
        holder.setText(R.id.tv_title, item.categoryName)
            .setText(R.id.tv_sub_title, item.categoryDesc)
        val rvReason = holder.getView<RecyclerView>(R.id.rv_reason)
        rvReason.layoutManager = FlexboxLayoutManager(rvReason.context)
        // toMutableList gives the inner adapter its own list, and a null complaintTypeList yields
        // an empty chip row.
        val adapter = ComplaintReasonTypeAdapter(data = item.complaintTypeList?.toMutableList() ?: mutableListOf())
        // The third lambda argument is the tapped chip's position in the inner list, so the
        // callback receives (category row, chip index); bindingAdapterPosition is read when the
        // tap happens, not when the row is bound.
        adapter.setOnItemClickListener { _, _, id ->
            callBack.invoke(holder.bindingAdapterPosition, id)
        }
        rvReason.adapter = adapter
    }
}
