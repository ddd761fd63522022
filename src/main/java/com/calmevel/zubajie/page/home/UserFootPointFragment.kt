package com.calmevel.zubajie.page.home

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.zubajie.databinding.FragmentUserCollectBinding
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.common.fragment.BaseEditManageFragment
import com.calmevel.zubajie.page.common.widget.EditManageBottomView
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.home.adapter.UserFootPointAdapter
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * The "足迹" tab of the collect page: the accounts the user viewed, grouped under a date row
 * (viewDay). It shares the collect list's layout; in edit mode rows (or a whole day, through its
 * date row) are checked and deleted from the bottom bar.
 */
class UserFootPointFragment : BaseEditManageFragment<UserFootPointFragmentViewModel, FragmentUserCollectBinding>(),
    OnLoadMoreListener, OnRefreshListener {

    private var pageNumber = 0
    private val adapter by lazy { UserFootPointAdapter() }

    /**
     * Looked up among the activity's top-level fragments, not through parentFragment. Null when
     * the collect page is not there, and edit mode is then never observed.
     */
    private fun getMyParentFragment(): HomeCollectFragment? {
        return requireActivity().supportFragmentManager.fragments
            .filterIsInstance<HomeCollectFragment>().firstOrNull()
    }

    /**
     * Type 1 rows are accounts. Type 0 date rows are left out of counts, select state and deletes.
     */
    private fun accountRows() = adapter.data.filter { it.itemType == 1 }

    private fun initView() {
        viewBinding.refreshLayout.setOnLoadMoreListener(this)
        viewBinding.refreshLayout.setOnRefreshListener(this)
        viewBinding.refreshLayout.setEnableRefresh(true)
        adapter.setEmptyView(EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.List))
        viewBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recycleView.adapter = adapter
        viewBinding.bottomView.setAllSelect(false)
        viewBinding.bottomView.updateDeleteBtn(0)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            if (adapter.isEditModel) {
                item.isChecked = !item.isChecked
                if (item.itemType == 0) {
                    // A date row checks or unchecks every account of its day.
                    val day = item.extendData
                    // Matches by viewDay across the whole list, so a day that runs over several
                    // pages is checked entirely.
                    adapter.data.forEachIndexed { index, bean ->
                        if (bean.itemType == 1 && (bean.t as? GameAccountBean)?.viewDay == day) {
                            bean.isChecked = item.isChecked
                            adapter.notifyItemChanged(index, "updateCheckStatus")
                        }
                    }
                }
                adapter.notifyItemChanged(position, "updateCheckStatus")
                updateBottomView()
            } else if (item.itemType == 1) {
                val bean = item.t as? GameAccountBean ?: return@setOnItemClickListener
                AccountDetailActivity.show(requireContext(), bean.id ?: "")
            }
        }
        viewBinding.bottomView.setOnEventListener(object : EditManageBottomView.OnEventListener {
            override fun onDelete() {
                // Only account rows are sent. A checked date row alone deletes nothing.
                val selected = accountRows().filter { it.isChecked }.map { it.t as? GameAccountBean }
                if (selected.isEmpty()) {
                    ToastUtils.showShort("请选择需删除的足迹")
                    return
                }
                AppCenterDialog(requireContext(), desc = "确认删除这 ${selected.size} 条足迹？",
                    okBtnStr = "确定", cancelBtnStr = "我再想想", okBtnClick = {
                        viewModel.deleteUserFootPoint(selected)
                    }).showDialog()
            }

            override fun onSelectAll(checkedAll: Boolean) {
                // Date rows get checked too. Only account rows count for the delete number and the
                // all-selected state.
                adapter.data.forEachIndexed { index, bean ->
                    bean.isChecked = checkedAll
                    adapter.notifyItemChanged(index, "updateCheckStatus")
                }
                updateBottomView()
            }
        })
    }

    private fun updateBottomView() {
        val rows = accountRows()
        val selected = rows.count { it.isChecked }
        viewBinding.bottomView.updateDeleteBtn(selected)
        // An empty list never shows as all selected.
        viewBinding.bottomView.setAllSelect(rows.isNotEmpty() && selected == rows.size)
    }

    /** Account rows with a date row before the first account of each day. */
    private fun toRows(list: List<GameAccountBean>, lastDay: String?): MutableList<MultiItemEntityBean<*>> {
        val rows = mutableListOf<MultiItemEntityBean<*>>()
        // Starting from the day already shown lets a page that continues the same day go on
        // without a duplicate date row.
        var day = lastDay
        list.forEach { bean ->
            if (bean.viewDay != day) {
                day = bean.viewDay
                rows.add(MultiItemEntityBean<Any>(0).apply { extendData = day ?: "" })
            }
            rows.add(MultiItemEntityBean(1, bean))
        }
        return rows
    }

    override fun createdObserve() {
        viewModel.listData.observe(this) {
            switchPageSucceedStatus()
            viewBinding.refreshLayout.finishRefresh()
            if (pageNumber == 0) {
                adapter.setNewInstance(toRows(it, null))
            } else {
                // A page shorter than pageSize is taken as the last one.
                if (it.size < viewModel.pageSize) {
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    viewBinding.refreshLayout.finishLoadMore()
                }
                // Taken from the last account row, since a date row never ends the list.
                val lastDay = (adapter.data.lastOrNull { row -> row.itemType == 1 }?.t as? GameAccountBean)?.viewDay
                adapter.addData(toRows(it, lastDay))
            }
            updateBottomView()
        }
        getMyParentFragment()?.viewModel?.isEditModel?.observe(this) { isEdit ->
            switchEdit(isEdit)
        }
        GlobalLiveData.collectStatusChange.observe(this) {
            if (!isLazyInit()) {
                onRefreshPageData()
            }
        }
    }

    override fun initData() {
    }

    override fun lazyInit() {
        initView()
        onRefreshPageData()
    }

    override fun defaultPageStatus(): Int = 1

    override fun onRefreshPageData() {
        pageNumber = 0
        rawViewModel?.getUserFootPointList(pageNumber)
    }

    override fun onRetry() {
        switchPageStatus(1, "正在尝试重新请求数据")
        onRefreshPageData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNumber++
        viewModel.getUserFootPointList(pageNumber)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onRefreshPageData()
    }

    override fun switchEdit(edit: Boolean) {
        viewBinding.bottomView.isVisible = edit
        // Pull-to-refresh is off while editing so the rows and their checks are not replaced
        // mid-selection.
        viewBinding.refreshLayout.setEnableRefresh(!edit)
        adapter.isEditModel = edit
        if (!edit) {
            // Leaving edit mode drops every check so the next edit starts with none.
            adapter.data.forEach { it.isChecked = false }
        }
        adapter.data.indices.forEach { index ->
            adapter.notifyItemChanged(index, "updateCheckDisplay")
            adapter.notifyItemChanged(index, "updateCheckStatus")
        }
        updateBottomView()
    }

    companion object {
        fun newInstance() = UserFootPointFragment()
    }
}
