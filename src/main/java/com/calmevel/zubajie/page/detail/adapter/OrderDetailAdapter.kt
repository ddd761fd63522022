/*
 * Binds the sections of an order detail page in a multi-type RecyclerView adapter, with one layout
 * per ItemType. convert dispatches on the holder's view type and reads each section's fields from
 * the OrderDetailBean wrapped in a MultiItemEntityBean. The status section drives a live clock:
 * startTiming either hands off to startCountDownTime, which runs a CountDownTimer and fires
 * onRefreshDataCallback when it ends, or starts a java.util.Timer whose StartTimingTask adds a
 * second to the shared startTime on each tick. Each running timer is kept in the TextView's tag so
 * a later bind can cancel it, and timingAttachListener parks and restarts the Timer as the view
 * leaves and rejoins the window. Operate buttons in the time section are built in code and report
 * clicks through the adapter's item-child click listener.
 */
package com.calmevel.zubajie.page.detail.adapter

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.jzvd.Jzvd

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.common.expand.isFloatEmpty
import com.calmevel.common.game.GameEnum
import com.calmevel.zhwmodule.extension.getFormatDate2
import com.calmevel.zhwmodule.extension.getFormatDate3
import com.calmevel.zhwmodule.utils.ResUtils
import com.calmevel.zubajie.page.common.ItemType
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.detail.widget.HireOrderWeekRentFaceTipsView
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.calmevel.zubajie.page.order.widget.JZMediaExo
import com.calmevel.zubajie.page.order.widget.JZVDStdVolume
import com.vallario.expand.dp
import com.vallario.expand.getResColor
import com.vallario.widget.button.AppButton
import com.vallario.widget.image.NetworkRoundImageView
import com.vallario.widget.widget.RoundTextView
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

import java.util.Timer
import java.util.TimerTask

import com.blankj.utilcode.util.ColorUtils as ColorResUtils

class OrderDetailAdapter : BaseMultiItemQuickAdapter<MultiItemEntityBean<OrderDetailBean>, BaseViewHolder>(null) {

    /**
     * Only the countdown's onFinish invokes this. When it is null, a finished countdown just shows
     * the zero text and nothing reloads.
     */
    var onRefreshDataCallback: (() -> Unit)? = null

    /** Sets the callback run when an order's countdown ends and the page should reload its data. */
    @JvmName("setOnRefreshDataCallbackListener")
    fun setOnRefreshDataCallback(callback: () -> Unit) {
        onRefreshDataCallback = callback
    }

    /**
     * Elapsed rental time in milliseconds, held once per adapter rather than once per view.
     * startTiming resets it on each status bind, every StartTimingTask tick adds 1000 to this same
     * value, and startCountDownTime reads it for its paused-face branch.
     */
    private var startTime = 0L

    /**
     * Maps each ItemType ordinal to its layout. convert switches on the same ordinals, so an item
     * whose type has no entry here has no layout to inflate.
     */
    init {
        addItemType(ItemType.订单详情订单状态.ordinal, R.layout.item_order_detail_order_status)
        addItemType(ItemType.订单详情时间信息.ordinal, R.layout.item_order_detail_time_info)
        addItemType(ItemType.订单详情上号指引.ordinal, R.layout.item_order_detail_login_guide)
        addItemType(ItemType.订单详情价格信息.ordinal, R.layout.item_order_detail_account_price)
        addItemType(ItemType.订单详情订单信息.ordinal, R.layout.item_order_detail_order_info)
        addItemType(ItemType.订单详情退款信息.ordinal, R.layout.item_order_detail_refund_info)
        addItemType(ItemType.订单详情上号方式.ordinal, R.layout.item_order_detail_login_type)
        addItemType(ItemType.订单详情帐号密码.ordinal, R.layout.item_order_detail_account_pass)
        addItemType(ItemType.订单详情人脸状态.ordinal, R.layout.item_order_detail_face_status)
        addItemType(ItemType.占位10.ordinal, R.layout.item_placeholder_10)
        addItemType(ItemType.占位20.ordinal, R.layout.item_placeholder_20)
    }

