/*
 * Builds one long-rent package row for the coupon dialog in code, filling the title, the price and
 * an hourly-price hint from constructor arguments.
 */
package com.calmevel.zubajie.page.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calmevel.zubajie.databinding.ViewCouponLongRentItemBinding
import com.vallario.expand.getDp

class LongRentItemView(
    context: Context,
    val title: String,
    val price: String,
    subPrice: String,
    isLast: Boolean
) : FrameLayout(context) {
    /**
     * The binding is inflated without a parent and then attached in init with explicit params, so
     * the XML root's layout params are not used.
     */
    val viewBinding by lazy { ViewCouponLongRentItemBinding.inflate(LayoutInflater.from(context)) }

    init {
        // Every row is 32 tall. All rows except the last get a 10 bottom margin, so the list has
        // no trailing gap.
        val params = if (isLast) {
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(32)).apply { setMargins(0, 0, 0, 0) }
        } else {
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(32)).apply { setMargins(0, 0, 0, getDp(10)) }
        }
        addView(viewBinding.root, params)
        viewBinding.title.text = title
        viewBinding.price.setMoney(price)
        // The hourly price is wrapped as text. For example, subPrice "12" displays "(¥12/小时)".
        viewBinding.subPrice.text = "(¥$subPrice/小时)"
    }
}
