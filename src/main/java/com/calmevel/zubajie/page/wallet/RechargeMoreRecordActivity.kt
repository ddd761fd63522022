package com.calmevel.zubajie.page.wallet

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityRechargeMoreRecordBinding
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.wallet.adapter.RechargeRecordAdapter
import com.calmevel.zubajie.page.wallet.bean.RechargeRecordBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * All recharge records, one month at a time (the wallet's applyHistory for "yyyy-MM"). It opens on
 * the current month; the bar's right action steps back one month and loads that month's records.
 */
class RechargeMoreRecordActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RechargeMoreRecordActivity::class.java))
        }
    }

    private val binding by lazy { ActivityRechargeMoreRecordBinding.inflate(layoutInflater) }
    private val mWalletViewModel by lazy { ViewModelProvider(this)[WalletViewModel::class.java] }
    private val mData = arrayListOf<RechargeRecordBean>()
    private val mAdapter by lazy {
        RechargeRecordAdapter(mData).apply {
            setEmptyView(EmptyCommonView(this@RechargeMoreRecordActivity).setUI(EmptyCommonView.Type.List))
        }
    }

    /** The month shown; starts at the current one. */
    private val mMonth: Calendar = Calendar.getInstance()

    /**
     * Zero-padded month, so the third month gives "-03"; a fixed locale keeps the digits plain.
     */
    private val mDate: String get() = SimpleDateFormat("yyyy-MM", Locale.CHINA).format(mMonth.time)

    override fun getViewBinding(): ViewBinding = binding

    override fun initialize() {
        // Only earlier months can be reached; there is no step forward.
        binding.navComponent.setRightTitle("上个月")
        binding.navComponent.setRightClickListener {
            // Calendar rolls the year, so January steps back to December of the year before.
            mMonth.add(Calendar.MONTH, -1)
            // The new month may have more pages than the last one ended on, so the end-of-list
            // flag is reset.
            mRefreshLayout?.setNoMoreData(false)
            // Page 0 is the first page and replaces the list.
            load(0)
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = mAdapter
        mRefreshLayout?.setOnRefreshListener { load(0) }
        mRefreshLayout?.setOnLoadMoreListener { load(mPageNum + 1) }
        mWalletViewModel.mApplyHistoryLD.observe(this) {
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
        // Set before the request so the next load-more continues from this page.
        mPageNum = page
        // Calendar.MONTH starts at 0, hence the +1.
        binding.navComponent.setTitle("${mMonth.get(Calendar.YEAR)}年${mMonth.get(Calendar.MONTH) + 1}月充值记录")
        mWalletViewModel.applyHistory(mDate, mPageNum, mPagerSize)
    }
}