    /**
     * Cancels any CountDownTimer left in the view's tag before deciding what to show, so a rebound
     * recycled view never has two countdowns writing to it. It must run after startTime is set,
     * because the paused-face branch formats startTime.
     */
    private fun startCountDownTime(countDownTimeTv: TextView, item: OrderDetailBean) {
        (countDownTimeTv.tag as? CountDownTimer)?.cancel()
        // When the face info reports timeStop, a fixed elapsed-time text replaces the countdown
        // and no timer starts, so onRefreshDataCallback cannot fire from this view.
        if (item.zhwOrderInfo != null && item.zhwOrderInfo?.faceInfo != null && item.zhwOrderInfo?.faceInfo!!.timeStop) {
            countDownTimeTv.text = "已使用 ${getFormatDate3(startTime / 1000)}"
            return
        }
        // Counts down expireMilliSecond with a one-second tick. For example, 90_000 ms gives
        // onTick roughly once a second, passing the remaining seconds to getFormatDate2; then
        // onFinish writes the zero text and asks the page to reload.
        object : CountDownTimer(item.expireMilliSecond, 1000) {
            override fun onFinish() {
                countDownTimeTv.text = "剩余:00:00:00"
                onRefreshDataCallback?.invoke()
            }

            override fun onTick(millisUntilFinished: Long) {
                countDownTimeTv.text = "剩余:${getFormatDate2(millisUntilFinished / 1000)}"
            }
        }.run {
            this.start()
            // The timer is kept in the tag so the next startCountDownTime or startTiming on this
            // view can find and cancel it.
            countDownTimeTv.tag = this
        }
    }

    /**
     * The status item calls it for orders in status 1: the remaining time counts down, or, while
     * the rental clock is paused (timingStop), the "已使用" elapsed time counts up from the time used.
     */
    private fun startTiming(countDownTimeTv: TextView, item: OrderDetailBean) {
        (countDownTimeTv.tag as? CountDownTimer)?.cancel()
        (countDownTimeTv.tag as? Timer)?.cancel()
        // Time used is the whole rental length minus what remains, clamped at zero. For example,
        // wholeRentHour 2 and expireMilliSecond 1_800_000 give 7_200_000 - 1_800_000 = 5_400_000
        // ms, which is formatted as 5400 seconds. A null wholeRentHour counts as 0, so the result
        // is 0.
        startTime = maxOf(0L, (item.wholeRentHour ?: 0) * 3_600_000L - item.expireMilliSecond)
        if (item.timingStop == true) {
            countDownTimeTv.text = "已使用 ${getFormatDate3(startTime / 1000)}"
            // The first tick comes after one second, then one every second. The Timer goes into
            // the tag so the next bind or a detach can cancel it.
            countDownTimeTv.tag = Timer().apply { schedule(StartTimingTask(this@OrderDetailAdapter, countDownTimeTv), 1000L, 1000L) }
            // Removing before adding keeps a view that is bound many times from holding the same
            // listener more than once.
            countDownTimeTv.removeOnAttachStateChangeListener(timingAttachListener)
            countDownTimeTv.addOnAttachStateChangeListener(timingAttachListener)
        } else {
            startCountDownTime(countDownTimeTv, item)
        }
    }

    /** Marks a status view whose elapsed-time Timer was stopped while the view was detached. */
    private object PausedTiming

    /** Stops a status view's elapsed-time Timer while the view is off the window, and starts it again when it returns. */
    private val timingAttachListener = object : View.OnAttachStateChangeListener {
        // A cancelled java.util.Timer cannot be scheduled again, so the tag is swapped for the
        // PausedTiming marker instead of keeping the dead Timer.
        override fun onViewDetachedFromWindow(v: View) {
            (v.tag as? Timer)?.let {
                it.cancel()
                v.tag = PausedTiming
            }
        }

        override fun onViewAttachedToWindow(v: View) {
            // An identity check against the marker. A view whose tag holds a CountDownTimer or
            // nothing is left alone, so only views paused by a detach get a new Timer.
            if (v.tag === PausedTiming) {
                v.tag = Timer().apply { schedule(StartTimingTask(this@OrderDetailAdapter, v as TextView), 1000L, 1000L) }
            }
        }
    }

