/*
 * Loads orders through UserCenterViewModel and keeps them in mData, the same list the adapter
 * holds. The observer changes mData in place and then notifies the adapter. Paging uses mPageNum,
 * mPagerSize and mRefreshLayout from BaseFragment. A result counts as load-more only while the
 * refresh layout is in its Loading state; anything else replaces the list.
 */
package com.calmevel.zubajie.page.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calmevel.zubajie.base.BaseFragment
import com.calmevel.zubajie.page.home.adapter.HomeOrderCardAdapter
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.calmevel.zubajie.page.user.activity.UserOrderActivity
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import com.ddxf.c.zhzx.R
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * Bundle key written by newInstance and read by orderType.
 */
private const val ORDER_TYPE = "order_type"

/**
 * One tab of the order screen: the user's orders of one [UserOrderActivity.OrderType] (given by
 * [newInstance]), shown as order cards, with pull-to-refresh and paging. The first page loads when
 * the tab is first seen; a card opens the order (or its account), and a finished countdown reloads.
 */
class MyOrderListFragment : BaseFragment() {

    companion object {
        fun newInstance(type: UserOrderActivity.OrderType) = MyOrderListFragment().apply {
            arguments = Bundle().apply { putSerializable(ORDER_TYPE, type) }
        }
    }

    /**
     * Scoped to this fragment, so each tab has its own view model and its own mOrderListLD.
     */
    private val viewModel by lazy { ViewModelProvider(this)[UserCenterViewModel::class.java] }
    private val mData = arrayListOf<OrderDetailBean>()
    /**
     * The adapter gets the mData list itself, so edits to mData show up after
     * notifyDataSetChanged.
     */
    private val mAdapter by lazy { HomeOrderCardAdapter(requireContext(), mData) { refresh() } }
    private val orderType by lazy {
        // A missing argument, or one that is not an OrderType, falls back to All.
        arguments?.getSerializable(ORDER_TYPE) as? UserOrderActivity.OrderType ?: UserOrderActivity.OrderType.All
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_my_order_list, container, false)
        // ViewBinding has one method, so the lambda supplies the inflated root as the binding.
        return ViewBinding { root }
    }

    override fun initialize() {
        mRootView.findViewById<RecyclerView>(R.id.recycle_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mRefreshLayout?.setOnRefreshListener { refresh() }
        mRefreshLayout?.setOnLoadMoreListener {
            // The page is raised before the request, and it is not lowered again if the request
            // fails.
            mPageNum += 1
            viewModel.getOrderList(mPageNum, mPagerSize, orderType)
        }
        viewModel.mOrderListLD.observe(viewLifecycleOwner) { response ->
            val list = response?.data
            // A null response or null data goes to the base error handler and leaves mData
            // unchanged.
            if (response == null || list == null) {
                handleRefreshLayoutWhenResponseError()
                return@observe
            }
            // While loading more, an empty page means the end: the footer shows no more data and
            // the list is kept.
            if (mRefreshLayout?.state == RefreshState.Loading) {
                if (list.isEmpty()) {
                    mRefreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    mRefreshLayout?.finishLoadMore(true)
                    mData.addAll(list)
                }
            } else {
                // Any result outside load-more is treated as page 0: the refresh finishes and the
                // list is replaced.
                mRefreshLayout?.finishRefresh(true)
                mData.clear()
                mData.addAll(list)
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun lazyInit() {
        refresh()
    }

    private fun refresh() {
        // Page 0 paired with a non-Loading state makes the observer replace the list.
        mPageNum = 0
        viewModel.getOrderList(mPageNum, mPagerSize, orderType)
    }
}
