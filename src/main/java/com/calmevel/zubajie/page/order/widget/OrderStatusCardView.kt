/*
 * Shows an order's status card and wires its actions once an order detail is supplied. The
 * complaint-status text opens the complaint result screen for that order. A one-second countdown
 * tick calls the supplied callback when the order is thirty minutes old.
 */
package com.calmevel.zubajie.page.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.zubajie.databinding.ViewOrderStatusCardBinding
import com.calmevel.zubajie.page.order.ComplaintResultActivity
import com.calmevel.zubajie.page.order.bean.OrderDetailBean

class OrderStatusCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false, so the root is added to this view exactly once, by the
     * init block.
     */
    private val viewBinding: ViewOrderStatusCardBinding by lazy {
        ViewOrderStatusCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        addView(viewBinding.root)
    }

    fun setOrderDetail(
        showPrice: Boolean, bean: OrderDetailBean?, executeMyOrder: (() -> Unit)?,
    ) {
        bean?.let { orderDetail ->
            viewBinding.tvComplaintStatus.setOnClickListener {
                ComplaintResultActivity.startActivity(context, orderDetail)
            }

            // Fires once, in the one-second tick where 30 minutes have passed since the order was created
            viewBinding.cdvStatus.setOnCountdownIntervalListener(1000) { _, _ ->
                val elapsed = System.currentTimeMillis() - (orderDetail.createTimestamp ?: 0L)
                // 1800000 ms is 30 minutes, and the window is 1000 ms wide to match the tick
                // interval. A null createTimestamp counts as 0, which makes elapsed the whole
                // epoch time, so the callback never fires.
                if (elapsed >= 1800000L && elapsed < 1801000L) {
                    executeMyOrder?.invoke()
                }
            }
        }
    }
}
