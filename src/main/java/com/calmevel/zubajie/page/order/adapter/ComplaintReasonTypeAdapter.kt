/*
 * Draws one complaint reason as a chip whose background and text colour show whether its item is
 * selected.
 */
package com.calmevel.zubajie.page.order.adapter

import app.spantext.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.order.bean.ComplaintTypeBean

class ComplaintReasonTypeAdapter(data: MutableList<ComplaintTypeBean>) :
    BaseQuickAdapter<ComplaintTypeBean, BaseViewHolder>(R.layout.itemview_complaint_reason_type, data) {
    override fun convert(holder: BaseViewHolder, item: ComplaintTypeBean) {
        holder.setText(R.id.tv_reason, item.complaintTitle)
        // Both branches set the background and the text colour because views are recycled; styling
        // only selected items would leave a reused chip orange after its item was deselected.
        if (item.isSelected) {
            holder.setBackgroundResource(R.id.fl_content, R.drawable.radius_16_ff9446_12)
                .setTextColor(R.id.tv_reason, ResourceUtils.getColor(R.color.c_ff9446))
        } else {
            holder.setBackgroundResource(R.id.fl_content, R.drawable.radius_16_solid_f3f3f3)
                .setTextColor(R.id.tv_reason, ResourceUtils.getColor(R.color.c_back_171B1F_80))
        }
    }
}
