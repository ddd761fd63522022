/*
 * Binds home-screen order cards in two layouts, chosen by item type, and runs a live countdown for
 * orders in use. Each countdown is a CountDownTimer that is also an attach-state listener. It is
 * stored in the TextView's tag, so a recycled view can find and cancel the timer left by its
 * previous binding before a new one starts. Timers aim at a fixed deadline on the elapsedRealtime
 * clock, so they stop while the view is detached and resume with the true remaining time when it
 * is attached again. When a countdown runs out, the callback set through setEndCallback is
 * invoked.
 */
package com.calmevel.zubajie.page.home.adapter

import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zhwmodule.extension.getFormatDate4
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.vallario.widget.image.NetworkRoundImageView
import app.spantext.ResourceUtils
import app.spantext.SpanUtils2

class HomeOrderInfoAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntityBean<OrderDetailBean>, BaseViewHolder>(null) {

    /**
     * Invoked from onFinish of each countdown that runs out; while it is null, nothing is
     * notified.
     */
    private var endCallBack: (() -> Unit)? = null

    init {
        // 1: order in use, 0: other orders
        addItemType(1, R.layout.item_home_order_info_ing)
        addItemType(0, R.layout.item_home_order_info_other)
    }

    private fun startCountDownTime(view: TextView, bean: OrderDetailBean) {
        val timer = view.tag
        if (timer != null && timer is CountDownTimer) {
            timer.cancel()
            if (timer is View.OnAttachStateChangeListener) view.removeOnAttachStateChangeListener(timer)
        }
        // Turns the relative time left into a fixed deadline; for example, an expireMilliSecond of
        // 5,400,000 gives a deadline 90 minutes after now on the elapsedRealtime clock.
        startCountDownUntil(view, SystemClock.elapsedRealtime() + bean.expireMilliSecond)
    }

    private fun startCountDownUntil(view: TextView, endAt: Long) {
        // The duration is recomputed from endAt on each call; if the deadline has already passed,
        // CountDownTimer.start calls onFinish at once.
        val advertCountDownTimer = object : CountDownTimer(endAt - SystemClock.elapsedRealtime(), 1000),
            View.OnAttachStateChangeListener {
            override fun onTick(millisUntilFinished: Long) {
                // Passes whole seconds, so 5,399,000 ms becomes 5399.
                view.text = getFormatDate4(millisUntilFinished / 1000).toString()
            }

            // A new timer is built instead of restarting this one, because this one's duration was
            // fixed when it was created; the new timer replaces the tag and registers its own
            // listener.
            override fun onViewAttachedToWindow(v: View) {
                cancel()
                view.removeOnAttachStateChangeListener(this)
                startCountDownUntil(view, endAt)
            }

            override fun onViewDetachedFromWindow(v: View) {
                cancel()
            }

            override fun onFinish() {
                view.removeOnAttachStateChangeListener(this)
                view.text = "00小时00分"
                endCallBack?.invoke()
            }
        }
        advertCountDownTimer.start()
        // Later bindings of this view read the tag to find this timer and cancel it.
        view.tag = advertCountDownTimer
        // If the view is already attached, no attach callback fires now; the listener reacts only
        // to later detach and attach events.
        view.addOnAttachStateChangeListener(advertCountDownTimer)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntityBean<OrderDetailBean>
    ) {
        val itemBean = item.t
        holder.getView<NetworkRoundImageView>(R.id.gameIcon).load(itemBean.collectPicUrl)
        // Tapping anywhere on the card opens the account detail; a missing accountId is passed as
        // an empty string.
        ClickUtils.applySingleDebouncing(holder.itemView, 500L) {
            AccountDetailActivity.show(it.context, itemBean.accountId ?: "")
        }
        when (holder.itemViewType) {
            0 -> {
                //title
                holder.setText(R.id.title, itemBean.accountTitle)
                //description
                val desView = holder.getView<TextView>(R.id.priceInfo)
                // Builds text such as "name ¥12/小时": the game name is bold in a muted color, and
                // the price is bold, red and 1.2 times larger.
                desView.text = SpanUtils2.of("${itemBean.gameName ?: ""} ")
                    .setForegroundColor(ResourceUtils.getColor(R.color.c_back_171B1F_80))
                    .setBold()
                    .append("¥").setBold()
                    .setForegroundColor(ResourceUtils.getColor(R.color.c_ff3022))
                    .append("${itemBean.accountRealPriceHour ?: ""}")
                    .setProportion(1.2f)
                    .setForegroundColor(ResourceUtils.getColor(R.color.c_ff3022))
                    .setBold()
                    .append("/小时").get()
                ClickUtils.applySingleDebouncing(holder.getView<View>(R.id.oneMoreBtn), 500L) {
                    AccountDetailActivity.show(it.context, itemBean.accountId ?: "")
                }
            }

            1 -> {
                //title
                holder.setText(R.id.title, itemBean.gameName + "·租用中")
                //count down time
                val countDownTimeView = holder.getView<TextView>(R.id.timeValue)
                //检测是否有正在执行的计时
                val timer = countDownTimeView.tag
                // Needed on both branches below: without it, a recycled view would keep an earlier
                // order's timer writing over the static text set when timingStop is true.
                if (timer != null && timer is CountDownTimer) {
                    timer.cancel()
                    if (timer is View.OnAttachStateChangeListener) countDownTimeView.removeOnAttachStateChangeListener(timer)
                }
                // Only an explicit true freezes the display; null or false starts a live
                // countdown.
                if (itemBean.timingStop == true) {
                    countDownTimeView.text =
                        getFormatDate4(itemBean.expireMilliSecond / 1000).toString()
                } else {
                    startCountDownTime(countDownTimeView, itemBean)
                }


                ClickUtils.applySingleDebouncing(holder.getView<View>(R.id.checkOrderBtn), 500L) {
                    OrderDetailActivity.jump(it.context, itemBean.orderNo ?: "")
                }
            }
        }
    }

    fun setEndCallback(callback: () -> Unit) {
        endCallBack = callback
    }
}
