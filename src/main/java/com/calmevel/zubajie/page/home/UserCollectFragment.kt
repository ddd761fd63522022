/*
 * Shows a paged, pull-to-refresh list of collected accounts with an edit mode for unfavouriting
 * them one at a time or in bulk. Each response from the view model's accountCollectList replaces
 * the adapter data when pageNumber is 0 and is appended otherwise. After that, a single header row
 * is inserted before the first account whose rentStatus is -1. Edit mode is driven by the parent
 * HomeCollectFragment's isEditModel and shows the bottom bar. The checked flags on each row's data
 * feed the bottom bar's delete count and its select-all state.
 */
package com.calmevel.zubajie.page.home

import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.ddxf.c.zhzx.R
import com.calmevel.cloud.game.expand.safetyExecute
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.zubajie.databinding.FragmentUserCollectBinding
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.bean.CommonAdapterBean
import com.calmevel.zubajie.page.common.fragment.BaseEditManageFragment
import com.calmevel.zubajie.page.common.widget.EditManageBottomView
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.home.adapter.UserCollectAdapter
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.expand.getDp
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class UserCollectFragment : BaseEditManageFragment<UserCollectFragmentViewModel, FragmentUserCollectBinding>(),
    OnLoadMoreListener, OnRefreshListener {
    /**
     * Zero-based page index; it is reset to 0 by onRefreshPageData and increased before each
     * load-more request, so the observer can tell a first page from an appended one.
     */
    private var pageNumber = 0
    private val adapter: UserCollectAdapter by lazy { UserCollectAdapter() }

    /**
     * Searches the activity's fragment manager rather than this fragment's parent, returning the
     * first HomeCollectFragment found or null.
     */
    private fun getMyParentFragment(): HomeCollectFragment? {
        val fragments = requireActivity().supportFragmentManager.fragments
        return fragments.filterIsInstance<HomeCollectFragment>().firstOrNull()
    }

    private fun initRecycleView() {
        adapter.setEmptyView(EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.List))
        adapter.addChildClickViewIds(R.id.tv_remark, R.id.tv_delete)
        adapter.setAdapterAnimation(AlphaInAnimation())
        viewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recycleView.adapter = adapter
        viewBinding.bottomView.setAllSelect(false)
        viewBinding.bottomView.updateDeleteBtn(0)
        val dividerDecoration = DividerDecoration.builder(requireContext())
            .asSpace()
            .size(8.getDp())
            .showLastDivider()
            .showSideDividers()
            .showFirstDivider()
            .build()
        dividerDecoration.addTo(viewBinding.recycleView)
        // Rows with type 0 hold an account; type 1 rows are the inserted header, whose data is
        // null.
        adapter.setOnItemClickListener { _, _, i ->
            val bean = adapter.data[i]
            // type 0 = account item, otherwise header
            if (bean.type == 0) {
                if (adapter.isEditModel) {
                    // In edit mode a tap flips the row's checked flag and rebinds only the check
                    // state through a payload, then refreshes the delete count and the select-all
                    // box.
                    adapter.data[i].data?.isChecked = !bean.data!!.isChecked
                    adapter.notifyItemChanged(i, "updateCheckStatus")
                    updateCheckedNumber()
                    updateAllCheckedStatus()
                } else {
                    AccountDetailActivity.show(requireContext(), bean.data?.id ?: "")
                }
            } else {
                // Tapping the header flips one shared expand flag and copies it to every account
                // row; the header row itself is skipped because its data is null.
                adapter.headerExpand = !adapter.headerExpand
                adapter.data.forEachIndexed { index, bean ->
                    bean.data?.isExpand = adapter.headerExpand
                    adapter.notifyItemChanged(index, "updateExpandStatus")
                    adapter.notifyItemChanged(index, "updateCheckDisplay")
                }
            }
        }
        adapter.setOnItemChildClickListener { _, view, i ->
            val data = adapter.data[i].data
            when (view.id) {
                R.id.tv_remark -> {
                    AccountRemarkActivity.jump(requireContext(), data?.id ?: "", data?.remarkTitle)
                }
                R.id.tv_delete -> {
                    // The view model returns the position to remove, and the row is dropped only
                    // when that LiveData emits.
                    AppCenterDialog(requireContext(), desc = "确认将这个账号取消收藏？", okBtnStr = "确定", cancelBtnStr = "我再想想", okBtnClick = {
                        data?.let { gameAccountBean ->
                            viewModel.deleteUserCollectSingle(i, gameAccountBean)
                                .observe(this@UserCollectFragment) { position ->
                                    adapter.removeAt(position)
                                }
                        }
                    }).showDialog()
                }
            }
        }
    }

    private fun initView() {
        viewBinding.refreshLayout.setOnLoadMoreListener(this)
        viewBinding.refreshLayout.setOnRefreshListener(this)
        viewBinding.apply {
            refreshLayout.setEnableRefresh(true)
            backToTop.setRecyclerView(recycleView)
        }
        viewBinding.bottomView.setOnEventListener(object : EditManageBottomView.OnEventListener {
            override fun onDelete() {
                // Header rows are never collected because their data is null, so the count shown
                // in the dialog covers accounts only.
                val allData = adapter.data.filter { it.data?.isChecked == true }.map { it.data }.toList()
                if (allData.isNotEmpty()) {
                    val message = "确认将这 ${allData.size} 个账号取消收藏？"
                    AppCenterDialog(requireContext(), desc = message, okBtnStr = "确定", cancelBtnStr = "我再想想", okBtnClick = {
                        viewModel.deleteUserCollect(allData)
                        GlobalLiveData.collectStatusChange.value = 1
                    }).showDialog()
                } else {
                    ToastUtils.showShort("请选择需取消收藏的账号")
                }
            }

            override fun onSelectAll(checkedAll: Boolean) {
                adapter.data.forEachIndexed { index, bean ->
                    bean.data?.isChecked = checkedAll
                    adapter.notifyItemChanged(index, "updateCheckStatus")
                }
                updateCheckedNumber()
            }
        })
        initRecycleView()
    }

    private fun updateAllCheckedStatus() {
        // If there are no account rows, both sizes are 0 and select-all is shown as checked.
        val contentSize = adapter.data.filter { it.type == 0 }.size
        val contentList = adapter.data.filter { it.type == 0 }
        val selectedList = contentList.filter { it.data?.isChecked == true }
        val selectedSize = selectedList.size
        viewBinding.bottomView.setAllSelect(contentSize == selectedSize)
    }

    private fun updateCheckedNumber() {
        val contentList = adapter.data.filter { it.type == 0 }
        val selectedList = contentList.filter { it.data?.isChecked == true }
        val selectedSize = selectedList.size
        viewBinding.bottomView.updateDeleteBtn(selectedSize)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request is sent, so the response's handling in
        // createdObserve sees the new index.
        pageNumber++
        viewModel.getListData(pageNumber)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshPageData()
    }

    /**
     * Uses the same status value that onRetry passes before it requests data again.
     */
    override fun defaultPageStatus(): Int = 1

    /**
     * Listeners and the adapter must be set up before the first request, because the response is
     * handled through adapter and refreshLayout.
     */
    override fun lazyInit() {
        initView()
        onRefreshPageData()
    }

    override fun createdObserve() {
        viewModel.accountCollectList.observe(this) {
            switchPageSucceedStatus()
            val list = it.map { gameAccountBean ->
                CommonAdapterBean(type = 0, data = gameAccountBean)
            }.toMutableList()
            // finishRefresh is called for every response, including load-more pages.
            viewBinding.refreshLayout.finishRefresh()
            if (pageNumber == 0) {
                adapter.headerExpand = false
                adapter.setNewInstance(list)
            } else {
                // A short page ends paging. For example, with a pageSize of 20, a page holding 7
                // items marks the list as having no more data.
                if (it.size < viewModel.pageSize) {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    viewBinding.refreshLayout.finishLoadMore()
                }
                adapter.addData(list)
            }
            // header 部分
            val allData = adapter.data
            val headerList = allData.filter { it.type == 1 }
            // The header is added at most once. It goes immediately before the first account with
            // rentStatus -1, so with accounts at positions 0–4 and the first such one at 3, the
            // header takes position 3.
            if (headerList.isEmpty()) {
                allData.firstOrNull { it.data?.rentStatus == -1 }?.let { bean ->
                    val index = adapter.data.indexOf(bean)
                    if (index != -1) {
                        safetyExecute {
                            adapter.addData(index, CommonAdapterBean(type = 1, data = null))
                        }
                    }
                }
            }
            // Recomputed after every load so the bottom bar matches rows that were replaced or
            // appended.
            updateCheckedNumber()
            updateAllCheckedStatus()
        }
        // If no HomeCollectFragment is found, no observer is attached and edit mode is never
        // switched from here.
        getMyParentFragment()?.viewModel?.isEditModel?.observe(this@UserCollectFragment) { isEdit ->
            switchEdit(isEdit)
        }
        GlobalLiveData.refreshEvent.observe(this) {
            // Only events equal to REFRESH_CODE cause a reload, and only when isLazyInit() returns
            // false.
            if (it == REFRESH_CODE) {
                if (!isLazyInit()) {
                    onRefreshPageData()
                }
            }
        }
        GlobalLiveData.collectStatusChange.observe(this) {
            if (!isLazyInit()) {
                onRefreshPageData()
            }
        }
    }

    override fun onRefreshPageData() {
        pageNumber = 0
        // When rawViewModel is null, no request is made.
        rawViewModel?.getListData(pageNumber)
    }

    override fun onRetry() {
        switchPageStatus(1, "正在尝试重新请求数据")
        onRefreshPageData()
    }

    /**
     * Entering or leaving edit mode clears every checked flag and disables pull-to-refresh while
     * editing. Each row is rebound with both check payloads so the checkboxes appear or hide with
     * a cleared state.
     */
    override fun switchEdit(isEdit: Boolean) {
        viewBinding.bottomView.isVisible = isEdit
        viewBinding.refreshLayout.setEnableRefresh(!isEdit)
        adapter.isEditModel = isEdit
        adapter.data.forEachIndexed { index, bean ->
            bean.data?.isChecked = false
            adapter.notifyItemChanged(index, "updateCheckDisplay")
            adapter.notifyItemChanged(index, "updateCheckStatus")
        }
    }

    override fun initData() {

    }

    companion object {
        fun newInstance() = UserCollectFragment()
        /**
         * Compared against values posted to GlobalLiveData.refreshEvent.
         */
        const val REFRESH_CODE = 101
    }

}
