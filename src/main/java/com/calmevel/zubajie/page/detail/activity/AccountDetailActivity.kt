/*
 * Shows one account's detail page. The account id and trace tag come from the launching intent,
 * and the view model fetches the detail. Each result that reaches the accountDetailData observer
 * rebuilds the adapter's item list, the collect button and the order bar. Reloads come from
 * pull-to-refresh, retry, collect toggles and two global LiveData events, and the global ones act
 * only after a first detail has arrived. Ordering runs through checkHandlerAndGoToConfirmOrder,
 * which runs the view model's checks in sequence and opens ConfirmOrderActivity only when every
 * check passes.
 */
package com.calmevel.zubajie.page.detail.activity

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.common.user.UserManager
import com.calmevel.zubajie.databinding.ActivityAccountDetailBinding
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.ItemType
import com.calmevel.zubajie.page.common.cbean.BottomTabSelectEvent
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.common.manager.ThemeManager
import com.calmevel.zubajie.page.detail.adapter.AccountDetailAdapter
import com.calmevel.zubajie.page.detail.dialog.CouponDialog
import com.calmevel.zubajie.page.detail.listener.RecyclerViewScrollAssignPercentageListener
import com.calmevel.zubajie.page.detail.view.AccountStatusView
import com.calmevel.zubajie.page.login.activity.LoginManager
import com.calmevel.zubajie.page.main.activity.MainActivity
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.page.order.ConfirmOrderActivity
import com.calmevel.zubajie.router.RouteTo
import com.calmevel.zubajie.trace.TraceConfig
import com.calmevel.zubajie.trace.TraceManager
import com.calmevel.zubajie.trace.bean.TraceBean
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.dp
import kotlinx.coroutines.launch

