/*
 * Renders a compact account card from a GameAccountBean. Assigning accountBean fills in the title,
 * cover, hour and day prices, badges and a status mask, and dims the card when the account is off
 * the shelf. The binding is inflated lazily into this FrameLayout on first access, which happens
 * in init when the click handler is attached. A tap goes to the listener from
 * setOnItemClickListener if one is set; otherwise it opens AccountDetailActivity for the current
 * bean's id.
 */
package com.calmevel.zubajie.page.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.calmevel.zubajie.databinding.ViewAccountDetailItemSimpleBinding
import com.calmevel.zubajie.extension.isVisibility
import com.calmevel.zubajie.page.common.removeLastZero
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.home.bean.GameAccountBean

class AccountSimpleDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The setter configures the views before storing the field. Setting null skips config, so the
     * views keep showing the previous bean while the field is cleared, and a later tap with no
     * listener then does nothing.
     */
    var accountBean: GameAccountBean? = null
        set(value) {
            value?.let {
                config(it)
            }
            field = value
        }

    private var onClickListener: OnClickListener? = null


    private val viewBinding: ViewAccountDetailItemSimpleBinding by lazy {
        ViewAccountDetailItemSimpleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        viewBinding.clContent.setOnClickListener {
            // onClick returns Unit, which is non-null, so the fallback runs only when no listener
            // is set. A null id opens the detail page with an empty string.
            onClickListener?.onClick(it) ?: run {
                accountBean?.run {
                    AccountDetailActivity.show(context, id ?: "")
                }
            }
        }
    }

    private fun config(bean: GameAccountBean) {
        // rent status -1: taken off the shelf
        if (bean.rentStatus != -1) {
            viewBinding.clContent.alpha = 1f
        } else {
            viewBinding.clContent.alpha = 0.5f
        }
        // remarkTitle wins over title only when it is non-null and non-empty.
        if ((bean.remarkTitle ?: "").isNotEmpty()) {
            viewBinding.tvTitle.text = bean.remarkTitle
        } else {
            viewBinding.tvTitle.text = bean.title
        }
        viewBinding.imgCover.load(bean.collectPicUrl)
        // Each price row is hidden when its price is null; otherwise it is shown with its unit and
        // the value passed through removeLastZero.
        if (bean.priceHour != null) {
            viewBinding.llHourPrice.visibility = View.VISIBLE
            viewBinding.llHourPrice.setUnit("/时")
            viewBinding.llHourPrice.setMoney(removeLastZero(bean.priceHour))
        } else {
            viewBinding.llHourPrice.visibility = View.GONE
        }
        if (bean.price24 != null) {
            viewBinding.llDayPrice.visibility = View.VISIBLE
            viewBinding.llDayPrice.setUnit("/天")
            viewBinding.llDayPrice.setMoney(removeLastZero(bean.price24))
        } else {
            viewBinding.llDayPrice.visibility = View.GONE
        }

        // The coupon badge shows only when useCoupon is 1 and the bean is not a footprint entry.
        viewBinding.userCoupon.isVisibility(bean.useCoupon != null && bean.useCoupon == 1 && !bean.isFootPrint)

        viewBinding.imgCloud.visibility = if (bean.cloud != null && bean.cloud == 1) VISIBLE else GONE

        viewBinding.tvArea.isVisibility(!bean.highlights.isNullOrEmpty())
        viewBinding.tvArea.text = bean.highlights
        // The mask names statuses -1, 1 and 7; status 0 and any unlisted status hide it.
        when (bean.rentStatus) {
            -1 -> {
                viewBinding.tvMask.visibility = VISIBLE
                viewBinding.tvMask.text = "已下架"
            }
            1 -> {
                viewBinding.tvMask.visibility = View.VISIBLE
                viewBinding.tvMask.text = "租用中"
            }
            7 -> {
                viewBinding.tvMask.visibility = View.VISIBLE
                viewBinding.tvMask.text = "维护中"
            }
            0 -> {
                viewBinding.tvMask.visibility = View.GONE
            }
            else -> {
                viewBinding.tvMask.visibility = View.GONE
            }
        }
    }

    fun setOnItemClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

}
