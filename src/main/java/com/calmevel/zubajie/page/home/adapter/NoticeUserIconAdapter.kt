/*
 * Shows a row of round avatars, one per string, drawn with a negative start margin so each icon
 * after the first overlaps the one before it.
 */
package com.calmevel.zubajie.page.home.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.widget.utils.GlideManager

class NoticeUserIconAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.itemview_nitice_user_icon, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<FrameLayout>(R.id.fl_content).apply {
            // Both branches set the margin because holders are reused; a holder rebound at
            // position 0 must lose the -6dp overlap it had at another position.
            if (holder.layoutPosition == 0) {
                (layoutParams as? RecyclerView.LayoutParams)?.apply {
                    marginStart = 0
                }
            } else {
                (layoutParams as? RecyclerView.LayoutParams)?.apply {
                    marginStart = SizeUtils.dp2px(-6f)
                }
            }
        }

        // The string is handed to GlideManager as the image source, with ic_placeholder as the
        // placeholder.
        GlideManager.loadCircleImage(
            item, holder.getView(R.id.img_avatar),
            R.drawable.ic_placeholder
        )
    }
}
