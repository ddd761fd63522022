/*
 * Draws order cards with view binding from a list the caller supplies. Orders with status 1 show a
 * live countdown to expiry and call endCallBack when it finishes. Other orders show a styled price
 * line and an account-detail chip. Each bind also wires taps: the chip opens the account page and
 * the card body opens the order page.
 */
package com.calmevel.zubajie.page.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cn.iwgang.countdownview.DynamicConfig
import com.blankj.utilcode.util.ClickUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ItemviewHomeOrderCardBinding
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.blankj.utilcode.util.ColorUtils as ColorHelper
import mGUusW.SpanBuilder

class HomeOrderCardAdapter(
    var context: Context,
    var data: ArrayList<OrderDetailBean>,
    private val endCallBack: () -> Unit
) :
    RecyclerView.Adapter<HomeOrderCardAdapter.HomeOrderCardViewHolder>() {

    /**
     * Holds the binding inflated last; onBindViewHolder reads the holder's own binding instead.
     */
    private var viewBinding: ItemviewHomeOrderCardBinding? = null

    override fun onBindViewHolder(holder: HomeOrderCardViewHolder, position: Int) {
        val bean = data[position]
        val viewBinding = holder.viewBinding
        //封面
        GlideManager.loadRoundImage(bean.collectPicUrl ?: "", viewBinding.imgCover,8)
        // A recycled holder may still be counting down for an earlier order, so its countdown is
        // stopped before it is restarted or hidden.
        viewBinding.cvLastTime.stop()

        //1进行中
        if (bean.orderStatus == 1) {
            // Status 1 hides the price, the order-detail chip and the status chip. Title, status
            // name and click handlers are set after both branches, so a recycled card switches
            // cleanly either way.
            viewBinding.tvPrice.visibility = View.GONE
            viewBinding.slLastTime.visibility = View.VISIBLE
            viewBinding.cvLastTime.visibility = View.VISIBLE
            // expireMilliSecond is the remaining time. Because days are folded into hours,
            // 90000000 ms shows as 25 hours instead of 1 day 1 hour.
            viewBinding.cvLastTime.start(bean.expireMilliSecond)
            val config = DynamicConfig.Builder().setConvertDaysToHours(true).build()
            viewBinding.cvLastTime.dynamicShow(config)
            // The listener is replaced on every bind, so when this view's countdown ends only the
            // current order's callback fires.
            viewBinding.cvLastTime.setOnCountdownEndListener { this.endCallBack() }
            viewBinding.slOrderDetail.visibility = View.GONE
            viewBinding.tvOrderDetail.visibility = View.VISIBLE
            viewBinding.slStatus.visibility = View.GONE

            //设置背景色
            viewBinding.slStatus.setLayoutBackground(ColorHelper.getColor(R.color.c_00dc9a_16))
            viewBinding.tvStatusName.setTextColor(ColorHelper.getColor(R.color.c_00c1b6))

            viewBinding.flContent.setBackgroundColor(ColorHelper.getColor(R.color.c_F1FEFA))
        } else {
            // The price line joins gameName, a space, "¥", the hourly price and "/小时"; with name
            // "A" and price 12 it reads "A ¥12/小时". A null name or price adds an empty string.
            viewBinding.tvPrice.visibility = View.VISIBLE
            viewBinding.slLastTime.visibility = View.GONE
            viewBinding.cvLastTime.visibility = View.GONE
            viewBinding.slStatus.visibility = View.VISIBLE

            //租赁费用
            viewBinding.tvPrice.text =
                SpanBuilder.create("${bean.gameName ?: ""} ").setColor(ColorHelper.getColor(R.color.c_back_171B1F_80)).setBold().append(
                    "¥"
                ).setBold().setColor(ColorHelper.getColor(R.color.c_ff3022)).append(
                    "${bean.accountRealPriceHour ?: ""}"
                ).setRelativeSize(1.2f).setColor(ColorHelper.getColor(R.color.c_ff3022)).setBold().append(
                    "/小时"
                ).build()
            viewBinding.slOrderDetail.visibility = View.VISIBLE
            viewBinding.tvOrderDetail.visibility = View.GONE
            //设置背景色
            viewBinding.slStatus.setLayoutBackground(ColorHelper.getColor(R.color.c_298CFF_12))
            viewBinding.tvStatusName.setTextColor(ColorHelper.getColor(R.color.c_298CFF))

            viewBinding.flContent.setBackgroundColor(ColorHelper.getColor(R.color.c_F4F8FF))

        }

        //标题
        viewBinding.tvTitle.text = bean.accountTitle
        //状态名称
        viewBinding.tvStatusName.text = bean.orderStatusName

        //账号详情
        ClickUtils.applySingleDebouncing(viewBinding.slOrderDetail, 500) {
            // Repeated taps on this view within 500 ms are ignored, so the page is not opened
            // twice; a null accountId is passed as an empty string.
            AccountDetailActivity.show(context, bean.accountId ?: "")
        }
        //订单详情
        viewBinding.flContent.setOnClickListener {
            // A null orderNo is passed to the order page as an empty string.
            OrderDetailActivity.jump(context, bean.orderNo ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeOrderCardViewHolder {
        // The binding is created detached from parent (attachToParent false), as RecyclerView
        // attaches item views itself.
        viewBinding = ItemviewHomeOrderCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return HomeOrderCardViewHolder(viewBinding!!)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class HomeOrderCardViewHolder(val viewBinding: ItemviewHomeOrderCardBinding) :
        ViewHolder(viewBinding.root)
}