class AccountDetailActivity :
    BaseActivity<AccountDetailActivityViewModel, ActivityAccountDetailBinding>() {
    /**
     * A missing extra becomes an empty string, so the first request still runs with "" rather than
     * null.
     */
    private val accountId by lazy { intent?.getStringExtra("id") ?: "" }
    /**
     * The show method may store a null trace; reading it back here turns null into "".
     */
    private val trace by lazy { intent?.getStringExtra("trace") ?: "" }
    private val adapter: AccountDetailAdapter by lazy { AccountDetailAdapter() }

    companion object {
        /**
         * This is the hashCode of the Class object, not a fixed literal. Posting this value to
         * GlobalLiveData.refreshEvent makes the observer in createdObserve reload the detail.
         */
        val REFRESH_CODE = AccountDetailActivity::class.java.hashCode()

        fun show(context: Context, accountId: String, trace: String? = "") {
            val intent = Intent(context, AccountDetailActivity::class.java).apply {
                putExtra("id", accountId)
                putExtra("trace", trace)
            }
            context.startActivity(intent)
        }
    }

    override fun onRefreshPageData() {
        viewModel.getAccountDetail(accountId)
    }

    override fun defaultPageStatus(): Int {
        return 1
    }

    /**
     * The trace is stored first, then views and listeners are set up, and the first request goes
     * out last, so the observer always finds the adapter and views ready.
     */
    override fun initData() {
        configBar(isFullScreen = true)
        TraceConfig.currentTrace = trace
        initUI()
        initRecyclerView()
        onRefreshPageData()
    }

    private fun initRecyclerView() {
        viewBinding.recycleView.apply {
            adapter = this@AccountDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@AccountDetailActivity)
            // Uses 10f as the threshold: past it the MotionLayout runs to its end state, and below
            // it the layout returns to its start state.
            addOnScrollListener(object :
                RecyclerViewScrollAssignPercentageListener(10f) {
                override fun onGreaterThan() {
                    viewBinding.motionLayout.transitionToEnd()
                }

                override fun onLessThan() {
                    viewBinding.motionLayout.transitionToStart()
                }

            })

        }
        // The dialog gets the current detail value, which is still null if the first request has
        // not returned.
        adapter.setRedPacketClickCallback {
            CouponDialog(
                this@AccountDetailActivity,
                viewModel.accountDetailData.value
            ).showDialog()
        }

        // Only ids registered here reach the child-click listener below.
        adapter.addChildClickViewIds(
            R.id.ll_recharge,
            R.id.ll_rent_hour,
            R.id.ll_rent_long,
            R.id.ll_red_packet
        )

        // Both rent options and the red-packet row open the same coupon dialog. The recharge row
        // opens an explanation dialog with the app name inserted into its text.
        adapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.ll_recharge -> {
                    AppCenterDialog(
                        this,
                        "充值金额说明",
                        "「充值金额」为${AppUtils.getAppName()}平台根据账号内道具、皮肤、装备等情况对账号进行的估值。",
                        "确认", ""
                    ).showDialog()
                }

                R.id.ll_rent_hour, R.id.ll_rent_long -> {
                    CouponDialog(
                        this,
                        viewModel.accountDetailData.value
                    ).showDialog()
                }

                R.id.ll_red_packet -> {
                    CouponDialog(
                        this,
                        viewModel.accountDetailData.value
                    ).showDialog()
                }
            }
        }
    }

    private fun initUI() {
        viewBinding.navComponent.setCollectHandler {
            EventBus.getDefault().post(
                BottomTabSelectEvent(
                    NavigationUtils.getId(R.string.navigation_id_collect)
                )
            )
        }
        viewBinding.userBehaviorInfoView.initData(accountId, 2)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnRefreshListener {
            onRefreshPageData()
        }
        viewBinding.navComponent.setBackHandler {
            finish()
        }

        // Opens the main activity and then posts the same tab-select event as the nav bar's
        // collect handler.
        viewBinding.imgCollectTips.setOnClickListener {
            ActivityUtils.startActivity(MainActivity::class.java)
            EventBus.getDefault().post(
                BottomTabSelectEvent(
                    NavigationUtils.getId(R.string.navigation_id_collect)
                )
            )
        }

        // Converts 220dp to pixels once, and every scroll callback divides by it.
        val dp = 220f.dp

        // Fade the navigation bar in over the first 220dp of scrolling
        viewBinding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val top = recyclerView.computeVerticalScrollOffset()
                // The ratio is scroll offset over 220dp. For example, if 220dp is 660px, an offset
                // of 330 gives 0.5. It is not clamped here, so deeper scrolls pass values above 1.
                val target = top * 1.0f / dp
                viewBinding.navComponent.setAlphaTransition(target)
            }
        })
        viewBinding.clCollect.setOnClickListener {
            collectBtnTapped()
        }

        // The first lambda handles order taps and acts only for Rent and RentCloud, ignoring other
        // statuses. The second lambda reloads the detail.
        viewBinding.accountOrder.setOnOrderClickListener(
            {
                when (it) {
                    AccountStatusView.Status.Rent, AccountStatusView.Status.RentCloud -> {
                        checkHandlerAndGoToConfirmOrder()
                    }

                    else -> {}
                }
            }, {
                onRefreshPageData()
            }
        )
    }

    /**
     * Logged-out users go to login with nothing changed. Nothing is sent before the first detail
     * loads, and a trace is recorded only when an account is being collected, not uncollected.
     */
    private fun collectBtnTapped() {
        if (!UserManager.isLogin()) {
            RouteTo.goLogin()
            return
        }
        // The global collect flag is posted before the request runs; the collectStatusChange
        // observer posts it again after the request.
        GlobalLiveData.collectStatusChange.value = 1
        viewModel.accountDetailData.value?.also { bean ->
            if (!bean.isCollect) {
                TraceManager.addTrace(
                    TraceBean(
                        bean.id,
                        TraceManager.TraceType.收藏.bhvType,
                        trace = trace
                    )
                )
            }
            viewModel.setAccountCollect(accountId, !bean.isCollect)
        }

    }

    private fun setCollectUI(isCollect: Boolean, collectNum: Int?) {
        val drawableCollect = if (isCollect) {
            ContextCompat.getDrawable(this, R.drawable.icon_account_favourite)
        } else {
            ContextCompat.getDrawable(this, R.drawable.icon_account_unfavourite)
        }
        viewBinding.imgCollect.setImageDrawable(drawableCollect)

        val text = if (isCollect) "已收藏" else "收藏"
        viewBinding.tvFavourite.text = text
    }

    /**
     * Sets up every observer; each one reacts to results of requests made elsewhere in this class.
     */
    override fun createdObserve() {
        viewModel.accountDetailData.observe(this) { bean ->
            switchPageSucceedStatus()
            viewBinding.refreshLayout.finishRefresh()
            GlobalLiveData.refreshEvent.value = 154
            setCollectUI(bean.isCollect, bean.collectNum)
            viewBinding.accountOrder.configBean(bean)

            // Same-account recommendations are requested only when the order bar's status, just
            // set by configBean, is neither Rent nor RentCloud.
            if (viewBinding.accountOrder.status != AccountStatusView.Status.Rent
                && viewBinding.accountOrder.status != AccountStatusView.Status.RentCloud
            ) {
                viewModel.recommendSameAccounts(accountId)
            }

            // The list is cleared on every result so that reloads do not stack duplicate rows. The
            // order is fixed: basic info and login method, then optional props and custom-template
            // rows, then two spacer rows.
            adapter.setNewInstance(ArrayList())
            adapter.addData(MultiItemEntityBean(ItemType.账号详情基础信息.ordinal, bean))
            adapter.addData(MultiItemEntityBean(ItemType.上号方式.ordinal, bean))
            if (bean.isExistSpiderPropsInfo) {
                adapter.addData(MultiItemEntityBean(ItemType.账号详情账号道具信息.ordinal, bean))
            }
            if (bean.isExistCustomAccountInfo) {
                adapter.addData(MultiItemEntityBean(ItemType.账号详情通用模版信息.ordinal, bean))
            }
            adapter.addData(MultiItemEntityBean(ItemType.占位10.ordinal, bean))
            adapter.addData(MultiItemEntityBean(ItemType.占位10.ordinal, bean))
        }
        // A nextEvent from the view model leads into the same guarded ordering flow as tapping the
        // order bar.
        viewModel.nextEvent.observe(this) {
            checkHandlerAndGoToConfirmOrder()
        }
        // True shows the collect tip. Any other value, including null, shows the cancelled toast.
        // Both paths then reload so that isCollect matches the server.
        viewModel.collectStatusChange.observe(this) { collected ->
            if (collected == true) {
                ThemeManager.showCollectSuccessTips(viewBinding.imgCollectTips)
            } else {
                ToastUtils.showShort("已取消收藏")
            }
            GlobalLiveData.collectStatusChange.value = 1
            onRefreshPageData()
        }

        GlobalLiveData.refreshEvent.observe(this) {
            // The non-null check on the detail ignores events that arrive before the first load.
            if (it != null && it == REFRESH_CODE && viewModel.accountDetailData.value != null) {
                onRefreshPageData()
            }
        }
        GlobalLiveData.loginStatusChange.observe(this) {
            if (it != null && it == 1 && viewModel.accountDetailData.value != null) {
                onRefreshPageData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the behavior view after the base class teardown.
        viewBinding.userBehaviorInfoView.release()
    }

    override fun onPause() {
        super.onPause()
        // The behavior view's looper runs only while the page is resumed and is restarted in
        // onResume.
        viewBinding.userBehaviorInfoView.pauseLooper()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.userBehaviorInfoView.continueLooper()
    }

    override fun onRetryClick() {
        switchPageStatus(1, "正在重新请求数据")
        onRefreshPageData()
    }

    /**
     * Each check returns false to stop the flow early. The finally block dismisses loading on
     * every exit, including early returns and exceptions. Exceptions are printed and not rethrown.
     */
    private fun checkHandlerAndGoToConfirmOrder() {
        launch {
            try {
                if (!UserManager.isLogin()) {
                    LoginManager.goLogin()
                    return@launch
                }
                showLoading("正在检查账号状态")

                if (!viewModel.checkTencentGameInstallAndSign(this@AccountDetailActivity)) return@launch
                if (!viewModel.checkNetEaseMultiBoxGameInstall(this@AccountDetailActivity)) return@launch
                if (!viewModel.checkPropChange(this@AccountDetailActivity)) return@launch
                if (!viewModel.checkAccountDetail(accountId)) return@launch
                // Hides loading before navigating, and the finally block calls dismiss again
                // afterwards.
                dismissLoading()
                ConfirmOrderActivity.startActivity(
                    this@AccountDetailActivity,
                    accountId,
                    false, trace = trace
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                dismissLoading()
            }
        }
    }
}
