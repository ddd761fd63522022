/*
 * Shows a list of past complaints with their text fields and, when images exist, a horizontal
 * strip of photos. The record's comma-joined image string is split into entries for a nested
 * PhotoAdapter. Tapping a photo opens ViewBigPictureActivity with every photo of that record.
 */
package com.calmevel.zubajie.page.order.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.activity.ViewBigPictureActivity
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.order.bean.ComplaintRecordBean

class ComplaintRecordAdapter(data: MutableList<ComplaintRecordBean>) :
    BaseQuickAdapter<ComplaintRecordBean, BaseViewHolder>(R.layout.itemview_complaint_record, data) {
    override fun convert(holder: BaseViewHolder, item: ComplaintRecordBean) {
        holder.setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_reason, item.complaintTitle)
            .setText(R.id.tv_desc, item.complaintContent)
            .setText(R.id.tv_idea, item.serviceMsg)
            .setText(R.id.tv_result, item.serviceResult)
            .setText(R.id.tv_status_name, item.complaintStatusName)
        // A null image string counts as empty, which hides both the photo label and the strip; the
        // other branch shows them again explicitly because the holder may be reused from a record
        // that had no photos.
        if ((item.complaintImages ?: "").isEmpty()) {
            holder.setGone(R.id.tv_photo, true)
                .setGone(R.id.rv_photos, true)
        } else {
            holder.setGone(R.id.tv_photo, false)
                .setGone(R.id.rv_photos, false)
            // Splitting on commas turns "a.jpg,b.jpg" into two entries, and each entry is loaded
            // as one thumbnail.
            val data = (item.complaintImages ?: "").split(",").toMutableList()
            val photoAdapter = PhotoAdapter(data = data)
            val rvPhotos = holder.getView<RecyclerView>(R.id.rv_photos)
            rvPhotos.layoutManager = LinearLayoutManager(
                rvPhotos.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvPhotos.adapter = photoAdapter
        }
    }

    /**
     * Nested adapter for one record's photos, drawn by GlideManager with a corner radius of 15.
     */
    class PhotoAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.itemview_complaint_photo, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val img = holder.getView<ImageView>(R.id.img_photo)
            GlideManager.loadRoundImage(item, img, 15)
            // Each tap copies this adapter's whole list into an ArrayList and passes it with the
            // tapped item's layout position, so the viewer receives all photos plus the index of
            // the one tapped.
            img.setOnClickListener {
                val imgList = arrayListOf<String>()
                imgList.addAll(data)
                ViewBigPictureActivity.startActivity(context, imgList, holder.layoutPosition)
            }
        }
    }
}
