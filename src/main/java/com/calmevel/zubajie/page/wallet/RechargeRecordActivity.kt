/*
 * Lists recharge records in pages and opens the full record screen from the nav bar's right
 * button. Requests go through WalletViewModel.walletRecentList. Its LiveData result either goes
 * into the shared mData list or triggers the base class's error handling for the refresh layout.
 * Pull-to-refresh starts again at page 0, and load-more asks for the next page.
 */
package com.calmevel.zubajie.page.wallet

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityRechargeRecordBinding
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.wallet.adapter.RechargeRecordAdapter
import com.calmevel.zubajie.page.wallet.bean.RechargeRecordBean
import com.calmevel.zubajie.utils.RechargeRecordItemDecoration

class RechargeRecordActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            val htmlIntent = Intent(context, RechargeRecordActivity::class.java)
            context.startActivity(htmlIntent)
        }
    }

    private val binding by lazy { ActivityRechargeRecordBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity, so the observer and every request use the same view model.
     */
    private val mWalletViewModel by lazy { ViewModelProvider(this)[WalletViewModel::class.java] }
    /**
     * The adapter and handleRefreshLayoutWhenResponseSuccess receive this same list.
     */
    private val mData = arrayListOf<RechargeRecordBean>()
    /**
     * Built on first use with a list-style empty view, so a result with no records shows that view
     * instead of a blank list.
     */
    private val mAdapter by lazy {
        RechargeRecordAdapter(mData).apply {
            this.setEmptyView(
                EmptyCommonView(this@RechargeRecordActivity).setUI(
                    EmptyCommonView.Type.List
                )
            )
        }
    }

    override fun getViewBinding(): ViewBinding = binding

    /**
     * Observers and listeners are set up before the first page request is sent.
     */
    override fun initialize() {
        initUi()
        initRv()
        initRefresh()
        initVm()
        mWalletViewModel.walletRecentList(mPageNum, mPagerSize)
    }

    private fun initUi() {
        binding.navComponent.setRightClickListener {
            RechargeMoreRecordActivity.startActivity(this)
        }
    }

    private fun initRefresh() {
        mRefreshLayout?.setOnRefreshListener {
            // A refresh resets the page to 0, so later load-more calls count up again from 0, 1,
            // 2.
            mPageNum = 0
            mWalletViewModel.walletRecentList(mPageNum, mPagerSize)
        }
        mRefreshLayout?.setOnLoadMoreListener {
            mPageNum += 1
            mWalletViewModel.walletRecentList(mPageNum, mPagerSize)
        }
    }

    private fun initRv() {
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(binding.recyclerview.context)
            adapter = mAdapter
            addItemDecoration(RechargeRecordItemDecoration(binding.recyclerview.context))
        }
    }

    private fun initVm() {
        mWalletViewModel.mWalletRecentListLD.observe(this) {
            // The safe cast gives null if data is missing or is not a MutableList, and that case
            // takes the error branch.
            val list = it?.data as? MutableList<RechargeRecordBean>
            //请求成功
            if (null != it && null != list) {
                handleRefreshLayoutWhenResponseSuccess(
                    mAdapter, mData, list
                )
            } else {
                handleRefreshLayoutWhenResponseError()
            }
        }
    }
}
