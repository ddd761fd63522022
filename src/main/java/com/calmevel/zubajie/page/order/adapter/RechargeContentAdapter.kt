package com.calmevel.zubajie.page.order.adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.calmevel.zubajie.page.order.bean.RechargeViewType
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows of an order's content ([RechargeViewType]): each row shows one part of the order detail it
 * carries, chosen by its [ViewType] (the item type is the enum's ordinal). Rows are plain text lines.
 */
class RechargeContentAdapter(data: MutableList<RechargeViewType>? = null) :
    BaseMultiItemQuickAdapter<RechargeViewType, BaseViewHolder>(data) {

    /**
     * RechargeViewType stores ordinals, so reordering the enum changes what stored rows show.
     */
    companion object {
        /** The parts of an order detail a row can show; RechargeViewType stores the ordinal. */
        enum class ViewType { OrderStatus, FaceInfo, RefundApply, PassInfo }
    }

    /**
     * Every view type gets the same plain TextView.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // In sp, so the text follows the user's font scale.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // 12dp in pixels; for example, density 3 gives 36.
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        })

    override fun convert(holder: BaseViewHolder, item: RechargeViewType) {
        // With no data, each row shows its label and an empty value.
        val info = item.data
        (holder.itemView as TextView).text = when (ViewType.values().getOrNull(item.itemType)) {
            ViewType.OrderStatus -> "订单状态：${info?.orderInfo?.orderStatus ?: ""}"
            ViewType.FaceInfo -> info?.faceInfo?.faceDesc ?: ""
            ViewType.RefundApply -> "退款申请：${info?.refundApply?.status ?: ""}"
            ViewType.PassInfo -> "账号：${info?.passInfo?.accountNo ?: ""}"
            // An itemType outside 0..3 gives an empty row.
            null -> ""
        }
    }
}
