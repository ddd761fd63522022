/*
 * Shows one order's details as a list of typed rows and acts on taps within those rows. The order
 * number comes from the launching Intent, and onResume, retry and a refresh event all call
 * onRefreshPageData, which asks the view model for the order. The observer on orderDetailData
 * rebuilds the whole list each time data arrives and updates the header and bottom button to match
 * orderStatus. launchGame and the renew branch choose their action from orderStatus,
 * accountChannel and rentStatus on that same data.
 */
package com.calmevel.zubajie.page.order

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.multi.MultiAppHelper
import com.calmevel.zubajie.databinding.ActivityOrderDetailBinding
import com.calmevel.zubajie.page.common.ItemType
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.detail.adapter.OrderDetailAdapter
import com.calmevel.zubajie.page.detail.dialog.LocalScanLoginTipsDialog
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.calmevel.zubajie.page.order.bean.RefreshMoneyOrderEvent
import com.calmevel.zubajie.page.user.utils.QiYuUtil
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.getResColor
import com.vallario.expand.safeGet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class OrderDetailActivity : BaseActivity<OrderDetailActivityViewModel, ActivityOrderDetailBinding>() {

    companion object {

        /**
         * Passes the order number under the key "id", which is the key initData reads back.
         */
        fun jump(context: Context, orderNo: String) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("id", orderNo)
            context.startActivity(intent)
        }

        /**
         * Lives in the companion, so it is shared by every instance of this screen and outlives
         * it; the observer overwrites it with each newly loaded order.
         */
        var orderDetail: OrderDetailBean? = null
    }

    /**
     * Stays empty until initData fills it from the Intent, and every call to getOrderDetail uses
     * it.
     */
    @JvmField
    var mOrderNo = ""

    /**
     * Set once for the life of this activity, so the face screen opens at most once however many
     * times the order reloads.
     */
    private var faceScreenOpened = false

    private val adapter: OrderDetailAdapter by lazy {
        OrderDetailAdapter()
    }

    private fun initRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // Lets rows inside the adapter ask the activity to reload the order through the same path
        // as onResume.
        adapter.setOnRefreshDataCallback {
            onRefreshPageData()
        }
        // Only views with these ids send child clicks to the listener below.
        adapter.addChildClickViewIds(R.id.copyOrderNoBtn, R.id.imageLoginCourse, R.id.copyAccount, R.id.copyPass, R.id.accountInfo)
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data.safeGet(position)
            val bean = data?.t as OrderDetailBean?
            val itemType = data?.itemType
            val ordinal = ItemType.订单详情退款信息.ordinal
            // The tap opens the complaint result only on the refund row and only when
            // complaintStatus is null or not 0; for example, 0 gives false and nothing opens,
            // while 2 or null opens it.
            if (itemType == ordinal && bean?.complaintStatus?.let { it != 0 } != false) {
                if (bean != null) {
                    ComplaintResultActivity.startActivity(this@OrderDetailActivity, bean)
                }
            }
        }
        // Every branch reads the order from the tapped row's entity; a null order falls back to an
        // empty string, so copy and navigation still run with "".
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.data.safeGet(position)
            val bean = data?.t as OrderDetailBean?
            when (view.id) {
                R.id.copyOrderNoBtn -> {
                    ClipboardHelper().copyText(bean?.orderNo ?: "")
                    ToastUtils.showShort("复制成功")
                }

                R.id.accountInfo -> {
                    AccountDetailActivity.show(this@OrderDetailActivity, bean?.accountId ?: "")
                }

                R.id.copyAccount -> {
                    val passInfo = bean?.zhwOrderInfo?.passInfo
                    ClipboardHelper().copyText(passInfo?.accountNo ?: "")
                    ToastUtils.showShort("复制成功")
                }

                R.id.copyPass -> {
                    val passInfo = bean?.zhwOrderInfo?.passInfo
                    ClipboardHelper().copyText(passInfo?.pass ?: "")
                    ToastUtils.showShort("复制成功")
                }

                R.id.imageLoginCourse -> {
                    // The dialog's callback runs the same launchGame used by the bottom button.
                    LocalScanLoginTipsDialog(this) {
                        launchGame()
                    }.showDialog()
                }

                R.id.orderCustomerService -> {
                    QiYuUtil.start(this, "订单详情")
                }

                R.id.orderApplyAfterSale -> {
                    viewModel.applyRefund(bean?.orderNo)
                }

                // With orderStatus 1, the confirm page opens with true; otherwise, with rentStatus
                // 0 it opens with false; any other case shows the account detail page.
                R.id.orderRenew -> {
                    if (bean?.orderStatus == 1) {
                        ConfirmOrderActivity.startActivity(this, bean?.accountId ?: "", true, bean?.orderNo)
                    } else if (bean?.rentStatus == 0) {
                        ConfirmOrderActivity.startActivity(this, bean?.accountId ?: "", false, bean?.orderNo)
                    } else {
                        AccountDetailActivity.show(this, bean?.accountId ?: "")
                    }
                }
            }
        }
    }

    private fun initView() {
        configBar(
            statusBarColor = R.color.windowBackgroundColor,
            includeNavBar = true
        )
        viewBinding.swipeRefreshLayout.setEnableRefresh(false)
        // Every refresh path ends in onRefreshPageData, and the observer calls finishRefresh when
        // data arrives.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            onRefreshPageData()
        }
        viewBinding.launchGame.setOnClickListener {
            launchGame()
        }
    }

    /**
     * Reads the latest order from the view model, not from the companion field. With orderStatus 1
     * and accountChannel not 1 it starts the game; with orderStatus 1 and accountChannel 1 it does
     * nothing; in any other case it shows the account page.
     */
    private fun launchGame() {
        val value = viewModel.orderDetailData.value
        if (value?.orderStatus == 1) {
            if (value.accountChannel != 1) {
                // The relet option is set before StartGame.launch, so the launch reads the value
                // for this order.
                MultiAppHelper.setReletOption(value.reletOption == 1)
                StartGame.launch(
                    value.outOrderId ?: "",
                    mOrderNo,
                    value.orderData ?: "",
                    value.launcherInfoVo,
                    value.launcherGameInfo
                )
            }
        } else {
            // Also runs when no order has loaded yet, and then passes an empty account id.
            AccountDetailActivity.show(this@OrderDetailActivity, value?.accountId ?: "")
        }
    }

    override fun initData() {
        // Takes the Intent extra only when the field is still empty, so a value that is already
        // set wins.
        if (TextUtils.isEmpty(mOrderNo)) {
            mOrderNo = intent?.getStringExtra("id") ?: ""
        }
        configBar(includeNavBar = true)
        initView()
        initRecyclerView()
    }

    override fun onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, including the first, so the list reflects changes
        // made on pages opened from here.
        onRefreshPageData()
    }

    override fun onRetryClick() {
        // Shows the retrying state before the request; the observer later switches the page to
        // success.
        switchPageStatus(1, "正在重试中")
        onRefreshPageData()
    }

    override fun onRefreshPageData() {
        viewModel.getOrderDetail(mOrderNo)
    }

    override fun createdObserve() {
        // Each emission replaces the header, button and rows, so repeated loads give the same
        // layout and never append to the old list.
        viewModel.orderDetailData.observe(this) {
            orderDetail = it
            val zhwOrderInfo = it?.zhwOrderInfo
            switchPageSucceedStatus()
            viewBinding.swipeRefreshLayout.finishRefresh()
            // The button text, top background and header colors all switch on orderStatus 1
            // against every other value.
            if (it.orderStatus == 1) {
                viewBinding.launchGame.text = "启动游戏"
            } else {
                viewBinding.launchGame.text = "再次租用"
            }
            viewBinding.topBg.isVisible = it.orderStatus == 1
            if (it.orderStatus == 1) {
                viewBinding.header.setBackgroundColor(getResColor(R.color.transparent))
                viewBinding.header.setTintColor(R.color.order_detail_in_text_color)
            } else {
                viewBinding.header.setBackgroundColor(getResColor(R.color.white))
                viewBinding.header.setTintColor(R.color.black)
            }
            // Clears the old rows first, so reloading does not duplicate rows.
            adapter.setNewInstance(ArrayList())
            adapter.addData(MultiItemEntityBean(ItemType.订单详情订单状态, it))
            // The refund row shows when the fee is above 0 or complaintStatus is null or not 0; a
            // fee of 0 with complaintStatus 0 hides it.
            if ((it.wholeRefundFee?.toFloat() ?: 0f) > 0f || it.complaintStatus?.let { it == 0 } != true) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情退款信息, it))
            }
            val faceInfo = zhwOrderInfo?.faceInfo
            val faceStatus = faceInfo?.faceStatus ?: 0
            // The face row needs a face status above 1 and orderStatus 1; a missing faceInfo
            // counts as status 0.
            if (faceInfo != null && faceStatus > 1 && it.orderStatus == 1) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情人脸状态, it))
                // Status 2 opens the face screen once for this screen; later emissions from
                // onResume refetches do not open it again.
                if (faceStatus == 2 && !faceScreenOpened) {
                    faceScreenOpened = true
                    OrderFaceStatusActivity.startActivity(this@OrderDetailActivity, it.outOrderId ?: "", faceInfo)
                }
            }
            adapter.addData(MultiItemEntityBean(ItemType.订单详情时间信息, it))
            // Reads the companion field, which was set from this same emission at the top of the
            // observer.
            if (orderDetail?.orderStatus == 1) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情上号方式, it))
            }
            if (it.orderStatus == 1 && it.accountStartType == 1) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情帐号密码, it))
            }
            if (it.orderStatus == 1 && it.accountStartType == 20) {
                adapter.addData(MultiItemEntityBean(ItemType.订单详情上号指引, it, 0))
            }
            adapter.addData(MultiItemEntityBean(ItemType.订单详情价格信息, it))
            adapter.addData(MultiItemEntityBean(ItemType.订单详情订单信息, it))
            // Five spacer rows end the list after the order information row.
            adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            adapter.addData(MultiItemEntityBean(ItemType.占位20, it))
            // Unlike the face screen above, these routes have no once-only guard, so they run
            // again on every load that carries them.
            zhwOrderInfo?.facePopRoute?.let { route ->
                ZuHaoWangBridge.routeBridge(this@OrderDetailActivity, route)
            }
            zhwOrderInfo?.faceInfo?.route?.let { route ->
                ZuHaoWangBridge.routeBridge(this@OrderDetailActivity, route)
            }
        }
    }

    /**
     * Starts in page status 1, the same status that onRetryClick sets while loading.
     */
    override fun defaultPageStatus(): Int = 1

    override fun isEnableEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread when a RefreshMoneyOrderEvent is posted; isEnableEventBus returns
     * true so that this screen receives the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMoneyOrder(event: RefreshMoneyOrderEvent) {
        onRefreshPageData()
    }
}
