/*
 * Binds one GameAccountBean into a card: cover, title, recharged amount, a rented mark, price
 * labels and tags. setData also makes the whole card clickable, recording behavior and trace
 * events before it opens the account detail page. updateAccountRentStatus refreshes only the
 * rented mark on a card that is already bound. Each optional view gets its visibility set on every
 * call, so a reused card keeps nothing from an earlier account.
 */
package com.calmevel.zubajie.page.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calmevel.zubajie.databinding.ViewAccountInfoBinding
import com.calmevel.zubajie.page.common.cbean.UserBehaviorEnum
import com.calmevel.zubajie.page.common.crepo.CommonRepo
import com.calmevel.zubajie.page.common.removeLastZero
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.trace.TraceManager
import com.calmevel.zubajie.trace.bean.TraceBean
import kotlin.jvm.JvmOverloads

class AccountInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created on first use, which is the first card click with pageType 1.
     */
    private val mCommonRepo: CommonRepo by lazy {
        CommonRepo()
    }

    /**
     * Inflated without attaching; init forces this lazy value and adds the root itself.
     */
    private val viewBinding by lazy {
        ViewAccountInfoBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
    }

    /** Shows the "renting" mark when the account is rented out now (rentStatus 1), as setData does. */
    fun updateAccountRentStatus(info: GameAccountBean) {
        viewBinding.flRenting.visibility = if (info.rentStatus == 1) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun setData(info: GameAccountBean, pageType: Int = 0, callback: (() -> Unit)? = null) {
        viewBinding.cvContent.run {
            // The listener captures this call's info and pageType, so each setData replaces the
            // previous target.
            setOnClickListener {
                // Only pageType 1 reports the two UserBehaviorEnum events; other page types send
                // just the trace.
                if(pageType == 1){
                    mCommonRepo.userBehaviorV2(UserBehaviorEnum.收藏页面点击精选的用户数uv)
                    mCommonRepo.userBehaviorV2(UserBehaviorEnum.收藏页面点击精选的用户数pv)
                }

                // A missing trace is sent as an empty string, while the detail page below gets
                // info.trace as is, possibly null.
                val bean = TraceBean(info.id,
                    TraceManager.TraceType.点击.bhvType,
                    "1",
                    info.trace ?: ""
                )
                TraceManager.addTrace(bean)
                AccountDetailActivity.show(this@AccountInfoView.context, info.id ?: "", info.trace)
            }
        }

        viewBinding.imgCover.load(info.gameImg)
        viewBinding.tvTitle.text = info.title
        // Null worth counts as zero, so the recharged label is hidden; e.g. worth 12.5 shows the
        // label built from removeLastZero(12.5).
        val worth = info.worth ?: 0f
        if (worth == 0f) {
            viewBinding.tvWorth.visibility = View.GONE
        } else {
            viewBinding.tvWorth.visibility = View.VISIBLE
            viewBinding.tvWorth.setText("已充值¥${info.worth?.let { removeLastZero(it) }}")
        }
        if (info.rentStatus == 1) {
            viewBinding.flRenting.visibility = View.VISIBLE
        } else {
            viewBinding.flRenting.visibility = View.GONE
        }
        //小时价为0则按天出租
        if ((info.priceHour ?: 0f) == 0f) {
            //如果按天出租，就只显示日租。不显示小时租
            viewBinding.tvPrice2.visibility = View.GONE
            viewBinding.tvPrice1.setUnit("/天")

            viewBinding.tvPrice1.setMoney(removeLastZero(info.price24))

            // The approximate hourly hint appears only in this daily-only branch; every other
            // branch hides it.
            if (!info.longPriceHour.isNullOrEmpty()) {
                viewBinding.tvPreHourPrice.visibility = View.VISIBLE
                viewBinding.tvPreHourPrice.text = "约¥" + "${info.longPriceHour}/时"
            } else {
                viewBinding.tvPreHourPrice.visibility = View.GONE
            }
        } else if ((info.price24 ?: 0f) == 0f) {
            viewBinding.tvPrice2.visibility = View.GONE
            viewBinding.tvPrice1.setUnit("/小时")
            viewBinding.tvPrice1.setMoney(removeLastZero(info.priceHour))
            viewBinding.tvPreHourPrice.visibility = View.GONE

        } else {
            // Both prices set, e.g. priceHour 2 and price24 30: tvPrice1 carries the hourly price
            // and tvPrice2 the daily one.
            viewBinding.tvPrice2.visibility = View.VISIBLE
            viewBinding.tvPrice1.setUnit("/小时")
            viewBinding.tvPrice1.setMoney(removeLastZero(info.priceHour))

            viewBinding.tvPrice2.setUnit("/天")
            viewBinding.tvPrice2.setMoney(removeLastZero(info.price24))
            viewBinding.tvPreHourPrice.visibility = View.GONE
        }

        viewBinding.homeTag.setData(info.labels)
    }
}