    /**
     * Runs on the Timer's background thread and posts each tick to the UI thread, because the
     * TextView may only be changed there. It increments the adapter's startTime, so every running
     * task advances the same counter.
     */
    private class StartTimingTask(private val adapter: OrderDetailAdapter, private val textView: TextView) : TimerTask() {
        override fun run() {
            ThreadUtils.runOnUiThread {
                try {
                    adapter.startTime += 1000L
                    textView.text = "已使用 ${getFormatDate3(adapter.startTime / 1000)}"
                } catch (e: Exception) {
                    e.printStackTrace()
                    textView.text = "已使用 00时00分00秒"
                }
            }
        }
    }

    /**
     * Builds one 72×26 dp button with 12 dp right and bottom margins and appends it to parent, so
     * callers must clear parent first to avoid duplicates. isEnable only picks colours. When true,
     * the button uses the secondary colour, filled or outlined according to the
     * order_detail_dynamic_button_is_solid boolean resource. When false, it gets a c_DDDDDD
     * border. Either way a click goes to onItemChildClickListener with the button as the view, so
     * listeners tell buttons apart by btnId.
     */
    private fun addOperateButton(parent: ViewGroup, btnId: Int, position: Int, btnText: String, isEnable: Boolean) {
        AppButton(context).apply {
            text = btnText
            val layoutParam = ViewGroup.MarginLayoutParams(72.dp, 26.dp)
            layoutParam.setMargins(0, 0, 12.dp, 12.dp)
            id = btnId
            layoutParams = layoutParam
            radius = 14f.dp
            borderWidth = 1f.dp
            if (isEnable) {
                if (context.resources.getBoolean(R.bool.order_detail_dynamic_button_is_solid)) {
                    borderColor = context.getResColor(R.color.order_detail_secondary_color)
                    setTextColor(context.getResColor(R.color.order_detail_secondary_text_color))
                    setViewBackgroundColorRes(R.color.order_detail_secondary_color)
                } else {
                    borderColor = context.getResColor(R.color.order_detail_secondary_color)
                    setTextColor(context.getResColor(R.color.order_detail_secondary_color))
                    setViewBackgroundColorRes(R.color.white)
                }
            } else {
                borderColor = context.getResColor(R.color.c_DDDDDD)
                setTextColor(context.getResColor(R.color.black_80))
                setViewBackgroundColorRes(R.color.white)
            }
            setOnClickListener {
                onItemChildClickListener?.onItemChildClick(this@OrderDetailAdapter, it, position)
            }
        }.also {
            parent.addView(it)
        }
    }

