/*
 * Shows one account's detail page. It reads the account id and trace from the launching intent,
 * asks AccountDetailViewModel for the detail, and rebuilds a typed row list for
 * AccountDetailAdapter each time mAccountDetail emits. Scrolling drives the MotionLayout
 * transition and the nav bar alpha, while taps on collect, order, recharge and discount rows go
 * through login checks, view-model calls and dialogs. Pull-to-refresh, the collect result, the
 * order view's second callback and AppBus.refreshAccountDetailSubject all go through refreshData,
 * which requests the detail again so the observer redraws the whole page.
 */
package com.calmevel.zubajie.page.detail.activity

import org.greenrobot.eventbus.EventBus
import android.annotation.SuppressLint
import android.content.Context
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.common.user.UserManager
import com.calmevel.download.DownloadManager
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.zubajie.AppBus
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityAccountDetailBinding
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.ItemType
import com.calmevel.zubajie.page.common.cbean.BottomTabSelectEvent
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.common.cbean.UserBehaviorEnum
import com.calmevel.zubajie.page.common.crepo.CommonRepo
import com.calmevel.zubajie.page.common.manager.ThemeManager
import com.calmevel.zubajie.page.detail.adapter.AccountDetailAdapter
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.detail.listener.RecyclerViewScrollAssignPercentageListener
import com.calmevel.zubajie.page.detail.view.AccountStatusView
import com.calmevel.zubajie.page.detail.viewModel.AccountDetailViewModel
import com.calmevel.zubajie.page.home.QuickLinkActivity
import com.calmevel.zubajie.page.login.activity.LoginManager
import com.calmevel.zubajie.page.main.activity.MainActivity
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.page.order.ConfirmOrderActivity
import com.calmevel.zubajie.router.RouteTo
import com.calmevel.zubajie.trace.TraceConfig
import com.calmevel.zubajie.trace.TraceManager
import com.calmevel.zubajie.trace.bean.TraceBean
import com.vallario.expand.getDp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Deprecated("废弃")
class AccountDetailActivityOld : BaseActivity() {

