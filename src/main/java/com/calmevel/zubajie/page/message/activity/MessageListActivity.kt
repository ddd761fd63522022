package com.calmevel.zubajie.page.message.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.databinding.ActivityMessageListBinding
import com.calmevel.zubajie.extension.handleRefreshLayoutWhenResponseError
import com.calmevel.zubajie.extension.handleRefreshLayoutWhenResponseSuccess
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.message.MsgViewModel
import com.calmevel.zubajie.page.message.adapter.MessageListAdapter
import com.vallario.base.activity.BaseActivity

/**
 * The messages of one type (extras from MessageFragment: "title", "type", "sender"), newest first,
 * pulled to refresh and paged on load-more. A message's button opens its route.
 */
class MessageListActivity : BaseActivity<MsgViewModel, ActivityMessageListBinding>() {

    /**
     * The page the last request asked for. Load-more raises it first, and a failed load lowers it
     * again.
     */
    private var pageNum = 1
    /**
     * A missing extra reads as 0.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private val sender by lazy { intent.getLongExtra("sender", 0L) }

    private val listAdapter by lazy {
        MessageListAdapter().apply {
            setEmptyView(EmptyCommonView(this@MessageListActivity).setUI(EmptyCommonView.Type.Message))
            // Both route buttons open the same route.
            addChildClickViewIds(com.ddxf.c.zhzx.R.id.tvRoute, com.ddxf.c.zhzx.R.id.tvRouteWeak)
            setOnItemChildClickListener { _, _, position ->
                val item = data[position]
                // A null disableButton counts as enabled.
                if (item.disableButton != true) {
                    RouterManage.executeRouter(this@MessageListActivity, item.buttonRoute)
                }
            }
        }
    }

    override fun defaultPageStatus(): Int = 1

    override fun initData() {
        viewBinding.navComponent.setTitle(intent.getStringExtra("title") ?: "消息")
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = listAdapter
        viewBinding.refreshLayout.setOnRefreshListener {
            // Refresh always starts again from page 1.
            pageNum = 1
            load()
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            load()
        }
        load()
    }

    override fun onRetryClick() {
        switchPageStatus(1)
        // Retry starts from page 1, like a refresh.
        pageNum = 1
        load()
    }

    private fun load() {
        viewModel.getMsgList(pageNum, sender, type)
    }

    override fun createdObserve() {
        viewModel.messageList.observe(this) {
            if (it == null) {
                // Rolls back so the next load-more asks for the same page again. A failed page 1
                // stays at 1.
                if (pageNum > 1) pageNum--
                handleRefreshLayoutWhenResponseError(viewBinding.refreshLayout)
                return@observe
            }
            switchPageSucceedStatus()
            // A null list is handled as an empty page.
            handleRefreshLayoutWhenResponseSuccess(viewBinding.refreshLayout, listAdapter, it.list ?: mutableListOf())
        }
    }
}
