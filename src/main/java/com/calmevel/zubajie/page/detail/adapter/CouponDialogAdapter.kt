/*
 * Renders the coupon dialog as one multi-type list whose rows are CouponDialogItemBean values. The
 * bean's ItemType ordinal chooses both the layout registered in init and the branch in convert.
 * Each branch casts the untyped data to the class it expects, so the code building the list must
 * pair each ItemType with the matching payload: a title object, an AccountDetailBean or a
 * CouponBean. Placeholder rows have no branch and show their fixed-height layout unchanged.
 */
package com.calmevel.zubajie.page.detail.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.common.expand.toPrice
import com.calmevel.zubajie.page.common.ItemType
import com.calmevel.zubajie.page.common.removeLastZero
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.order.bean.CouponBean

class CouponDialogAdapter : BaseMultiItemQuickAdapter<CouponDialogItemBean, BaseViewHolder>(null) {
    /**
     * Layouts are keyed by enum ordinal, the same value CouponDialogItemBean reports as itemType,
     * so the registration and the bean stay in step.
     */
    init {
        addItemType(ItemType.分组标题.ordinal, R.layout.item_coupon_title)
        addItemType(ItemType.套餐优惠信息.ordinal, R.layout.item_coupon_activity_info)
        addItemType(ItemType.优惠券.ordinal, R.layout.itemview_coupon_list)
        addItemType(ItemType.占位布局.ordinal, R.layout.item_placeholder_height_10)
    }

    /**
     * Turns a server color string into a color int. An empty string, or one that parseColor
     * rejects, falls back to the c_1C202C_50 resource instead of throwing.
     */
    private fun getColorByString(color: String): Int {
        return try {
            if (!TextUtils.isEmpty(color)) {
                Color.parseColor(color)
            } else ContextCompat.getColor(context, R.color.c_1C202C_50)
        } catch (exception: Exception) {
            exception.printStackTrace()
            ContextCompat.getColor(context, R.color.c_1C202C_50)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CouponDialogItemBean) {
        when (holder.itemViewType) {
            ItemType.分组标题.ordinal -> {
                // The title row renders data through toString(), so any payload type works. A null
                // payload sets null text.
                val title = item.data?.toString()
                holder.getView<TextView>(R.id.title).text = title
            }

            ItemType.套餐优惠信息.ordinal -> {
                // This is an unchecked cast: any other payload under this type throws
                // ClassCastException while binding.
                val detailBean = item.data as AccountDetailBean
                // Both sections start hidden because recycled holders may still show the previous
                // item's state. They are revealed only when data exists.
                holder.setGone(R.id.splitLine, true)
                holder.setGone(R.id.shortLayout, true)
                var hasShortRentContent = false
                var hasLongRentContent = false
                //时租优惠
                val hourDiscountList = detailBean.hourDiscount ?: emptyList()
                if (hourDiscountList.isNotEmpty()) {
                    hasShortRentContent = true
                    holder.setGone(R.id.shortLayout, false)
                    // Joins the discount texts with a full-width comma. For example, "A" and "B"
                    // become "A，B". An empty list cannot reach here, but reduceOrNull together
                    // with ?: "" keeps the result non-null.
                    val content = hourDiscountList
                        .map { it.content }
                        .reduceOrNull { acc, s -> "$acc，$s" } ?: ""
                    //[\d.]：数字字符类（包含数字和小数点）
                    val folds = Regex("[u4e00-u9fa5]*([\\d.]*[折])")
                        .findAll(content)
                    // A second pattern finds each full-width comma so the separators can be
                    // dimmed.
                    val points = Regex("([，])")
                        .findAll(content)
                    val descHighLight = SpannableString(content)
                    // Each match of the first pattern ends with 折 and is painted c_ff3022.
                    // IntRange.last is inclusive while setSpan's end is exclusive, hence the +1.
                    for (result in folds) {
                        descHighLight.setSpan(
                            ForegroundColorSpan(ColorUtils.getColor(R.color.c_ff3022)),
                            result.range.first, result.range.last + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    for (result in points) {
                        descHighLight.setSpan(
                            ForegroundColorSpan(ColorUtils.getColor(R.color.c_fore_171B1F_50)),
                            result.range.first, result.range.last + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    holder.setText(R.id.shortDesc, descHighLight)
                }

                //长租优惠
                holder.setGone(R.id.longRentLayout, true)
                // Long-rent packages are drawn as child views rather than through a nested
                // adapter.
                val tcs = detailBean.tcs
                if (!tcs.isNullOrEmpty()) {
                    hasLongRentContent = true
                    holder.setGone(R.id.longRentLayout, false)
                    val linearLayout = holder.getView<LinearLayout>(R.id.longRentLayout)
                    // Clears rows added by an earlier binding of this recycled holder, so rows do
                    // not pile up.
                    linearLayout.removeAllViews()
                    // The row title is "name (time)" when time is present, otherwise just name. A
                    // null name becomes "". The last index is flagged so that row drops its bottom
                    // margin.
                    tcs.forEachIndexed { index, tc ->
                        val content = if (!tc.time.isNullOrEmpty()) {
                            "${tc.name} (${tc.time})"
                        } else {
                            tc.name
                        }
                        val itemView = LongRentItemView(
                            context,
                            content ?: "",
                            tc.price.removeLastZero(),
                            tc.hourPrice ?: "",
                            tcs.size - 1 == index
                        )
                        linearLayout.addView(itemView)
                    }
                }
                // The divider is only shown when both sections are present
                holder.setGone(R.id.splitLine, !(hasShortRentContent && hasLongRentContent))
            }

            ItemType.优惠券.ordinal -> {
                // The coupon payload is cast unchecked, like the package row. couponMoney is
                // formatted by toPrice only when non-null, otherwise the price is blank.
                val couponBean = item.data as CouponBean
                val priceString = couponBean.couponMoney?.toPrice() ?: ""
                holder.setText(R.id.price, priceString)
                holder.setText(R.id.desc, couponBean.minimumDesc)
                holder.setText(R.id.title, couponBean.couponName ?: "")
                holder.setText(R.id.time, couponBean.subtitle)
                // The subtitle color comes from the server. An empty or invalid value falls back
                // to the default grey.
                val descColor = getColorByString(couponBean.descColor ?: "")
                holder.setTextColor(R.id.time, descColor)

            }
        }


    }
}
