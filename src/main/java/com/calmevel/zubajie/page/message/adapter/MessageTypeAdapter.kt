package com.calmevel.zubajie.page.message.adapter

import image.ImageResources

import androidx.appcompat.widget.AppCompatImageView
import com.ddxf.c.zhzx.R

import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zubajie.page.home.MessageFragment
import com.calmevel.zubajie.page.message.bean.MessageTypeBean

class MessageTypeAdapter : BaseQuickAdapter<MessageTypeBean, BaseViewHolder>(R.layout.itemview_message_type) {
    override fun convert(holder: BaseViewHolder, item: MessageTypeBean) {
        val icon = holder.getView<AppCompatImageView>(R.id.icon)
        // The custom type always uses the bundled drawable and ignores the icon URL.
        if (item.switchType == MessageFragment.CUSTOM_MESSAGE_TYPE) {
            Glide.with(icon).load(R.drawable.ic_custom_message).into(icon)
        } else {
            Glide.with(icon).load(item.icon ?: "").skipMemoryCache(true)
                .placeholder(ImageResources.placeholderRes).into(icon)
        }
        // 最后一个没有分割线
        holder.setGone(R.id.line, data.size - 1 == holder.bindingAdapterPosition)
        // A null time hides the time view. A null or zero unread count hides the badge, so its
        // text never shows "null".
        holder.setText(R.id.title, item.switchTypeName ?: "").setText(R.id.message, item.msg ?: "暂无新消息")
            .setGone(R.id.time, item.time == null).setText(R.id.time, TimeUtils.getFriendlyTimeSpanByNow(item.time ?: 0))
            .setGone(R.id.unRead, (item.unReadNum ?: 0) <= 0).setText(R.id.unRead, item.unReadNum.toString())
    }

}
