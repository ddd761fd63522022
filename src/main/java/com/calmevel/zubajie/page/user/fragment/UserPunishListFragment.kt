package com.calmevel.zubajie.page.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.expand.toPrice
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.zubajie.base.BaseFragment
import com.calmevel.zubajie.page.user.activity.UserPunishActivity
import com.calmevel.zubajie.page.user.activity.UserPunishDetailActivity
import com.calmevel.zubajie.page.user.bean.PunishBean
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R

/**
 * The user's penalty records of one [UserPunishActivity.RecordType] (given by [newInstance]) with
 * pull-to-refresh and paging; a record opens its detail. The list reloads whenever the page comes
 * back, so a penalty paid in the detail shows its new state.
 */
class UserPunishListFragment : BaseFragment() {

    companion object {
        private const val RECORD_TYPE = "record_type"

        /**
         * The record type travels in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(type: UserPunishActivity.RecordType) = UserPunishListFragment().apply {
            arguments = Bundle().apply { putSerializable(RECORD_TYPE, type) }
        }
    }

    private val viewModel by lazy { ViewModelProvider(this)[UserCenterViewModel::class.java] }
    private val mData = arrayListOf<PunishBean>()
    private val mAdapter by lazy {
        PunishListAdapter(mData).apply {
            setOnItemClickListener { _, _, position ->
                mData.getOrNull(position)?.id?.let {
                    UserPunishDetailActivity.startActivity(requireContext(), it.toString())
                }
            }
        }
    }
    private val recordType by lazy {
        // A missing or wrong-typed argument falls back to All.
        arguments?.getSerializable(RECORD_TYPE) as? UserPunishActivity.RecordType ?: UserPunishActivity.RecordType.All
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_user_punish_list, container, false)
        // There is no generated binding for this layout; the ViewBinding just hands back the
        // inflated root.
        return ViewBinding { root }
    }

    override fun initialize() {
        mRootView.findViewById<RecyclerView>(R.id.recycle_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Pull-to-refresh restarts from the first page.
        mRefreshLayout?.setOnRefreshListener { refresh() }
        mRefreshLayout?.setOnLoadMoreListener {
            // The page number goes up before the request, so the request asks for the next page.
            mPageNum += 1
            viewModel.getPunishRecordList(mPageNum, mPagerSize, recordType)
        }
        viewModel.mPunishRecordListLD.observe(viewLifecycleOwner) { response ->
            val list = response?.data
            // A null response or null data takes the error path, which ends the refresh or
            // load-more state.
            if (response != null && list != null) {
                handleRefreshLayoutWhenResponseSuccess(mAdapter, mData, list)
            } else {
                handleRefreshLayoutWhenResponseError()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first show, so initialize makes no request of its
        // own. This is also how a penalty paid in the detail shows its new state.
        refresh()
    }

    private fun refresh() {
        // Pages are counted from 0 here.
        mPageNum = 0
        viewModel.getPunishRecordList(mPageNum, mPagerSize, recordType)
    }

    /** One penalty: its number (copyable), date, reason and amount, with the way to its detail. */
    class PunishListAdapter(data: MutableList<PunishBean>) :
        BaseQuickAdapter<PunishBean, BaseViewHolder>(R.layout.itemview_user_punish, data) {

        override fun convert(holder: BaseViewHolder, item: PunishBean) {
            holder.setText(R.id.tv_violation_number, "处罚单号：${item.punishNo ?: ""}")
            holder.setText(R.id.tv_date, item.createTime ?: "")
            holder.setText(R.id.tv_violation_desc, item.message ?: "")
            // The detail link is always shown.
            holder.setGone(R.id.tv_show_detail, false)
            // The amount row is hidden when the record has no price.
            holder.setGone(R.id.ll_violation_price, item.punishPrice == null)
            holder.setText(R.id.ll_violation_price, "¥${item.punishPrice?.toPrice() ?: ""}")
            holder.getView<View>(R.id.img_copy).setOnClickListener {
                ClipboardHelper().copyText(item.punishNo)
                ToastUtils.showShort("单号复制成功")
            }
        }
    }
}