    /**
     * Sets every view a section uses on each bind, because holders are recycled and keep whatever
     * the previous item left. The layout position is read once and handed to the operate buttons
     * as their click position.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<OrderDetailBean>) {
        val layoutPosition = holder.layoutPosition
        val data = item.t
        when (holder.itemViewType) {
            ItemType.订单详情订单状态.ordinal -> {
                // topSpace starts hidden; only statuses 2, 3 and the else branch show it again.
                holder.setGone(R.id.topSpace, true)
                // extendData 1 selects fixed texts with the right button shown, and starts no
                // timer.
                if (item.extendData == 1) {//下单成功

                    holder.setText(R.id.status, "下单成功")
                    holder.setText(R.id.statusTips, "请参考上号指引尽快上号")

                    holder.setGone(R.id.rightBtn, false)
                    holder.setText(R.id.rigthText, "订单详情")
                    holder.setGone(R.id.topSpace, true)
                } else {//其他的非下单成功

                    holder.setGone(R.id.rightBtn, true)
                    // Status 1 starts the live clock. Status 2 and any unlisted status show the
                    // same 租号结束 text in black_80, and status 3 differs only in its wording.
                    when (data.orderStatus) {
                        1 -> {
                            holder.setGone(R.id.statusTips, false)
                            holder.getView<TextView>(R.id.statusTips).run {
                                // Status 1 is an active rental; its time text is driven by
                                // startTiming.
                                startTiming(this, data)

                                holder.setGone(R.id.topSpace, true)
                                holder.setTextColor(R.id.statusTips, this@OrderDetailAdapter.context.getResColor(R.color.order_detail_in_text_color, 90))

                                holder.getView<TextView>(R.id.status).run {
                                    text = "租号中"
                                    setTextColor(this@OrderDetailAdapter.context.getResColor(R.color.order_detail_in_text_color))
                                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                                }
                            }
                        }
                        2 -> {
                            holder.setGone(R.id.topSpace, false)
                            holder.setGone(R.id.statusTips, true)
                            holder.getView<TextView>(R.id.status).run {
                                text = "租号结束"
                                setTextColor(this@OrderDetailAdapter.context.getResColor(R.color.black_80))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                            }
                        }
                        3 -> {
                            holder.setGone(R.id.topSpace, false)
                            holder.setGone(R.id.statusTips, true)
                            holder.getView<TextView>(R.id.status).run {
                                text = "已撤单"
                                setTextColor(this@OrderDetailAdapter.context.getResColor(R.color.black_80))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                            }
                        }
                        else -> {
                            holder.setGone(R.id.topSpace, false)
                            holder.setGone(R.id.statusTips, true)
                            holder.getView<TextView>(R.id.status).run {
                                text = "租号结束"
                                setTextColor(this@OrderDetailAdapter.context.getResColor(R.color.black_80))
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                            }
                        }
                    }
                }
            }
            ItemType.订单详情时间信息.ordinal -> {
                holder.setText(R.id.startTimeHour, data.orderStartHour)
                holder.setText(R.id.startTimeDay, data.orderStartDate)
                holder.setText(R.id.endTimeHour, data.orderEndHour)
                holder.setText(R.id.endTimeDay, data.orderEndDate)
                holder.setText(R.id.totalHour, "${data.wholeRentHour}小时")

                // The order tips line shows only for status 1.
                holder.setGone(R.id.orderTips, data.orderStatus != 1)//是否租号中
                holder.getView<LinearLayout>(R.id.operateBtnLayout).run {
                    // Buttons are created anew on every bind, so the old ones are removed first;
                    // without this a recycled row would keep stacking buttons.
                    removeAllViews()
                    // extendData 1 leaves the row empty; otherwise only status 1 gets buttons.
                    if (item.extendData == 1) {
                    } else {
                        when (data.orderStatus) {
                            1  //（租号中）
                            -> {
                                // The customer service and renew buttons exclude each other on
                                // reletOption. For example, reletOption 1 with a null
                                // orderDownType yields after-sale then renew, while reletOption 0
                                // with orderDownType 2 yields customer service alone.
                                if (data.reletOption != 1) {
                                    addOperateButton(this, R.id.orderCustomerService, layoutPosition, "咨询客服", false)
                                }
                                if ((data.orderDownType ?: 0) == 0) {
                                    addOperateButton(this, R.id.orderApplyAfterSale, layoutPosition, "申请售后", false)
                                }
                                if (data.reletOption == 1) {
                                    addOperateButton(this, R.id.orderRenew, layoutPosition, "续租账号", true)
                                }
                            }
                        }
                    }
                }
            }
            ItemType.订单详情上号指引.ordinal -> {
                //TAG：1.展开；0.收起
                val mArrows = holder.getView<View>(R.id.arrows)
                // The expanded state lives in mConnect's tag as the string "1" or "0", seeded from
                // extendData, so the click handler can toggle it without touching the item.
                val mConnect = holder.getView<View>(R.id.connect)
                mConnect.visibility = if (item.extendData == 1) View.VISIBLE else View.GONE
                mConnect.tag = item.extendData.toString()
                if (item.extendData == 1) {

                    // -90 degrees marks the expanded arrow and 90 the collapsed one; the click
                    // handler uses the same pair.
                    mArrows.rotation = -90f
                } else {

                    mArrows.rotation = 90f
                }
                //收起、展开
                holder.getView<View>(R.id.expandBtn).setOnClickListener {
                    // Collapsing pauses the player through Jzvd and expanding resumes it, so a
                    // hidden guide does not keep playing.
                    if (mConnect.tag?.toString() == "1") {
                        mConnect.visibility = View.GONE
                        mConnect.tag = "0"
                        mArrows.rotation = 90f

                        Jzvd.goOnPlayOnPause()
                    } else {
                        mConnect.visibility = View.VISIBLE
                        mConnect.tag = "1"
                        mArrows.rotation = -90f

                        Jzvd.goOnPlayOnResume()
                    }
                }
                // Type 20 shows the video, the guide banners and a three-line tip. Every other
                // type hides those views and writes a two-line tip.
                when (data.accountStartType) {
                    20 -> {
                        //差异化上号指引
                        holder.setGone(R.id.videoTips, TextUtils.isEmpty(data.jcVideo))
                        // Stored playback progress is cleared before setUp, so the guide video is
                        // not resumed from an earlier position.
                        Jzvd.clearSavedProgress(context, null)
                        holder.setGone(R.id.videoPlayer, TextUtils.isEmpty(data.jcVideo))

                        holder.getView<JZVDStdVolume>(R.id.videoPlayer).run {
                            // With no jcVideo the player is hidden and never set up, though the
                            // thumbnail is still loaded below.
                            if (! TextUtils.isEmpty(data.jcVideo)) {
                                //进行播放视频
                                setUp(
                                    data.jcVideo,
                                    "",
                                    0,
                                    JZMediaExo::class.java
                                )
                                clipToOutline = true
                                //执行播放
                                startVideo()
                            }
                            // A null jcImage becomes an empty string before it reaches
                            // GlideManager.
                            GlideManager.loadRoundImage(data.jcImage ?: "", thumbImageView, 6)
                        }

                        SpanUtils.with(holder.getView<TextView>(R.id.rentTipsDetail))
                            .append("1. 启动游戏后请先退出之前登录的游戏账号")
                            .appendLine()
                            .append("2. 禁止使用外挂及第三方插件，违规将面临罚款、限制租号等处罚，平台保留使用法律途径解决相关争议的权利。")
                            .appendLine()
                            .append("3. 若出现验证弹窗，请参照下方图示：点击「开始验证」，打开方式选「${AppUtils.getAppName()}-仅此一次」")
                            .create()

                        holder.setGone(R.id.tipsBanner, false)
                        //获取banner列表
                        holder.getView<Banner>(R.id.tipsBanner).run {
                            setIndicator(
                                IndicatorView(this@OrderDetailAdapter.context)
                                    .setIndicatorColor(ContextCompat.getColor(this@OrderDetailAdapter.context, R.color.white))
                                    .setIndicatorSelectorColor(this@OrderDetailAdapter.context.getResColor(R.color.primaryColor))
                            )
                            // The tips banner shows these two bundled drawables and turns every
                            // 3000 ms.
                            val icons = arrayListOf<Int>(R.drawable.img_scan_guide1, R.drawable.img_scan_guide2)
                            adapter = BannerImageAdapter().apply { addData(icons) }

                            setRoundCorners(4f.dp)
                            isAutoPlay = true
                            setAutoTurningTime(3 * 1000L)
                            startTurning()
                        }

                        // peaceTips and its banner show only when gameId matches GameEnum.和平精英's
                        // id. Otherwise the banner's turning is stopped, so a hidden banner does
                        // not keep cycling.
                        holder.setGone(R.id.peaceTips, item.t.gameId != GameEnum.和平精英.id)
                        if (item.t.gameId == GameEnum.和平精英.id) {
                            holder.getView<Banner>(R.id.peaceBanner).run {
                                setIndicator(
                                    IndicatorView(this@OrderDetailAdapter.context)
                                        .setIndicatorColor(ContextCompat.getColor(this@OrderDetailAdapter.context, R.color.white))
                                        .setIndicatorSelectorColor(this@OrderDetailAdapter.context.getResColor(R.color.primaryColor))
                                )
                                // Images come from ResUtils.getDeviceFaceTipsUrl rather than from
                                // bundled drawables.
                                adapter = BannerImageAdapter().apply { addData(ResUtils.getDeviceFaceTipsUrl()) }
                                setRoundCorners(4f.dp)
                                isAutoPlay = true
                                setAutoTurningTime(3 * 1000L)
                                startTurning()
                            }
                        } else {
                            holder.getView<Banner>(R.id.peaceBanner).run {
                                stopTurning()
                            }
                        }
                    }
                    else -> {
                        // Hides every view that only type 20 fills.
                        holder.setGone(R.id.videoTips, true)
                        holder.setGone(R.id.tipsBanner, true)
                        holder.setGone(R.id.peaceTips, true)
                        SpanUtils.with(holder.getView<TextView>(R.id.rentTipsDetail))
                            .run {
                                // Only the first line depends on the type. Types 1, 10 and 9 have
                                // their own text, and any other type gets the generic first line
                                // that type 20 also opens with.
                                when (data.accountStartType) {
                                    1
                                    -> append("1. 请复制本页面的“账号”和“密码”，前往游戏内登录；")
                                    10
                                    -> append("1. 该游戏为「快速上号」方式，启动游戏自动上号，无需输入账号密码；")
                                    // SpanUtils applies setForegroundColor to the span just
                                    // appended, so only the " WiFi " segment is coloured c_ff3022.
                                    9//云游戏
                                    -> append("1. 云游戏对网络要求较高，请在")
                                        .append(" WiFi ").setForegroundColor(ColorResUtils.getColor(R.color.c_ff3022))
                                        .append("稳定环境下体验。若游戏中出现卡顿现象，可尝试调整网络或降低游戏配置；")
                                    else -> append("1. 启动游戏后请先退出之前登录的游戏账号")
                                }
                            }
                            .appendLine()
                            .append("2. 禁止使用外挂及第三方插件，违规将面临罚款、限制租号等处罚，平台保留使用法律途径解决相关争议的权利。")
                            .create()
                    }
                }
            }
            ItemType.订单详情价格信息.ordinal -> {
                holder.getView<NetworkRoundImageView>(R.id.accountHeader).load(item.t?.collectPicUrl)
                //订单详情顶部大标题是accountTitle
                holder.setText(R.id.accountTitle, item.t?.accountTitle ?: "")
                holder.setText(R.id.serviceInfo, "${item.t.gameName}-${item.t.serverName}")
                // A null wholeTotalFee prints as an empty string, so the price shows "¥" with no
                // number rather than "¥null".
                val priceInfoFormat = "${item.t.wholeTotalFee ?: ""}"
                holder.setText(R.id.priceInfo, "租${item.t.wholeRentHour}小时 ¥$priceInfoFormat")

                holder.setGone(R.id.rentHourView, data.orderStatus != 1)

                holder.setText(R.id.rentHour, "${data.wholeRentHour}小时")

                // Outside status 1, a single total price line is shown. During status 1, the
                // first-rental and relet fee lines take its place, each hidden when isFloatEmpty
                // judges its value empty, with null passed as an empty string.
                if (item.t.orderStatus != 1) {//是否租号中
                    holder.setGone(R.id.firstRentView, true)
                    holder.setGone(R.id.relRentView, true)
                    holder.setGone(R.id.rentPriceView, false)
                    holder.setText(R.id.rentPrice, "¥$priceInfoFormat")
                } else {
                    holder.setGone(R.id.firstRentView, isFloatEmpty(data.firstRentalFee ?: ""))
                    holder.setText(R.id.firstRent, "¥${data.firstRentalFee}")

                    holder.setGone(R.id.relRentView, isFloatEmpty(data.relRentalFee ?: ""))
                    holder.setText(R.id.relRent, "¥${data.relRentalFee}")

                    holder.setGone(R.id.rentPriceView, true)
                }

                // Each discount line is hidden by the bean's flag for that fee; its text is
                // written either way.
                holder.setGone(R.id.hourDiscountsView, data.isWholeTimeRentalFeeEmpty)
                holder.setText(R.id.hourDiscounts, "-¥${data.wholeTimeRentalFee}")

                holder.setGone(R.id.redDiscountsView, data.isWholeCouponFeeEmpty)
                holder.setText(R.id.redDiscounts, "-¥${data.wholeCouponFee}")

                holder.setText(R.id.payPrice, "${data.wholeRealFee}")
            }
            ItemType.订单详情订单信息.ordinal -> {
                holder.setText(R.id.orderNo, item.t?.orderNo ?: "")
                holder.setText(R.id.createTime, item.t?.createTime ?: "")
                // A null or non-positive settlementTime hides the stop time row; the text is still
                // formatted, from 0 ms.
                holder.setGone(R.id.stopTimeView, (item.t?.settlementTime ?: 0L) <= 0L)
                holder.setText(R.id.stopTime, TimeUtils.millis2String(item.t?.settlementTime ?: 0L))
            }
            ItemType.订单详情退款信息.ordinal -> {
                val title = holder.getView<TextView>(R.id.title)
                val desc = holder.getView<TextView>(R.id.desc)
                //是否存在退款
                if ((data?.wholeRefundFee ?: 0f) > 0f) {
                    SpanUtils.with(title).append("订单退款").append("¥${data?.wholeRefundFee}")
                        .setForegroundColor(ColorResUtils.getColor(R.color.c_ff3022))
                        .append(" 退回至钱包余额").create()
                } else {
                    when (data.complaintHandleStatus) {
                        1 -> title.text = "退款待处理"
                        2 -> SpanUtils.with(title).append("订单退款").append("¥${data.wholeRefundFee}")
                            .setForegroundColor(ColorResUtils.getColor(R.color.c_ff3022)).append(" 退回至钱包余额").create()
                        3 -> title.text = "退款已驳回"
                    }
                }
                desc.text = data?.refundReason ?: ""
                // The arrow shows only when there is a refund reason.
                holder.setGone(R.id.arrows, TextUtils.isEmpty(data?.refundReason))
            }
            ItemType.订单详情上号方式.ordinal -> {
                // loginTypeTips starts hidden and only type 9 shows it; types other than 1, 20, 10
                // and 9 leave the tag and description unchanged.
                holder.setGone(R.id.loginTypeTips, true)
                when (data?.accountStartType) {
                    1 -> {
                        val mTag = holder.getView<RoundTextView>(R.id.loginTypeTag)
                        mTag.text = "账密登录"
                        mTag.setViewBackgroundColorRes(R.color.c_FF7300)
                        holder.setText(R.id.loginTypeDesc, "启动游戏后使用明文账号密码上号")
                    }
                    20 -> {
                        val mTag = holder.getView<RoundTextView>(R.id.loginTypeTag)
                        mTag.text = "本机上号"
                        mTag.setViewBackgroundColorRes(R.color.c_FF7300)
                        val mDesc = "自己手机扫码上号，超清画质不卡顿、体验佳"
                        holder.setText(R.id.loginTypeDesc, mDesc)
                    }
                    10//上号器快速上号：启动游戏后，会自动帮助您上号
                    -> {
                        val mTag = holder.getView<RoundTextView>(R.id.loginTypeTag)
                        mTag.text = "快速上号"
                        mTag.setViewBackgroundColorRes(R.color.c_298CFF)
                        holder.setText(R.id.loginTypeDesc, "上号器启动游戏自动上号")
                    }
                    9//特殊游戏--云游戏
                    -> {
                        val mTag = holder.getView<RoundTextView>(R.id.loginTypeTag)
                        mTag.text = "云游戏"
                        mTag.setViewBackgroundColorRes(R.color.c_298CFF)
                        holder.setText(R.id.loginTypeDesc, "无需安装游戏·一键上号·即点即玩")
                        holder.setGone(R.id.loginTypeTips, false)
                        holder.getView<TextView>(R.id.loginTypeTips).run {
                            SpanUtils.with(this as TextView)
                                .append("1. 若游戏中出现卡顿现象，建议调整网络环境或切换画质")
                                .appendLine()
                                .append("2. 若上号失败可返回APP点击「启动游戏」重试")
                                .create()
                        }
                    }
                }
            }
            ItemType.订单详情帐号密码.ordinal -> {
                // A null order info or passInfo passes null to both fields.
                var model = item.t?.zhwOrderInfo?.passInfo
                holder.setText(R.id.account, model?.accountNo)
                holder.setText(R.id.pass, model?.pass)
            }
            ItemType.订单详情人脸状态.ordinal -> {
                holder.getView<HireOrderWeekRentFaceTipsView>(R.id.weekRentFaceTipsView).run {
                    // faceInfo may be null here; the view receives it as it is.
                    setData(item.t.zhwOrderInfo?.faceInfo)
                }
            }
        }

    }
}
