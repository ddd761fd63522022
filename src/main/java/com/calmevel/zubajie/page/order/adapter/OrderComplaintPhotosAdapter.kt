/*
 * Displays the complaint photo grid, where an isAdd entry is the add-photo tile and every other
 * entry shows its picked image with a delete button.
 */
package com.calmevel.zubajie.page.order.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.order.bean.SelectImgBean

class OrderComplaintPhotosAdapter(data: MutableList<SelectImgBean>) :
    BaseQuickAdapter<SelectImgBean, BaseViewHolder>(R.layout.itemview_order_complaint_photo, data) {
    override fun convert(holder: BaseViewHolder, item: SelectImgBean) {
        val img = holder.getView<ImageView>(R.id.img_photo);
        if (item.isAdd) {
            img.setImageResource(R.drawable.img_add_photo);
            // setVisible with false makes the button invisible while it keeps its space in the
            // layout, unlike setGone.
            holder.setVisible(R.id.delete_btn, false);
        } else {
            GlideManager.loadImage(item.imgPath, img);
            holder.setVisible(R.id.delete_btn, true);
        }
    }
}
