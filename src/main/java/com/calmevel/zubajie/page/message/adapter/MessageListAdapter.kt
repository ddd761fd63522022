package com.calmevel.zubajie.page.message.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.common.utils.HtmlUtils as LinkUtils
import com.calmevel.router.RouterManage
import com.calmevel.zhwmodule.extension.nullAsBlank
import com.calmevel.zubajie.extension.nullAsFalse
import com.calmevel.zubajie.page.message.bean.MessageBean

class MessageListAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.itemview_message_list) {
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        // Views are recycled, so every visibility, enabled state and alpha below is set on each
        // bind in both directions; setting only one branch would leak state from an earlier item.
        holder.setText(R.id.tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.time ?: 0))
            .setGone(R.id.btnLayout, item.hasButton.nullAsFalse().not())
            .setText(R.id.tvRoute, item.buttonText).setText(R.id.tvRouteWeak, item.buttonText)
        holder.setText(R.id.title, item.title).setGone(R.id.title, item.title.nullAsBlank().isEmpty())
        // buttonType 0 shows the weak button with its divider line and hides tvRoute; any other
        // value, including null, shows tvRoute and hides the line and weak button.
        holder.setGone(R.id.tvRoute, item.buttonType == 0)
        holder.setGone(R.id.line, item.buttonType != 0)
        holder.setGone(R.id.tvRouteWeak, item.buttonType != 0)

        // A null disableButton counts as false, so the buttons stay enabled at full opacity.
        if (item.disableButton.nullAsFalse()) {
            //这里是置灰，但是按钮不消失
            holder.setEnabled(R.id.tvRoute, false).setEnabled(R.id.tvRouteWeak, false)
            holder.getView<View>(R.id.tvRoute).alpha = 0.6f
            holder.getView<View>(R.id.tvRouteWeak).alpha = 0.6f
        } else {
            holder.setEnabled(R.id.tvRoute, true).setEnabled(R.id.tvRouteWeak, true)
            holder.getView<View>(R.id.tvRoute).alpha = 1f
            holder.getView<View>(R.id.tvRouteWeak).alpha = 1f
        }
        // Without LinkMovementMethod the links set in the HTML content would not respond to taps.
        holder.getView<TextView>(R.id.tvChat).movementMethod = LinkMovementMethod.getInstance()
        LinkUtils.setLinkedHtml(item.content, holder.getView(R.id.tvChat)) {
            RouterManage.executeRouter(context, it)

        }
    }
}
