/*
 * Shows a horizontal strip of recommended accounts under a heading that depends on the current
 * account's status. setData builds a fresh adapter from a copy of the list, hooks scroll tracing
 * that resolves positions against the original list, wires the close icon and picks the title. The
 * nested adapter binds each card: a price row for each price that is present, and a dislike
 * overlay opened by long press and hidden by taps or any scroll. Choosing dislike records a trace
 * and removes the card, and tapping the price area records a click trace and opens the account
 * detail page.
 */
package com.calmevel.zubajie.page.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.spantext.ResourceUtils
import app.spantext.SpanUtils2
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ViewGuessYouLikeAccountBinding
import com.calmevel.zubajie.extension.safeGet
import com.calmevel.zubajie.page.common.removeLastZero
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.widget.AccountBaseInfoView
import com.calmevel.zubajie.trace.TraceManager
import com.calmevel.zubajie.trace.bean.TraceBean
import com.vallario.widget.layout.RoundLinearLayout

class GuessYourLikeAccountView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    @AttrRes defaultStyleAttr: Int = 0
) : FrameLayout(context, attr, defaultStyleAttr) {

    /**
     * Inflated without attaching to this view, then added once in init, so the layout exists as
     * soon as the view is constructed.
     */
    private val viewBinding by lazy {
        ViewGuessYouLikeAccountBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        addView(viewBinding.root)
    }

    /**
     * Each call replaces the layout manager and adapter and registers another trace listener, and
     * close runs only from the close icon.
     */
    fun setData(data: List<GameAccountBean>, status: AccountStatusView.Status, close: () -> Unit) {
        viewBinding.rvGuessLike.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The adapter gets its own mutable copy because removing a disliked card changes the
            // adapter's list, while data stays unchanged.
            adapter = GuessYourLikeAdapter(mutableListOf<GameAccountBean>().apply {
                addAll(data)
            })
            // The tracing callback maps a visible position to an item of data through safeGet.
            TraceManager.addRecycleViewListener(this) {
                safeGet(data, it)
            }.dealScrollEventDelayed(layoutManager as LinearLayoutManager)
        }
        viewBinding.imgClose.setOnClickListener {
            close()
        }
        // Renting, OffShelves and UnderMaintenance each have a heading, and any other status
        // reuses the off-shelf heading.
        when (status) {
            AccountStatusView.Status.Renting -> {
                viewBinding.tvTitle.text = "当前账号租用中，为您推荐相似账号"
            }
            AccountStatusView.Status.OffShelves -> {
                viewBinding.tvTitle.text = "当前账号已下架，为您推荐相似账号"
            }
            AccountStatusView.Status.UnderMaintenance -> {
                viewBinding.tvTitle.text = "当前账号维护中，为您推荐相似账号"
            }

            else -> {
                viewBinding.tvTitle.text = "当前账号已下架，为您推荐相似账号"
            }
        }
    }

    class GuessYourLikeAdapter(data: MutableList<GameAccountBean>) :
        BaseQuickAdapter<GameAccountBean, BaseViewHolder>(
            R.layout.itemview_guess_you_like_account,
            data
        ) {

        /**
         * Holders that already carry a scroll-changed listener; entries are never removed, so the
         * set lives as long as the adapter.
         */
        private val scrollWatchedHolders = HashSet<BaseViewHolder>()

        override fun convert(holder: BaseViewHolder, item: GameAccountBean) {
            holder.getView<RelativeLayout>(R.id.rl_root).apply {
                // Registered once per holder, so a recycled holder keeps a single listener; any
                // scroll in the window hides this item's open dislike overlay.
                if (scrollWatchedHolders.add(holder)) {
                    viewTreeObserver.addOnScrollChangedListener {
                        if (holder.getView<FrameLayout>(R.id.fl_dislike_content).visibility == View.VISIBLE) {
                            holder.getView<FrameLayout>(R.id.fl_dislike_content).visibility = View.GONE
                        }
                    }
                }
            }
            // Long press on the price area shows the dislike overlay
            holder.getView<ConstraintLayout>(R.id.ll_price).apply {
                // Returning true consumes the long press, so the click listener on the same area
                // does not also open the detail page.
                setOnLongClickListener {
                    holder.setGone(R.id.fl_dislike_content, false)
                    return@setOnLongClickListener true
                }
                // Tapping the overlay's backdrop closes it without recording anything.
                holder.getView<FrameLayout>(R.id.fl_dislike_content).setOnClickListener {
                    holder.setGone(R.id.fl_dislike_content, true)
                }
            }
            holder.getView<RoundLinearLayout>(R.id.rl_account_dislike).setOnClickListener {
                // Dislike records a trace with an empty third argument, then hides the overlay,
                // confirms with a toast and drops the card.
                TraceManager.addTrace(
                    TraceBean(
                        item.id, TraceManager.TraceType.不喜欢.bhvType, "", item.trace
                    )
                )
                holder.setGone(R.id.fl_dislike_content, true)
                ToastUtils.showShort("已收到您的反馈")
                // The position is read at click time rather than at bind time, since earlier
                // removals shift the cards after them.
                remove(holder.absoluteAdapterPosition)
            }

            holder.getView<ImageView>(R.id.img_close_dislike).setOnClickListener {
                holder.setGone(R.id.fl_dislike_content, true)
            }

            // Each price row appears only when its value is non-null, shown through
            // removeLastZero.
            if (item.priceHour == null) {
                holder.setGone(R.id.ll_hour_price, true)
            } else {
                holder.setGone(R.id.ll_hour_price, false)
                holder.setText(R.id.tv_hour_price, item.priceHour.removeLastZero())
            }

            if (item.price24 == null) {
                holder.setGone(R.id.ll_day_price, true)
            } else {
                holder.setGone(R.id.ll_day_price, false)
                holder.setText(R.id.tv_day_price, item.price24.removeLastZero())
            }
            // The estimated hourly line appears only when there is no hourly price but a 24-hour
            // price exists. For example, with priceHour null and price24 set it reads 约¥ plus
            // longPriceHour plus /小时, and in every other case it is hidden.
            if (item.priceHour == null && item.price24 != null) {
                holder.setGone(R.id.tv_pre_hour_price, false).setText(
                    R.id.tv_pre_hour_price, SpanUtils2.of("约¥${item.longPriceHour}").append("/小时")
                        .foregroundColor(ResourceUtils.getColor(R.color.c_fore_171B1F_45)).create()
                )
            } else {
                holder.setGone(R.id.tv_pre_hour_price, true)
            }

            holder.getView<AccountBaseInfoView>(R.id.account_base).apply {
                setWidth(283f)
                // A null id becomes an empty string and null labels become an empty list, and the
                // trailing lambda opens the dislike overlay and returns true.
                setBaseInfo(
                    item.id ?: "",
                    item.title,
                    item.serverName,
                    item.collectPicUrl,
                    item.labels ?: emptyList(),
                    null,
                    item.cloud,
                    true,
                ) {
                    holder.setGone(R.id.fl_dislike_content, false)
                    return@setBaseInfo true
                }
            }
            // A click records a trace with "1", then opens the detail page with the id, or an
            // empty string when the id is null.
            holder.getView<ConstraintLayout>(R.id.ll_price).setOnClickListener {
                TraceManager.addTrace(
                    TraceBean(
                        item.id, TraceManager.TraceType.点击.bhvType, "1", item.trace
                    )
                )
                AccountDetailActivity.show(context, item.id ?: "", item.trace)
            }
        }

    }
}
