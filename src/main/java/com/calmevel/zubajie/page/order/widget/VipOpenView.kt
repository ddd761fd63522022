/*
 * Builds the VIP purchase panel of the order confirmation page and records whether the user ticked
 * it. setData fills prices, a horizontal list of non-type-1 red packets and a summary line. It
 * then stores the usable coupon with the largest couponMoney. Tapping priceLayout flips the tick
 * and calls openVip, after which callers read isOpen and getCurrentCoupon.
 */
package com.calmevel.zubajie.page.order.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.expand.toPrice
import com.calmevel.zubajie.H5Address
import com.calmevel.zubajie.databinding.ViewOpenVipBinding
import com.calmevel.zubajie.page.order.adapter.VipRedPacketAdapter
import com.calmevel.zubajie.page.order.bean.ConfirmOrderBean
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.calmevel.zubajie.page.order.util.CouponUtils
import com.calmevel.zubajie.router.RouteTo
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.expand.getDp
import com.vallario.expand.removeAllItemDecoration
import com.blankj.utilcode.util.ColorUtils as ColorUtil
import java.math.BigDecimal

class VipOpenView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val viewBinding: ViewOpenVipBinding by lazy {
        ViewOpenVipBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Starts false, is inverted by every tap on priceLayout and is not reset by setData.
     */
    private var mIsOpenVip = false

    /**
     * The usable coupon with the largest couponMoney from the last setData, or null when none is
     * usable.
     */
    private var currentUserCoupon: CouponBean? = null

    fun getCurrentCoupon() = currentUserCoupon

    fun isOpen() = mIsOpenVip
    fun setData(data: ConfirmOrderBean, openVip: () -> Unit) {
        val memberOrderVo = data.memberOrderVo
        viewBinding.agreement.text = "《会员服务协议》"
        viewBinding.agreement.setOnClickListener { RouteTo.baseAppWeb(H5Address.VIP_PROTOCOL) }
        viewBinding.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        viewBinding.originalPrice.text = "¥${data.memberOrderVo?.price.toString().toPrice()}"
        viewBinding.money.setMoney(data.memberOrderVo?.realPrice.toString().toPrice())
        // Red-packet saving is price minus realPrice in BigDecimal, cut down to two decimals with
        // no rounding. For example, 30 and 19.999 give 10.00. A null price counts as 0.
        val redPrice =
            BigDecimal((memberOrderVo?.price ?: 0).toString()).subtract(
                BigDecimal((memberOrderVo?.realPrice ?: 0).toString())
            ).setScale(2, BigDecimal.ROUND_DOWN).toDouble().toPrice()
        viewBinding.redPacketPrice.text = "惊喜红包减${redPrice}元"

        viewBinding.redPacketContent.apply {
            // A new DividerDecoration is added on every call, so clearing first keeps spacing from
            // piling up across repeated setData calls.
            removeAllItemDecoration()
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val adapter = VipRedPacketAdapter()
            // Only coupons whose type is not 1 go into this list.
            adapter.setList(
                data.memberOrderVo?.userDiamondCouponVoList?.filter { it.type != 1 }
                    ?.toMutableList() ?: ArrayList()
            )
            adapter.removeAllFooterView()
            // With more than four packets, a zero-height footer as wide as priceLayout is added.
            // post defers reading that width until the pending layout pass has run.
            if (adapter.data.size > 4) {
                viewBinding.priceLayout.post {
                    adapter.addFooterView(View(context).apply {
                        layoutParams =
                            ViewGroup.LayoutParams(viewBinding.priceLayout.width, 0.getDp())
                    }, 0, 0)
                }
            }

            this.adapter = adapter
            DividerDecoration.builder(context)
                .asSpace()
                .size(8.getDp())
                .showSideDividers()
                .showFirstDivider()
                .showLastDivider()
                .build()
                .addTo(this)
        }

        // Summary amount is discountPrice plus redPacketPrice, with each null read as "0".
        val userVip = (memberOrderVo?.discountPrice?.toString() ?: "0").toBigDecimal()
            .add((data.memberOrderVo?.redPacketPrice?.toString() ?: "0").toBigDecimal()).toDouble()
            .toPrice()

        // Fills couponMoney in place on usable type-1 coupons. This must run before the
        // maxByOrNull calls below, which rank by couponMoney.
        data.memberOrderVo?.userDiamondCouponVoList?.filter { it.canUse }?.forEach {
            if (it.type == 1) {
                it.couponMoney = CouponUtils.calculateDiscountMoney(it, data)
            }
        }
        // Largest couponMoney among usable coupons, with null read as 0F. Gives 0 when no coupon
        // is usable.
        val userRedPacket =
            data.memberOrderVo?.userDiamondCouponVoList?.filter { it.canUse }?.maxByOrNull {
                it.couponMoney ?: 0F
            }?.couponMoney ?: 0

        currentUserCoupon =
            data.memberOrderVo?.userDiamondCouponVoList?.filter { it.canUse }?.maxByOrNull {
                it.couponMoney ?: 0F
            }

        SpanUtils.with(viewBinding.desc)
            .append("每月可享")
            .append("${userVip}元")
            .setBold()
            .append("优惠，本单立减")
            .append("${userRedPacket}元")
            .setBold()
            .setForegroundColor(ColorUtil.getColor(R.color.c_F5222D))
            .create()

        // The flag and icon change before openVip runs, so the callback already sees the new
        // isOpen value.
        viewBinding.priceLayout.setOnClickListener {
            mIsOpenVip = mIsOpenVip.not()
            viewBinding.checkIcon.setImageResource(if (mIsOpenVip) R.drawable.ic_select else R.drawable.ic_select_un)
            openVip()
        }
    }

}