    /**
     * The same lazily inflated binding is returned by getViewBinding and used by every listener
     * below, so it is inflated on first access.
     */
    private val binding by lazy {
        ActivityAccountDetailBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<AccountDetailViewModel>()
    private val commonRepo by lazy { CommonRepo() }
    /**
     * The order pre-checks in checkHandlerAndGoToConfirmOrder are launched in this MainScope.
     */
    private var scope = MainScope()

    /**
     * Cleared and refilled on every detail emission, so the order of the adds sets the row order:
     * base info first, then at most one start-type tag, then props, then the template section.
     */
    private val dataList = arrayListOf<MultiItemEntityBean<AccountDetailBean>>()
    private val accountDetailAdapter by lazy {
        AccountDetailAdapter()
    }

    /**
     * Holds the last non-null detail from the observer, while the click handlers read
     * viewModel.mAccountDetail.value directly.
     */
    private var mAccountDetailBean: AccountDetailBean? = null

    override fun initialize() {
        // An accountId that was already assigned wins, and only an empty one is replaced by the
        // "id" extra, which falls back to an empty string.
        if (accountId.isEmpty()) {
            this.accountId = intent?.getStringExtra("id") ?: ""
        }
        this.mTrace = intent?.getStringExtra("trace") ?: ""
        TraceConfig.setCurrentTrace(mTrace)

        configUI()
        initVm()
        // The first load passes true, while refreshData calls getAccountDetail without this
        // argument.
        viewModel.getAccountDetail(accountId, true)
        // The flag is one-shot: it is reported once and then cleared, so the page is not counted
        // again until the flag is set again.
        if (QuickLinkActivity.USER_CLICK_ACCOUNT_DETAIL) {
            commonRepo.userBehaviorV2(UserBehaviorEnum.穿搭进入账号详情页UV)
            QuickLinkActivity.USER_CLICK_ACCOUNT_DETAIL = false
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Releases the looping behaviour view together with the activity.
        binding.userBehaviorInfoView.release()
    }

    override fun onPause() {
        super.onPause()
        // The looper stops while the page is not in the foreground and continues in onResume.
        binding.userBehaviorInfoView.pauseLooper()

    }

    override fun onResume() {
        super.onResume()
        binding.userBehaviorInfoView.continueLooper()
    }

    override fun getViewBinding(): ViewBinding = binding

    private fun configUI() {

        //用户浏览行为
        binding.userBehaviorInfoView.initData(accountId, 2)


        binding.recycleView.run {
            adapter = accountDetailAdapter
            layoutManager = LinearLayoutManager(context)
            // The listener is built with 10f and reports crossing it through onGreaterThan or
            // onLessThan, which play the MotionLayout forward or back.
            addOnScrollListener(object : RecyclerViewScrollAssignPercentageListener(10f) {
                override fun onGreaterThan() {
                    binding.motionLayout.transitionToEnd()
                }

                override fun onLessThan() {
                    binding.motionLayout.transitionToStart()
                }
            })
        }
        accountDetailAdapter.run {
            // Only these four child ids reach the listener below. Rent rows open
            // DiscountInfoDialog with 2 and the red-packet row opens it with 1, and both pass the
            // current detail, which is null before the first load.
            addChildClickViewIds(R.id.ll_recharge, R.id.ll_rent_hour, R.id.ll_rent_long, R.id.ll_red_packet)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ll_rent_hour, R.id.ll_rent_long -> {
                        commonRepo.userBehaviorV2(UserBehaviorEnum.点击详情页折扣套餐用户数)
                        DiscountInfoDialog(this@AccountDetailActivityOld, 2, viewModel.mAccountDetail.value).showDialog()
                    }

                    R.id.ll_red_packet -> {
                        commonRepo.userBehaviorV2(UserBehaviorEnum.点击详情页红包情况用户数)
                        DiscountInfoDialog(this@AccountDetailActivityOld, 1, viewModel.mAccountDetail.value).showDialog()
                    }

                    R.id.ll_recharge -> {
                        AppCenterDialog(this@AccountDetailActivityOld.context, "充值金额说明", "「充值金额」为${AppUtils.getAppName()}平台根据账号内道具、皮肤、装备等情况对账号进行的估值。", "确认", "").showDialog()
                    }
                }
            }
        }

        // The alpha is the scroll offset over 220dp. For example, at density 3 maxHeight is 660px,
        // so an offset of 330px gives 0.5, and offsets past 660px give values above 1, which are
        // passed on as they are.
        val maxHeight = 220f.getDp()
        binding.recycleView.run {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val allRange = recyclerView.computeVerticalScrollOffset()
                    val transition = allRange / (maxHeight.toFloat() * 1f)
                    binding.navComponent.setAlphaTransition(transition)
                }
            })

        }

        binding.run {
            clCollect.setOnClickListener {
                // Logged-out users are sent to login before anything is changed.
                if (!UserManager.isLogin()) {
                    RouteTo.goLogin()
                    return@setOnClickListener
                }
                GlobalLiveData.collectStatusChange.value = 1
                viewModel.mAccountDetail.value?.let {
                    // A collect trace is added only when the account is being collected, not when
                    // it is being un-collected. The toggle then sends the inverse of the current
                    // flag.
                    if (!it.isCollect) {
                        TraceManager.addTrace(TraceBean(it.id, behavior = TraceManager.TraceType.收藏.bhvType, trace = mTrace))
                    }
                    viewModel.setAccountCollect(accountId, !it.isCollect)
                }
            }

            binding.accountOrder.setOnOrderClickListener({
                // Only Rent and RentCloud start the order checks, and other statuses do nothing.
                // The second lambda refreshes the page.
                when (it) {
                    AccountStatusView.Status.RentCloud,
                    AccountStatusView.Status.Rent -> {
                        checkHandlerAndGoToConfirmOrder()
                    }

                    else -> {

                    }
                }

            }, {
                refreshData()
            })

            // Load-more is turned off because the page is a single detail, so only pull-to-refresh
            // reloads it.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener {
                refreshData()
            }
            navComponent.setBackHandler {
                finish()
            }
            imgCollectTips.setOnClickListener {
                ActivityUtils.startActivity(MainActivity::class.java)
                // Opens MainActivity and then asks it over EventBus to select the bottom tab whose
                // id comes from navigation_id_collect.
                EventBus.getDefault().post(BottomTabSelectEvent(NavigationUtils.getId(R.string.navigation_id_collect)))
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initVm() {

        viewModel.run {
            mAccountDetail.observe(this@AccountDetailActivityOld) { data ->
                data?.let {
                    mAccountDetailBean = it
                    GlobalLiveData.refreshEvent.value = 154

                    setCollect(data.isCollect, data.collectNum)
                    binding.accountOrder.configBean(it)

                    // The status is read after configBean has applied the new data. Same-account
                    // recommendations are requested only when it is neither Rent nor RentCloud.
                    if (this@AccountDetailActivityOld.binding.accountOrder.status != AccountStatusView.Status.Rent
                        && this@AccountDetailActivityOld.binding.accountOrder.status != AccountStatusView.Status.RentCloud) {
                        viewModel.recommendSameAccounts(accountId)
                    }

                    dataList.clear()

                    dataList.add(
                        MultiItemEntityBean(ItemType.账号详情基础信息.ordinal, data)
                    )

                    // 9: 云游戏上号, 10: 虚机上号, 20: 本机上号
                    when (data.startType) {
                        // A startType other than 9, 10 or 20 adds no tag row.
                        9 -> {
                            dataList.add(MultiItemEntityBean(ItemType.账号详情云游戏上号标签.ordinal, data))
                        }

                        10 -> {
                            dataList.add(MultiItemEntityBean(ItemType.账号详情虚机上号标签.ordinal, data))
                        }

                        20 -> {
                            dataList.add(MultiItemEntityBean(ItemType.账号详情本机上号标签.ordinal, data))
                        }
                    }
                    if (data.isExistSpiderPropsInfo) {
                        dataList.add(MultiItemEntityBean(ItemType.账号详情账号道具信息.ordinal, data))
                    }
                    if (data.isExistCustomAccountInfo) {
                        dataList.add(MultiItemEntityBean(ItemType.账号详情通用模版信息.ordinal, data))
                    }

                    // The whole list is replaced each time, so a full notifyDataSetChanged is
                    // used, and the lint warning is suppressed on initVm.
                    accountDetailAdapter.notifyDataSetChanged()
                }
            }

            mPreLoadLauncherLD.observe(this@AccountDetailActivityOld) {
                preLoadLauncher()
            }

            mSetCollectLD.observe(this@AccountDetailActivityOld) { boolean ->
                if (boolean == true) {
                    ThemeManager.showCollectSuccessTips(binding.imgCollectTips)
                } else {
                    ToastUtils.showShort("已取消收藏")
                }
                GlobalLiveData.collectStatusChange.value = 1
                refreshData()
            }

            mRecommendSameAccountsLD.observe(this@AccountDetailActivityOld) {
                if (it?.data.isNullOrEmpty()) {
                } else {
                }
            }

        }

        // The subscription is handed to the base class's autoDispose, and every emission reloads
        // the detail.
        autoDispose(AppBus.refreshAccountDetailSubject.subscribe {
            refreshData()
        })
    }

    /**
     * Nothing happens when there is no detail or no launcherInfoVo. If the launcher with a
     * matching package, version, signature and isLauncher flag is installed, the downloaded
     * package is deleted; otherwise its download is started ahead of time.
     */
    private fun preLoadLauncher() {
        viewModel.mAccountDetail.value?.let {
            val launcherInfoVo = it.launcherInfoVo
            if (launcherInfoVo != null) {
                if (SafetyCheckUtils.checkIsInstallCorrect(
                        launcherInfoVo.packageName,
                        launcherInfoVo.version,
                        launcherInfoVo.appSign,
                        launcherInfoVo.isLauncher
                    )
                ) {
                    //已经 安装了，删除下载包
                    FileUtils.delete(DownloadManager.getDownloadOutputPath(launcherInfoVo.downloadUrl))
                } else {
                    //未安装，预先下载
                    DownloadManager.startTask(launcherInfoVo.downloadUrl, null, false)
                }
            }

        }
    }

    private fun refreshData() {
        // mRefreshLayout may be null, in which case only the reload runs.
        mRefreshLayout?.DKbhoOpUMD()
        viewModel.getAccountDetail(accountId)
    }

    private fun setCollect(boolean: Boolean, collectNum: Int?) {
        // Only the flag picks the icon and label.
        if (boolean) {
            binding.imgCollect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_account_favourite))
            binding.tvFavourite.text = "已收藏"
        } else {
            binding.imgCollect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_account_unfavourite))
            binding.tvFavourite.text = "收藏"
        }
    }

    //检测业务告知是否确认
    private fun checkHandlerAndGoToConfirmOrder() {
        // The checks run in order, and the first failure returns without opening the confirm-order
        // page. The login check comes first, so the later view-model checks run only for logged-in
        // users.
        scope.launch {
            if (!UserManager.isLogin()) {
                LoginManager.goLogin()
                return@launch
            }
            if (!viewModel.checkAccountDetail(accountId = accountId)) {
                return@launch
            }
            if (!viewModel.checkTencentGameInstallAndSign(this@AccountDetailActivityOld)) {
                return@launch
            }
            if (!viewModel.checkNetEaseMultiBoxGameInstall(this@AccountDetailActivityOld)) {
                return@launch
            }
            ConfirmOrderActivity.startActivity(this@AccountDetailActivityOld, accountId, false, trace = mTrace)
        }
    }


    /**
     * Filled from the "trace" extra in initialize, then passed to TraceConfig, to the collect
     * trace and to ConfirmOrderActivity.
     */
    var mTrace = ""
    /**
     * Stays empty until initialize reads the "id" extra, unless it was assigned earlier.
     */
    var accountId = ""

    companion object {

        fun show(context: Context, accountId: String, trace: String? = "") {
            // Forwards to AccountDetailActivity.show, so calling this companion opens that
            // activity rather than this class.
            AccountDetailActivity.show(context, accountId, trace)

        }

    }


}
