/*
 * Shows one rental order's details and lets the user act on it: launch the game, rent again, copy
 * the order number, request after-sales service or settle the order. The order number comes from
 * the intent, and OrderViewModel loads the detail on resume, on pull-to-refresh, on a
 * RefreshMoneyOrderEvent and on a callback from the status view. The detail observer in initVm
 * stores the latest bean in mOrderDetailBean and lays out buttons, fee rows and login tips from
 * it. Every click handler reads that stored bean, so clicks do nothing until the first load
 * succeeds.
 */
package com.calmevel.zubajie.page.order

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import cn.jzvd.Jzvd

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.multi.MultiAppHelper
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityOrderDetailOldBinding
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.calmevel.zubajie.page.order.bean.RefreshMoneyOrderEvent
import com.calmevel.zubajie.page.order.widget.OrderFaceStatusView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import resource.getColors as toColor

/**
 * The companion's startActivity does not open this class; it forwards to OrderDetailActivity.jump.
 */
@Deprecated("请使用OrderDetailActivity")
class OrderDetailActivityOld : BaseActivity() {
    internal val binding by lazy { ActivityOrderDetailOldBinding.inflate(layoutInflater) }

    /**
     * Only ever cleared, when the screen returns to portrait; nothing here sets it to true.
     */
    var requireDismiss = false
    /**
     * Filled from the "id" extra in initIntent, and stays empty if the extra is missing; every
     * detail request and order action sends this value.
     */
    var mOrderNo: String = ""
    internal val mOrderViewModel: OrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    /**
     * The last detail the view model delivered; null until the first successful load, which makes
     * all the click handlers and onRefreshMoneyOrder no-ops.
     */
    private var mOrderDetailBean: OrderDetailBean? = null

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initialize() {
        // Registration happens first, and the matching unregister is in onDestroy, so the
        // subscriber never outlives the activity.
        EventBus.getDefault().register(this)
        initIntent()
        initRefresh()
        initListener()
        initVm()
    }

