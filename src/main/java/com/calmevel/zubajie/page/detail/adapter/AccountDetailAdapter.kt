package com.calmevel.zubajie.page.detail.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ItemviewAccountDetailBuyBinding
import com.calmevel.zubajie.databinding.ItemviewAccountDetailHeaderBinding
import com.calmevel.zubajie.page.common.ItemType
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.common.removeLastZero
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.home.adapter.AccountPropCountAdapter

/**
 * The account detail list. Every row carries the AccountDetailBean: the header (title, labels,
 * prices, recharge worth, hour discounts, red packets), how to log in, the account's props and the
 * seller's own description, and 10dp spacers. Taps on the red packets go to the callback set with
 * [setRedPacketClickCallback]; the header's price and recharge rows are child-click views.
 */
class AccountDetailAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntityBean<AccountDetailBean>, BaseViewHolder>(null) {

    private var redPacketClickCallback: (() -> Unit)? = null

    init {
        // Props and template rows share one layout. convert tells them apart by view type only.
        addItemType(ItemType.账号详情基础信息.ordinal, R.layout.itemview_account_detail_header)
        addItemType(ItemType.上号方式.ordinal, R.layout.itemview_account_detail_guide)
        addItemType(ItemType.账号详情账号道具信息.ordinal, R.layout.itemview_account_detail_buy)
        addItemType(ItemType.账号详情通用模版信息.ordinal, R.layout.itemview_account_detail_buy)
        addItemType(ItemType.占位10.ordinal, R.layout.item_placeholder_height_10)
    }

    fun setRedPacketClickCallback(callback: () -> Unit) {
        redPacketClickCallback = callback
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<AccountDetailBean>) {
        // A row without its bean is left unbound.
        val bean = item.t ?: return
        // Guide and 10dp spacer rows need no binding here.
        when (holder.itemViewType) {
            ItemType.账号详情基础信息.ordinal -> bindHeader(ItemviewAccountDetailHeaderBinding.bind(holder.itemView), bean)
            ItemType.账号详情账号道具信息.ordinal -> {
                val binding = ItemviewAccountDetailBuyBinding.bind(holder.itemView)
                binding.tvTitle.text = "账号道具"
                binding.recycleView.layoutManager = GridLayoutManager(context, bean.getPropSpanCount())
                val skinCounts = bean.getSkinTypeCounts().orEmpty()
                // Skin counts win. When the account has any, the per-kind skin grid replaces the
                // plain prop counts.
                binding.recycleView.adapter = if (skinCounts.isNotEmpty()) {
                    AccountDetailPropsInfoSkinCountAdapter().apply { setList(skinCounts) }
                } else {
                    AccountPropCountAdapter(bean.propCounts.orEmpty().toMutableList())
                }
            }
            ItemType.账号详情通用模版信息.ordinal -> {
                val binding = ItemviewAccountDetailBuyBinding.bind(holder.itemView)
                binding.tvTitle.text = "账号描述"
                binding.recycleView.layoutManager = LinearLayoutManager(context)
                binding.recycleView.adapter = HireAccountDetailPropDescAdapter().apply {
                    setList(listOf(HireAccountDetailPropDescAdapter.Data().apply {
                        type = HireAccountDetailPropDescAdapter.Data.DESC_ITEM
                        // describe is used only when propDesc is null. An empty propDesc still
                        // wins.
                        desc = bean.propDesc ?: bean.describe
                    }))
                }
            }
        }
    }

    private fun bindHeader(binding: ItemviewAccountDetailHeaderBinding, bean: AccountDetailBean) {
        binding.tvAccountTitle.text = bean.title.orEmpty()
        binding.tvAccountType.text = listOfNotNull(bean.gameName, bean.serverName).joinToString(" ")
        binding.homeTag.setData(bean.labels)
        binding.tvHourPrice.setMoney(bean.priceHour.removeLastZero())
        binding.tvDayPrice.setMoney(bean.price24.removeLastZero())
        binding.tvRentCount.text = "已租${bean.orderNum ?: 0}次"
        // The recharge row shows only for a positive worth; a null worth counts as 0.
        binding.llRecharge.visibility = if ((bean.worth ?: 0f) > 0f) View.VISIBLE else View.GONE
        binding.tvRecharge.text = "¥${bean.worth.removeLastZero()}"
        // A missing minimum falls back to one hour, giving "1小时起租".
        binding.tvLimitHour.text = "${bean.minHour ?: 1}小时起租"

        val hourDiscount = bean.hourDiscount.orEmpty()
        binding.llRentHour.visibility = if (hourDiscount.isEmpty()) View.GONE else View.VISIBLE
        binding.rvRentHour.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvRentHour.adapter = AccountDetailRentHourAdapter(hourDiscount.toMutableList())

        val coupons = bean.coupons.orEmpty()
        binding.llRedPacket.visibility = if (coupons.isEmpty()) View.GONE else View.VISIBLE
        binding.rvRedPacket.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvRedPacket.adapter = RedPacketHorizontalAdapter(coupons.toMutableList()).apply {
            // The callback is read at tap time, so setting it after binding still works. With none
            // set, taps on a red packet row or the icon do nothing.
            setOnItemClickListener { _, _, _ -> redPacketClickCallback?.invoke() }
        }
        binding.imgRedPackage.setOnClickListener { redPacketClickCallback?.invoke() }
    }
}
