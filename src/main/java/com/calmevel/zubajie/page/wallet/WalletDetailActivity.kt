package com.calmevel.zubajie.page.wallet

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityWalletDetailBinding
import com.calmevel.zubajie.databinding.ItemDiamondWalletDetailBinding
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.user.bean.GemIncomeType
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import com.calmevel.zubajie.page.wallet.bean.GemListDetailBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The gem (diamond) bill, one month at a time (UserCenterViewModel.getGemWalletBill for "yyyy-MM"):
 * one row per movement, paged by pulling up. It opens on the current month; the bar's right action
 * steps back one month, as the recharge records do.
 */
class WalletDetailActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WalletDetailActivity::class.java))
        }
    }

    private val binding by lazy { ActivityWalletDetailBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[UserCenterViewModel::class.java] }
    private val mData = arrayListOf<GemListDetailBean>()
    private val mAdapter by lazy {
        object : BaseQuickAdapter<GemListDetailBean, BaseViewHolder>(R.layout.item_diamond_wallet_detail, mData) {
            override fun convert(holder: BaseViewHolder, item: GemListDetailBean) {
                // Binds the recycled row each time it is filled.
                val row = ItemDiamondWalletDetailBinding.bind(holder.itemView)
                // Rows without a title show the remark instead.
                row.tvTitle.text = item.title ?: item.remark.orEmpty()
                // type 2 is spending, the rest income
                row.diamondNum.text = (if (item.type == 2) "-" else "+") + (item.diamondNum ?: item.money.orEmpty())
                // Missing fields show as empty text, not "null".
                row.tvDate.text = item.dateDes.orEmpty()
                row.tvBalance.text = "余额：${item.balance.orEmpty()}"
                row.tvRemark.text = item.remark.orEmpty()
            }
        }.apply { setEmptyView(EmptyCommonView(this@WalletDetailActivity).setUI(EmptyCommonView.Type.GEM)) }
    }

    /** The month shown; starts at the current one. */
    private val mMonth: Calendar = Calendar.getInstance()

    override fun getViewBinding(): ViewBinding = binding

    override fun initialize() {
        binding.navComponent.setRightClickListener {
            // Calendar rolls the year, so January steps back to December; page 0 starts that month
            // afresh.
            mMonth.add(Calendar.MONTH, -1)
            // The new month may have more pages, so the end-of-list flag is reset.
            mRefreshLayout?.setNoMoreData(false)
            load(0)
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = mAdapter
        mRefreshLayout?.setOnRefreshListener { load(0) }
        mRefreshLayout?.setOnLoadMoreListener { load(mPageNum + 1) }
        viewModel.userGemWalletBillLD.observe(this) {
            val list = it?.data
            if (it != null && list != null) {
                handleRefreshLayoutWhenResponseSuccess(mAdapter, mData, list)
            } else {
                handleRefreshLayoutWhenResponseError()
            }
        }
        load(0)
    }

    private fun load(page: Int) {
        // Set before the request so load-more continues from this page.
        mPageNum = page
        // Calendar.MONTH starts at 0, hence the +1.
        binding.navComponent.setTitle("${mMonth.get(Calendar.YEAR)}年${mMonth.get(Calendar.MONTH) + 1}月钻石明细")
        // The month as "yyyy-MM", e.g. the third month ends in "-03", with income and spending
        // both asked.
        viewModel.getGemWalletBill(SimpleDateFormat("yyyy-MM", Locale.CHINA).format(mMonth.time), GemIncomeType.ALL, mPageNum, mPagerSize)
    }
}
