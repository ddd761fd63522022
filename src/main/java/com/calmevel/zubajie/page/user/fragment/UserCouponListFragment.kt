/*
 * Shows one page-by-page list of coupons. The "from" argument chooses the source: CouponFrom.我的优惠券
 * loads the user's coupon list, and any other value loads coupon history. The "type" argument is
 * sent as the status filter. Refresh sets pageNumber back to 0 and load-more raises it by one.
 * Both ask the view model, whose single couponData LiveData answers either source. The observer
 * uses pageNumber to decide whether to replace the list or append to it. Every onResume reloads
 * from page 0.
 */
package com.calmevel.zubajie.page.user.fragment

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.FragmentUserRedBagBinding
import com.calmevel.zubajie.page.common.cbean.BottomTabSelectEvent
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.page.user.adapter.CouponListAdapter
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.base.fragment.BaseFragment
import com.vallario.expand.dp

class UserCouponListFragment :
    BaseFragment<UserCouponListFragmentViewModel, FragmentUserRedBagBinding>() {
    /**
     * Inside newInstance's apply these keys resolve on the new fragment, so the writer and
     * initData read the same strings.
     */
    private val TYPE = "type"
    private val FROM = "from"
    private var orderType = 0
    private var orderFrom = 0
    /**
     * 0 means the next couponData result replaces the list, and anything above 0 means it is
     * appended.
     */
    private var pageNumber = 0 // 页数
    private val listAdapter: CouponListAdapter by lazy {
        CouponListAdapter(mutableListOf()).apply {
            // The adapter shows this view whenever its list is empty.
            setEmptyView(EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.List))
            addChildClickViewIds(R.id.getBtn)
            // The get button on any row posts a BottomTabSelectEvent with the home navigation id
            // on the default EventBus, and leaves it to the subscribers.
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.getBtn) {
                    EventBus.getDefault().post(BottomTabSelectEvent(NavigationUtils.getId(R.string.navigation_id_home)))
                }
            }
        }

    }


    override fun initData() {
        // A missing argument gives 0. For history, that sends an empty status.
        orderType = arguments?.getInt(TYPE) ?: 0
        orderFrom = arguments?.getInt(FROM) ?: 0
        initRecyclerView()
        viewBinding.refreshLayout.setOnRefreshListener { onRefreshPageData() }
        viewBinding.refreshLayout.setOnLoadMoreListener { onLoadMore() }
    }

    private fun onLoadMore() {
        // The page is raised before the request, so the observer sees pageNumber above 0 and
        // appends the result.
        pageNumber += 1
        if (orderFrom == CouponFrom.我的优惠券.rawValue) {
            viewModel.getCouponList(pageNumber, orderType)
        } else {
            // Like refresh, a type of 0 or below is sent as an empty status.
            viewModel.getCouponHistory(pageNumber, if (orderType > 0) orderType.toString() else "")
        }
    }

    override fun onRefreshPageData() {
        pageNumber = 0
        if (orderFrom == CouponFrom.我的优惠券.rawValue) {
            viewModel.getCouponList(pageNumber, orderType)
        } else {
            // For example, orderType 3 sends "3", while 0 or a negative value sends "".
            viewModel.getCouponHistory(pageNumber, if (orderType > 0) orderType.toString() else "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment always reloads page 0 and replaces whatever was shown.
        onRefreshPageData()
    }

    private fun initRecyclerView() {
        viewBinding.recycleView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Adds an 8dp empty space between rows, with no drawn line.
            DividerDecoration.builder(context).asSpace().size(8.dp).build().addTo(this)
        }
    }

    override fun lazyInit() {
    }

    override fun defaultPageStatus(): Int {
        return 1
    }

    override fun createdObserve() {
        // Observed with the fragment as owner. finishRefresh runs for every result, including
        // load-more results, so no refresh spinner stays open.
        viewModel.couponData.observe(this) {
            switchPageSucceedStatus()
            viewBinding.refreshLayout.finishRefresh()
            // For example, if pageSize is 20 and a load-more returns 15 items, there is no more
            // data and the 15 are appended. If it returns 20, loading stays enabled.
            if (pageNumber == 0) {
                listAdapter.setNewInstance(it.toMutableList())
            } else {
                // The branch is picked by comparing the result size with viewModel.pageSize; a
                // full page of exactly pageSize items keeps loading enabled.
                if (it.size < viewModel.pageSize)
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                else
                    viewBinding.refreshLayout.finishLoadMore()
                listAdapter.addData(it)
            }
        }
    }

    companion object {
        /**
         * Lets Java callers write UserCouponListFragment.newInstance(type, from) without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(type: Int, from: Int) =
            UserCouponListFragment().apply {
                arguments = Bundle().apply {
                    putInt(TYPE, type)
                    putInt(FROM, from)
                }
            }
    }
}
