/*
 * Shows the list of message types and keeps it up to date. viewModel.loadMessageType fetches the
 * types, and the messageType observer feeds them into the adapter through the refresh-layout
 * helpers. A reload happens on first setup, whenever the fragment is unhidden, on retry, and on
 * the first resume after a message list was opened. Tapping a type with switchType -1 opens the
 * customer service web page. Any other type opens MessageListActivity with its title, type and
 * sender, and sets isRefreshRefresh so the next onResume reloads. The right navigation button
 * calls viewModel.readAllMsg.
 */
package com.calmevel.zubajie.page.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.zubajie.base.WebViewActivity
import com.calmevel.zubajie.databinding.FragmentMessageBinding
import com.calmevel.zubajie.extension.handleRefreshLayoutWhenResponseError
import com.calmevel.zubajie.extension.handleRefreshLayoutWhenResponseSuccess
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.message.MsgViewModel
import com.calmevel.zubajie.page.message.activity.MessageListActivity
import com.calmevel.zubajie.page.message.adapter.MessageTypeAdapter
import com.calmevel.zubajie.page.message.bean.MessageTypeBean
import com.vallario.base.fragment.BaseFragment

class MessageFragment : BaseFragment<MsgViewModel, FragmentMessageBinding>() {

    /**
     * Left empty; all setup runs in initData.
     */
    override fun lazyInit() {}

    /**
     * Set on opening a message list and cleared in onResume after the reload, so only that one
     * return triggers a fetch.
     */
    var isRefreshRefresh = false

    companion object {
        // Message type that opens the customer service page instead of a message list
        var CUSTOM_MESSAGE_TYPE = -1

        @JvmStatic
        fun newInstance() = MessageFragment()
    }

    private fun initRefresh() {
        viewBinding.refreshLayout.apply {
            // Pull-to-refresh is switched off, so this listener only runs if refresh is enabled
            // elsewhere.
            setEnableRefresh(false)
            setOnRefreshListener {
                refreshData()
            }
        }
    }

    /**
     * Lazy, so requireContext is first called from initRv, after the fragment is attached.
     */
    private val mMessageTypeAdapter by lazy {
        MessageTypeAdapter().apply {
            setEmptyView(
                EmptyCommonView(requireContext()).setUI(
                    EmptyCommonView.Type.Message
                )
            )
            setOnItemClickListener { _, _, position ->
                val item: MessageTypeBean = data[position]
                // switchType may be null; null never equals -1, so it takes the message list
                // branch.
                if (item.switchType == CUSTOM_MESSAGE_TYPE) {
                    val manager = WebViewActivity.Companion
                    manager.openQiYuService(requireContext(), "消息")
                } else {
                    isRefreshRefresh = true
                    val bundle = Bundle()
                    bundle.putString("title", item.switchTypeName)
                    // Missing values fall back to type 0 and sender 0L, for example a null sender
                    // is sent as 0.
                    bundle.putInt("type", item.switchType ?: 0)
                    bundle.putLong("sender", item.sender ?: 0)
                    ActivityUtils.startActivity(bundle, MessageListActivity::class.java)
                }
            }
        }

    }

    private fun initRv() {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mMessageTypeAdapter
        }
    }

    override fun initData() {
        initRefresh()
        initRv()
        initListener()
        refreshData()
    }


    /**
     * Covers fragments switched by show/hide, where onResume does not run again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isRefreshRefresh) {
            refreshData()
            isRefreshRefresh = false
        }
    }

    override fun onRetry() {
        super.onRetry()
        // Resets the page to status 1, the same value defaultPageStatus returns, before fetching
        // again.
        switchPageStatus(1)
        refreshData()
    }


    private fun initListener() {
        viewBinding.navComponent.setRightClickListener {
            viewModel.readAllMsg()
        }
    }

    private fun refreshData() {

        viewModel.loadMessageType()
    }

    override fun createdObserve() {


        viewModel.apply {

            // switchPageSucceedStatus runs even for a null value; a null list goes to the error
            // handler, and a non-null one is copied into a mutable list for the adapter.
            messageType.observe(this@MessageFragment) {
                switchPageSucceedStatus()
                it?.apply {
                    handleRefreshLayoutWhenResponseSuccess(
                        viewBinding.refreshLayout,
                        mMessageTypeAdapter,
                        it.toMutableList()
                    )
                } ?: run {
                    handleRefreshLayoutWhenResponseError(viewBinding.refreshLayout)
                }
            }

        }
    }

    override fun defaultPageStatus(): Int = 1

}