    override fun onBackPressed() {
        // Lets the video player leave full screen first; the activity only closes when the player
        // does not consume the back press.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (requireDismiss) {
                requireDismiss = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing guide video when the screen leaves the foreground.
        Jzvd.resetAllVideos()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMoneyOrder(event: RefreshMoneyOrderEvent) {
        // Reloads only once a detail has been shown, so an event that arrives before the first
        // load does not trigger an extra request.
        mOrderDetailBean?.let {
            mOrderViewModel.getOrderDetail(mOrderNo)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the detail is refreshed after returning
        // from the game, renewal or face screens.
        mOrderViewModel.getOrderDetail(mOrderNo)
    }

    private fun initIntent() {
        mOrderNo = intent?.getStringExtra("id") ?: ""
    }

    private fun initRefresh() {
        // The detail is a single page, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            mOrderViewModel.getOrderDetail(mOrderNo)
        }
    }

    private fun initListener() {
        binding.navComponent.setRightClickListener {
            mOrderDetailBean?.run {
                // A null orderDownType counts as 0, the same rule the detail observer uses to pick
                // the title, so the action always matches the label shown.
                when (orderDownType ?: 0) {
                    0 -> {
                        mOrderViewModel.verifyBeforeRequestRefund(mOrderNo)
                    }
                    else -> {
                        mOrderViewModel.settlementOrder(mOrderNo)
                    }
                }
            }
        }
        binding.slLaunchGame.setOnClickListener {
            mOrderDetailBean?.run {
                // The renewal flag is set before StartGame.launch so the launch reads the current
                // order's reletOption.
                MultiAppHelper.setReletOption(reletOption == 1)
                StartGame.launch(
                    outOrderId.orEmpty(),
                    mOrderNo,
                    orderData.orEmpty(),
                    launcherInfoVo,
                    launcherGameInfo
                )
            }
        }
        binding.slRerent.setOnClickListener {
            mOrderDetailBean?.run {
                // Checked in order: status 1 opens confirmation with true, otherwise rentStatus 0
                // opens it with false, and any other case opens the account detail page.
                if (orderStatus == 1) {
                    ConfirmOrderActivity.startActivity(
                        this@OrderDetailActivityOld,
                        accountId.orEmpty(),
                        true,
                        orderNo
                    )
                    return@run
                }
                if (rentStatus == 0) {
                    ConfirmOrderActivity.startActivity(
                        this@OrderDetailActivityOld,
                        accountId.orEmpty(),
                        false,
                        orderNo
                    )
                    return@run
                }
                AccountDetailActivity.show(this@OrderDetailActivityOld, accountId.orEmpty())
            }
        }
        binding.slCopyOrderNo.setOnClickListener {
            mOrderDetailBean?.run {
                ClipboardHelper().copyText(orderNo)
                ToastUtils.showShort("内容复制成功")
            }
        }
        binding.rlNoIconGuide.setOnClickListener {
            // Toggles the launch guide panel; the arrow turns to 90 degrees when open and back to
            // 0 when closed, and the guide video resumes or pauses with it.
            if (binding.launchGameInfo.visibility == View.VISIBLE) {
                binding.launchGameInfo.visibility = View.GONE
                binding.imgLaunchInfoArrow.rotation = 0F
                Jzvd.goOnPlayOnPause()
            } else {

                binding.launchGameInfo.visibility = View.VISIBLE
                binding.imgLaunchInfoArrow.rotation = 90F
                Jzvd.goOnPlayOnResume()
            }
        }
    }

    private fun initVm() {
        mOrderViewModel.mOrderDetailLD.observe(this) { res ->
            binding.refreshLayout.DKbhoOpUMD()
            // A response without data leaves every view and the stored bean as they were.
            res?.data?.let { detail ->
                mOrderDetailBean = detail
                binding.tvAccountRentTime.text = "${detail.wholeRentHour}小时"
                binding.launchGameInfo.setLaunchType(detail)
                // Only statuses 1, 2 and 3 change the nav title and buttons; any other status
                // keeps whatever the previous load showed.
                when (detail.orderStatus) {
                    1 -> {
                        // A null orderDownType is treated as 0, giving the after-sales title; any
                        // other value shows the settlement title.
                        if (detail.orderDownType ?: 0 == 0) {
                            binding.navComponent.setRightTitle("申请售后")
                        } else {
                            binding.navComponent.setRightTitle("结算下线")
                        }
                        binding.slRerent.setStrokeColor(R.color.c_fore_171B1F_12.toColor())
                        binding.slRerent.setLayoutBackground(R.color.white.toColor())
                        // The renew button appears only when reletOption is exactly 1, so a null
                        // value also hides it.
                        if (detail.reletOption != 1) {
                            //不能续
                            binding.slRerent.visibility = View.GONE
                        } else {
                            binding.slRerent.visibility = View.VISIBLE
                            binding.tvRerent.text = "我要续租"
                            binding.tvRerent.setTextColor(R.color.c_fore_171B1F.toColor())
                        }
                        binding.slLaunchGame.visibility = View.VISIBLE
                        binding.rlNoIconGuide.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.navComponent.setRightTitle("")
                        binding.slRerent.setStrokeColor(R.color.transparent.toColor())
                        binding.slRerent.setLayoutBackground(R.color.c_F8C737.toColor())
                        binding.slRerent.visibility = View.VISIBLE
                        binding.tvRerent.text = "再来一单"
                        binding.tvRerent.setTextColor(R.color.white.toColor())
                        binding.slLaunchGame.visibility = View.GONE
                        binding.rlNoIconGuide.visibility = View.GONE
                    }
                    3 -> {
                        binding.navComponent.setRightTitle("")
                        binding.slRerent.setStrokeColor(R.color.transparent.toColor())
                        binding.slRerent.setLayoutBackground(R.color.c_298CFF.toColor())
                        binding.slRerent.visibility = View.VISIBLE
                        binding.tvRerent.text = "重新下单"
                        binding.tvRerent.setTextColor(R.color.white.toColor())
                        binding.slLaunchGame.visibility = View.GONE
                        binding.rlNoIconGuide.visibility = View.GONE
                    }
                    else -> {
                    }
                }
                // The spacer appears only when both buttons show; for example, status 1 with
                // reletOption 1 shows it, while status 2 hides the launch button and so hides the
                // spacer too.
                binding.btnSpace.visibility =
                    if (binding.slLaunchGame.visibility == View.VISIBLE && binding.slRerent.visibility == View.VISIBLE) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                //初始化状态
                binding.orderStatusView.setOrderDetail(false, detail) {
                    mOrderViewModel.getOrderDetail(mOrderNo)
                }
                //账号基类信息
                binding.accountBaseInfo.setBaseInfo(
                    accountId = detail.accountId.orEmpty(),
                    title = detail.accountTitle,
                    server = detail.serverName,
                    imageUrl = detail.collectPicUrl,
                    labels = detail.labels.orEmpty(),
                    cloud = detail.accountCloud,
                    dsPackageTxt = null
                )
                binding.tvTotalFee.config(detail.wholeTotalFee)
                //关联卷,展示关联卷没有数据的时候直接隐藏那一行
                if (TextUtils.isEmpty(detail.wholeCouponFee)) {
                    binding.llCouponFee.visibility = View.GONE
                } else {
                    binding.llCouponFee.visibility = View.VISIBLE
                    binding.tvCouponFee.config(detail.wholeCouponFee)
                }
                if (TextUtils.isEmpty(detail.wholeTimeRentalFee)) {
                    binding.llMoreHourFee.visibility = View.GONE
                } else {
                    binding.llMoreHourFee.visibility = View.VISIBLE
                    binding.tvMoreHourFee.config(detail.wholeTimeRentalFee)
                }
                if (detail.wholeBlockFee == 0f) {
                    binding.llBlockVip.visibility = View.GONE
                } else {
                    binding.llBlockVip.visibility = View.VISIBLE
                    binding.tvBlockFee.config(detail.wholeBlockFee)
                }
                //退款金额，展示退款金额没有数据的时候直接隐藏那一行
                if (detail.wholeRefundFee == 0f) {
                    binding.rlRefundFee.visibility = View.GONE
                    binding.tvSoftLine2.visibility = View.GONE
                } else {
                    binding.rlRefundFee.visibility = View.VISIBLE
                    binding.tvSoftLine2.visibility = View.VISIBLE
                    binding.tvRefundFee.config(detail.wholeRefundFee)
                }

                //实付金额
                binding.tvTotalMoney.config(detail.wholeRealFee)
                //订单编号
                binding.tvOrderNo.text = detail.orderNo
                //创建时间
                binding.tvCreateTime.text = detail.createTime
                // Type 9 shows cloud-game tips, 10 sandbox tips, and 1 leaves the tips view
                // unchanged; every other type, 20 included, falls through to QR-scan tips.
                when (detail.accountStartType) {
                    9 -> {
                        binding.loginTypeTipsView.showCloudGameOrderDetail()
                    }
                    10 -> {
                        binding.loginTypeTipsView.showSandboxGame(false)
                    }
                    1 -> {
                    }
                    else -> {
                        binding.loginTypeTipsView.showScanQrGame(false)
                    }
                }
                //延迟获取人脸信息
                ThreadUtils.runOnUiThreadDelayed({
                    // For start type 20 the face-verification lookup starts 200 ms after layout,
                    // and all floating windows are closed.
                    if (detail.accountStartType == 20) {
                        getFaceInfoByZhw()
                        LaunchGame.windowManage.closeAllFloatWindow()
                    }
                }, 200)
            }
        }
        // Reads mOrderDetailBean rather than the emitted value, so it does nothing if no detail
        // has been stored yet; only channel 2 starts the IM service.
        mOrderViewModel.mFirstGetOrderDetailLD.observe(this) {
            mOrderDetailBean?.run {
                if (accountChannel == 2) {
                    launchImService()
                }
            }
        }
        // true shows the shared loading dialog and false dismisses it.
        mOrderViewModel.mLoadingViewLD.observe(this) {
            if (it) {
                mLoadingPopDialog.showDialog()
            } else {
                mLoadingPopDialog.dismiss()
            }
        }
        mOrderViewModel.passInfo.observe(this) {
            // The account and password go to the tips view before it switches to the input-account
            // display.
            binding.loginTypeTipsView.setAccountData(it.accountNo, it.pass)
            binding.loginTypeTipsView.showInputAccountGame()
        }
    }


    private fun launchImService() {
        mOrderDetailBean?.run {
            // The token and user id are stored in MonkeyDataManager before the bridge starts; a
            // missing system config gives an empty socket domain.
            MonkeyDataManager.monkeyToken = monkeyToken.orEmpty()
            MonkeyDataManager.monkeyUserId = monkeyUserId.orEmpty()
            val monkeyWsDomain = SystemConfigUtils.getSysConfigBean()?.monkeyWsDomain.orEmpty()
            ZuHaoWangBridge.start(
                this@OrderDetailActivityOld,
                monkeyWsDomain,
                monkeyUserId.orEmpty()
            )
        }
    }

    private fun getFaceInfoByZhw() {
        mOrderDetailBean?.run {
            // Looks the order up by outOrderId, not mOrderNo; each result callback shows the face
            // status view with the matching status.
            OrderRepo().getMoneyOrderDetail(outOrderId.orEmpty()) {
                onFaceDismiss {
                    binding.orderFaceStatusView.visibility = View.VISIBLE
                    binding.orderFaceStatusView.setStatus(OrderFaceStatusView.FaceStatus.FaceDismiss.status)
                }
                onFaceTimeOut {
                    binding.orderFaceStatusView.visibility = View.VISIBLE
                    binding.orderFaceStatusView.setStatus(OrderFaceStatusView.FaceStatus.FaceOverTime.status)
                }
                onFacing {
                    binding.orderFaceStatusView.visibility = View.VISIBLE
                    binding.orderFaceStatusView.setStatus(OrderFaceStatusView.FaceStatus.Facing.status)
                    // When verification is in progress, the status screen also opens, receiving
                    // the external order id and the callback's value.
                    OrderFaceStatusActivity.startActivity(
                        this@OrderDetailActivityOld,
                        outOrderId.orEmpty(),
                        it
                    )
                }
                onRoute {
                    // Route results go straight to the bridge together with this activity.
                    ZuHaoWangBridge.routeBridge(this@OrderDetailActivityOld, it)
                }
            }
        }
    }

    companion object {
        fun startActivity(context: Context, orderNo: String) {
            OrderDetailActivity.jump(context, orderNo)
        }
    }
}
