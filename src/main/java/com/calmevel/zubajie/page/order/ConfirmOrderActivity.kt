/*
 * Runs the order-confirmation screen for renting an account, either as a new order or as a renewal
 * of an existing order (the "type" extra), and takes it through price quoting, payment and order
 * creation. initialize reads the extras, registers every LiveData observer, sets titles and
 * listeners, then requests the account detail; that observer sets up the plan list and hour
 * stepper and calls refreshOrderPrice. The price response (mConfirmOrderLD) redraws the VIP,
 * coupon and total views. The pay button goes through checkCreateOrder or preCreateOrder; payment
 * results from PaymentDialog, the wallet view model or the Alipay SDK all end in createOrder,
 * whose result opens the order detail and finishes. The selected plan, hour bounds, coupon ids and
 * the tvRentTime text are shared state read by every request builder.
 */
package com.calmevel.zubajie.page.order

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.common.expand.toPrice
import com.calmevel.common.user.UserManager
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.download.DownloadManager
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zubajie.AppBus
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityConfirmOrderBinding
import com.calmevel.zubajie.extension.divRatio
import com.calmevel.zubajie.extension.nullAsFalse
import com.calmevel.zubajie.extension.safeGet
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.cbean.UserBehaviorEnum
import com.calmevel.zubajie.page.common.crepo.CommonRepo
import com.calmevel.zubajie.page.detail.adapter.ConfirmOrderRentHourAdapter
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.home.QuickLinkActivity
import com.calmevel.zubajie.page.order.adapter.RecentMethodAdapter
import com.calmevel.zubajie.page.order.bean.ConfirmOrderBean
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.calmevel.zubajie.page.order.bean.OrderListChangeEvent
import com.calmevel.zubajie.page.order.widget.PaymentDialog
import com.calmevel.zubajie.page.wallet.RechargeActivity
import com.calmevel.zubajie.page.wallet.RechargePayManager
import com.calmevel.zubajie.page.wallet.WalletViewModel
import com.calmevel.zubajie.page.wallet.bean.PayResult
import com.calmevel.zubajie.router.RouteTo
import com.calmevel.zubajie.trace.TraceManager
import com.calmevel.zubajie.trace.bean.TraceBean
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import app.spantext.ResourceUtils

class ConfirmOrderActivity : BaseActivity() {

    /**
     * Created on first access; getViewBinding returns this same instance and every view access in
     * the class goes through it.
     */
    private val binding by lazy {
        ActivityConfirmOrderBinding.inflate(layoutInflater)
    }

    /**
     * Written only by the account detail observer when payTypeList contains "wx";
     * mCurrentWxPayType then takes currentWxPayType, or 8 when that is null.
     */
    private var mCanWxPay = false
    private var mCurrentWxPayType = 8
    /**
     * Starts at 0 and is sent as chooseCoupon. setupCouponViews sets it to 1 after handling a
     * non-renewal price response. From then on, coupon matching uses the stored ids instead of the
     * server's sysAutoCouponId.
     */
    private var mChooseCoupon = 0
    /**
     * Read from the "id" extra, or "" if missing; sent as accountId in every new-order request and
     * trace.
     */
    var mAccountId: String = ""
    var mTrace: String = ""
    /**
     * From the "type" extra. When true, every price and order request uses the renewal calls keyed
     * by mOrderNo, and the coupon and VIP views are hidden.
     */
    internal var mIsRenew: Boolean = false
    /**
     * Set by setTc from the selected plan's accountPriceType, or 0 when that is null; sent as
     * accountPriceType in new-order requests.
     */
    internal var mCurrentAccountPriceType: Int = 0
    /**
     * From the "order_no" extra; read only by the renewal requests.
     */
    private var mOrderNo = ""

    /**
     * Scoped to this activity through ViewModelProvider(this), so all observers and requests here
     * share one instance.
     */
    internal val mOrderViewModel by lazy {
        ViewModelProvider(this)[OrderViewModel::class.java]
    }

    internal val mWalletViewModel by lazy {
        ViewModelProvider(this)[WalletViewModel::class.java]
    }

    private val mCommonRepo by lazy { CommonRepo() }
    private val mOrderRepo by lazy { OrderRepo() }

    /** 当前选择的优惠券id */
    internal var mCurrentCouponId = ""

    /** 当前vip选择的优惠券id */
    internal var mCurrentVipCouponId = ""

    /** 当前最小可租赁时长 */
    private var mCurrentMinHour = 1

    /** 当前最大可租赁时长 */
    private var mCurrentMaxHour = 9999

    /** 当前支付方式 */
    internal var mCurrentPayType: Int? = 0

    /**
     * Kept so that createOrder can dismiss the dialog if it is still showing when payment
     * completes.
     */
    private var mPaymentDialog: PaymentDialog? = null

    /**
     * Set on each pay click to divRatio of totalFee over mRentHour; sent with mRentHour in both
     * trace events as "hours,unitPrice".
     */
    var mUnitPrice: String = ""

    /**
     * Copy of the trimmed tvRentTime text taken at pay click, so both trace events report the same
     * hour count.
     */
    var mRentHour: String = ""

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances. It is set before going to the
         * wallet page. The next onResume re-quotes the price once and then clears it.
         */
        var mShouldRefresh = false

        /**
         * 下单
         *
         * @param context 上下文
         * @param accountId 账号id
         */
        fun startActivity(
            context: Context,
            accountId: String,
            type: Boolean = false,
            orderNo: String? = "",
            trace: String? = "",
        ) {
            // When the user is not logged in, the user is sent to login and the screen is not
            // opened.
            if (!UserManager.isLogin()) {
                RouteTo.goLogin()
                return
            }
            // These extra keys must match the ones read back in initIntent.
            val intent = Intent(context, ConfirmOrderActivity::class.java)
            intent.putExtra("id", accountId)
            intent.putExtra("type", type)
            intent.putExtra("order_no", orderNo)
            intent.putExtra("trace", trace)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Handles the return from the wallet page so that a new balance is reflected in the quote.
        if (mShouldRefresh) {
            refreshOrderPrice()
            mShouldRefresh = false
        }
    }

    /**
     * initIntent must run first because mIsRenew and mAccountId decide titles, observers'
     * behaviour and the detail request type: 2 for a renewal, 1 for a new order.
     */
    override fun initialize() {
        initIntent()
        initVm()
        initUi()
        initListener()
        mOrderViewModel.accountDetailForOrder(mAccountId, if (mIsRenew) 2 else 1)
    }

    override fun getViewBinding(): ViewBinding = binding

    /**
     * 去支付前调用
     */
    internal fun checkEnvironment() =
        if (!UserManager.isBindPhone()) {
            // When no phone is bound, this shows the bind dialog and returns false, so the caller
            // skips payment. The OK button only routes to the bind page, so the user must press
            // pay again afterwards.
            AppCenterDialog(
                context,
                title = "绑定手机",
                desc = "为了您的账户资金安全，充值前请先绑定手机号。",
                okBtnStr = "去绑定",
                cancelBtnStr = "稍后绑定"
            ) {
                RouteTo.userBindPhone(context)
            }.showDialog()
            false
        } else {
            true
        }

    /**
     * Missing extras fall back to "" or false, so a missing id still reaches the detail request as
     * an empty string.
     */
    private fun initIntent() {
        mAccountId = intent?.getStringExtra("id") ?: ""
        mTrace = intent?.getStringExtra("trace") ?: ""
        mIsRenew = intent?.getBooleanExtra("type", false) ?: false
        mOrderNo = intent?.getStringExtra("order_no") ?: ""
    }

    private fun initListener() {
        binding.run {
            // Both branches open the wallet page. Only the hint text differs, and it is shown only
            // when the quoted fee is not below the balance.
            slGemRecharge.setOnClickListener {
                mShouldRefresh = true
                mOrderViewModel.mConfirmOrderLD.value?.let { orderDTO ->
                    val balance = orderDTO.balance ?: 0f
                    val rechargeCount = orderDTO.realFee ?: 0f
                    // Example: a balance of 30 and a realFee of 50 give the hint "…还需充值20.0钻石". An
                    // equal balance and fee take the else branch with a shortfall of 0.0.
                    if (balance > rechargeCount) {
                        RouteTo.userGemWallet(this@ConfirmOrderActivity, "")
                    } else {
                        RouteTo.userGemWallet(
                            this@ConfirmOrderActivity,
                            "账号余额不足。本单您还需充值${rechargeCount - balance}钻石"
                        )
                    }
                }
            }
            // Does nothing until both the account detail and a price quote have arrived.
            // moneySafeCheck receives launcherInfoVo, or null when hideDownloadLauncher is set,
            // and the order steps are passed as its trailing lambda.
            slRecentAccount.setOnClickListener {
                mOrderViewModel.mAccountDetailForOrderLD.value?.let { bean ->
                    mOrderViewModel.mConfirmOrderLD.value?.let { orderDTO ->
                        ZuHaoWangBridge.moneySafeCheck(
                            this@ConfirmOrderActivity,
                            bean.id, bean.startType,
                            if (SystemConfigUtils.getSysConfigBean()?.hideDownloadLauncher == true) null else bean.launcherInfoVo,
                            bean.launcherGameInfo,
                            SystemConfigUtils.getSysConfigBean()?.safeCheckPlugShow ?: ""
                        ) {
                            mRentHour = tvRentTime.text.toString().trim()
                            mUnitPrice = divRatio(orderDTO.totalFee.toString(), mRentHour, 0)
                            if (mIsRenew) {
                                // A renewal goes straight to checkCreateOrder with the quoted
                                // realFee (0 when null). Its observer calls createOrder on
                                // success.
                                mOrderViewModel.checkCreateOrder(mAccountId, (orderDTO.realFee ?: 0f).toString())
                            } else {
                                // The loading dialog is dismissed by whichever result observer
                                // fires next.
                                mLoadingPopDialog.showDialog()
                                mOrderViewModel.preCreateOrder(JsonObject().apply {
                                    addProperty("accountId", mAccountId)
                                    addProperty("accountPriceType", mCurrentAccountPriceType)
                                    addProperty("rentHour", mRentHour)
                                    addProperty("blockVipCardNo", orderDTO.blockVipCardNo)
                                    // Member fields and userCouponId are mutually exclusive. The
                                    // same rule is repeated in refreshOrderPrice and createOrder,
                                    // so all three must change together.
                                    if (vipOpenView.isOpen()) {
                                        addProperty("memberOpen", vipOpenView.isOpen())
                                        addProperty("memberCouponId", mCurrentVipCouponId)
                                    } else {
                                        addProperty("userCouponId", mCurrentCouponId)
                                    }
                                })
                            }
                            // Recorded right after the request is sent, whatever its outcome.
                            TraceManager.addTrace(
                                TraceBean(
                                    mAccountId, TraceManager.TraceType.加购.bhvType,
                                    "${mRentHour},${mUnitPrice}", mTrace
                                )
                            )
                        }
                    }
                }
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initUi() {
        binding.run {
            // Only the title and the pay button text depend on renewal mode. Visibility of the
            // coupon and VIP views is handled per price response.
            if (mIsRenew) {
                navComponent.setTitle("订单续租")
                slRecentAccount.setText("立即续租")
            } else {
                navComponent.setTitle("确认订单")
                slRecentAccount.setText("立即支付")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun initVm() {
        mOrderViewModel.run {
            // Rebuilds the whole form on every emission, including click listeners and adapters,
            // then asks for a fresh quote.
            mAccountDetailForOrderLD.observe(this@ConfirmOrderActivity) { bean ->
                bean ?: return@observe
                binding.run {
                    accountBase.setBaseInfo(
                        bean.id,
                        bean.title,
                        bean.serverName,
                        bean.collectPicUrl ?: "",
                        bean.labels ?: emptyList(),
                        null,
                        bean.cloud
                    )


                    // Preselects the first plan, which sets the hour bounds, the price type and
                    // tvRentTime before refreshOrderPrice runs at the end of this observer.
                    safeGet(bean.tcs, 0)?.let {
                        it.setTc()
                    }
                    // 处理减号
                    slOpReduce.setOnClickListener {
                        // Parses the displayed hours. Example: with bounds 2..5 and text "2",
                        // reduce leaves "2" but still re-quotes the price.
                        val hour = tvRentTime.text.toString().toInt()
                        if (hour > mCurrentMinHour) {
                            tvRentTime.text = "${hour - 1}"
                        }
                        refreshOrderPrice()
                    }

                    // 处理加号
                    slOpPlus.setOnClickListener {
                        val hour = tvRentTime.text.toString().toInt()
                        // Stops at mCurrentMaxHour, which defaults to 9999 when the plan gives no
                        // maxHour.
                        if (hour < mCurrentMaxHour) {
                            tvRentTime.text = "${hour + 1}"
                        }
                        refreshOrderPrice()
                    }

                    (bean.payTypeList ?: emptyList()).run {
                        if (contains("wx")) {
                            mCanWxPay = true
                            mCurrentWxPayType = bean.currentWxPayType ?: 8
                        }
                    }

                    // Each emission creates a new adapter. addFlexSpacing clears old decorations
                    // first, so the dividers do not stack.
                    rvDiscount.apply {
                        this.layoutManager = FlexboxLayoutManager(context)
                        adapter =
                            ConfirmOrderRentHourAdapter((bean.hourDiscount ?: emptyList()).toMutableList())
                    }.also {
                        addFlexSpacing(it)
                    }

                    // 处理推荐按钮列表
                    rvTypes.run {
                        // One horizontal chip per plan in tcs, sharing the same Tc objects that
                        // setTc marks as selected.
                        this.layoutManager = LinearLayoutManager(
                            this@ConfirmOrderActivity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        adapter = RecentMethodAdapter((bean.tcs ?: emptyList()).toMutableList()).apply {
                            // Clears isSelected on all plans, applies the clicked one through
                            // setTc, redraws the list and re-quotes with the new plan's hours and
                            // price type.
                            setOnItemClickListener { _, _, position ->
                                (bean.tcs ?: emptyList()).forEach { tc ->
                                    tc.isSelected = false
                                }
                                safeGet(bean.tcs, position)?.apply {
                                    this.run {
                                        setTc()
                                    }
                                }
                                this.notifyDataSetChanged()
                                refreshOrderPrice()
                            }
                        }
                    }

                    // When checkIsInstallCorrect reports the launcher game as installed, the
                    // downloaded package at downloadUrl is deleted on a background pool.
                    bean.launcherGameInfo?.run {
                        val isApkInstall = SafetyCheckUtils.checkIsInstallCorrect(
                            this.packageName,
                            this.version,
                            this.appSign,
                            this.isLauncher
                        )
                        if (isApkInstall) {
                            ThreadUtils.getCachedPool().execute {
                                DownloadManager.deleteApk(downloadUrl)
                            }
                        }
                    }
                }
                refreshOrderPrice()
            }
            // Each price response redraws in this order. The VIP views are set first because the
            // coupon list, the selected coupon and the price unit text all depend on
            // vipOpenView.isOpen().
            mConfirmOrderLD.observe(this@ConfirmOrderActivity) { bean ->
                bean ?: return@observe
                binding.run {
                    setupVipOpenView(bean)
                    setupCouponViews(bean)
                    tvTotalPrice.config(bean.totalFee)
                    setupRentalFeeViews(bean)
                    tvGemBalance.run {
                        this.config(bean.balance.toString())
                    }
                    setUpPriceResultView(bean)
                }
            }
            // Loading is always dismissed; only a successful check goes on to createOrder, with no
            // payment dialog.
            mCheckCreateOrderLD.observe(this@ConfirmOrderActivity) { bean ->
                mLoadingPopDialog.dismiss()
                if (bean?.isSuccess.nullAsFalse()) {
                    createOrder()
                }
            }
            // Builds the payment dialog from the latest detail and quote. Its callback requires a
            // bound phone, records payType so createOrder can pick the matching tradeNo, then
            // starts walletPay.
            mDirectPayOrderLD.observe(this@ConfirmOrderActivity) {
                mLoadingPopDialog.dismiss()
                val bean = mAccountDetailForOrderLD.value
                mConfirmOrderLD.value?.let { orderDTO ->
                    mPaymentDialog = PaymentDialog(
                        this@ConfirmOrderActivity,
                        bean,
                        orderDTO
                    ) { payType, payPrice ->
                        if (checkEnvironment()) {
                            mLoadingPopDialog.showDialog()
                            mCurrentPayType = payType
                            mWalletViewModel.walletPay(
                                payType,
                                payPrice
                            )
                        }
                    }
                    mPaymentDialog?.showDialog()
                }
            }
            mWalletViewModel.run {
                mAliPayLD.observe(this@ConfirmOrderActivity) {
                    mLoadingPopDialog.dismiss()
                    // Opens the payment string through RechargePayManager; success creates the
                    // order, failure shows the returned message.
                    RechargePayManager.shared.openAliPay(
                        RechargePayManager.PayEntry.Order,
                        it?.data?.payment,
                        onSuccess = {
                            createOrder()
                        },
                        onFailure = {
                            ToastUtils.showShort(it)
                        })
                }
                mWxPayLD.observe(this@ConfirmOrderActivity) {
                    mLoadingPopDialog.dismiss()
                    // Same as above for the "wx" result; only a success callback is supplied.
                    RechargePayManager.shared.openWxPay(
                        RechargePayManager.PayEntry.Order,
                        it?.data
                    ) {
                        createOrder()
                    }
                }
                // Only hides the loading dialog; the form stays as it was, so the user can pay
                // again.
                mPayFailedLD.observe(this@ConfirmOrderActivity) {
                    mLoadingPopDialog.dismiss()
                }
            }
            // Loading is always dismissed. The rest runs only when the response carries data:
            // behaviour report, purchase trace, list-change event, the global create flag, then
            // the detail page and finish.
            mOrderViewModel.mCreateOrderLD.observe(this@ConfirmOrderActivity) {
                mLoadingPopDialog.dismiss()
                it?.data?.let { bean ->
                    if (QuickLinkActivity.USER_CLICK_CONFIRM_ORDER) {
                        mCommonRepo.userBehaviorV2(UserBehaviorEnum.穿搭下单用户数)
                        QuickLinkActivity.USER_CLICK_CONFIRM_ORDER = false
                    }
                    TraceManager.addTrace(
                        TraceBean(
                            mAccountId, TraceManager.TraceType.购买.bhvType,
                            "${mRentHour},${mUnitPrice}", mTrace
                        )
                    )
                    EventBus.getDefault().post(OrderListChangeEvent())
                    GlobalLiveData.createOrderEvent.value = true
                    OrderDetailActivity.jump(this@ConfirmOrderActivity, bean.orderNo ?: "")
                    finish()
                }
            }

            // Any emission of closeConfirmOrderSubject closes this screen, from wherever it is
            // sent.
            autoDispose(AppBus.closeConfirmOrderSubject.subscribe {
                finish()
            })
        }
    }

    private fun addFlexSpacing(view: RecyclerView) {
        // Removing index 0 itemDecorationCount times empties the list before the two spacing
        // decorations are added again.
        repeat(view.itemDecorationCount) {
            view.removeItemDecorationAt(0)
        }
        val spaceV = FlexboxItemDecoration(view.context).apply {
            setOrientation(FlexboxItemDecoration.VERTICAL)
            setDrawable(ResourceUtils.getDrawable(R.drawable.flex_box_h_8_spacing))
        }
        view.addItemDecoration(spaceV)
        val spaceH = FlexboxItemDecoration(view.context).apply {
            setOrientation(FlexboxItemDecoration.HORIZONTAL)
            setDrawable(ResourceUtils.getDrawable(R.drawable.flex_box_h_12_spacing))
        }
        view.addItemDecoration(spaceH)
    }

    /**
     * An extension on the plan, so it can both mark the plan selected and write the activity's
     * state. It sets the bounds (defaults 1 and 9999), hides the stepper when minHour equals
     * maxHour (including both null), and shows the discount rows only for accountPriceType 1 with
     * a non-empty hourDiscount.
     */
    private fun AccountDetailBean.Tc.setTc() {
        isSelected = true
        mCurrentAccountPriceType = this.accountPriceType ?: 0
        mCurrentMinHour = this.minHour ?: 1
        mCurrentMaxHour = this.maxHour ?: 9999
        // 处理加号减号
        if (this.minHour == this.maxHour) {
            binding.slOpPlus.visibility = View.GONE
            binding.slOpReduce.visibility = View.GONE
        } else {
            binding.slOpPlus.visibility = View.VISIBLE
            binding.slOpReduce.visibility = View.VISIBLE
        }
        if (this.accountPriceType == 1) {
            if (!(mOrderViewModel.mAccountDetailForOrderLD.value?.hourDiscount ?: emptyList()).isEmpty()) {
                binding.llReduceContent.visibility = View.VISIBLE
                binding.llDiscountContent.visibility = View.VISIBLE
            } else {
                binding.llReduceContent.visibility = View.GONE
                binding.llDiscountContent.visibility = View.GONE
            }
        } else {
            binding.llReduceContent.visibility = View.GONE
            binding.llDiscountContent.visibility = View.GONE
        }
        // Starting hours fall back from recHour to minHour to 1.
        binding.tvRentTime.text = "${this.recHour ?: this.minHour ?: 1}"
    }

    private fun setUpPriceResultView(bean: ConfirmOrderBean) {
        binding.run {
            // A null memberOrderVo or realPrice gives "0", and the unit text appears only while
            // the VIP switch is open.
            val vipPrice = (bean.memberOrderVo?.realPrice ?: 0).toString()
            realPrice.setAnimMoney(bean.realFee.toString())
            realPrice.setUnit(if (vipOpenView.isOpen()) "含¥${vipPrice.toPrice()}元会员" else "")
            realPrice.setUnitVisibility(
                if (!vipOpenView.isOpen()) View.GONE else View.VISIBLE
            )
        }
    }

    private fun setupCouponViews(bean: ConfirmOrderBean) {
        // Renewals have no coupons, so mChooseCoupon stays 0 for them.
        if (mIsRenew) return

        // With VIP open, only member coupons with canUse are offered; otherwise the plain list is
        // used unfiltered.
        val couponList = if (binding.vipOpenView.isOpen()) {
            bean.memberOrderVo?.userDiamondCouponVoList?.filter { it.canUse }?.toMutableList() ?: mutableListOf()
        } else {
            bean.userDiamondCouponVoList ?: mutableListOf()
        }

        // First pass (mChooseCoupon 0) matches sysAutoCouponId; later passes match the stored id.
        // Example: sysAutoCouponId "A" and a coupon with userCouponId "A" select it, and "A" is
        // written to mCurrentCouponId below.
        val selectedCoupon = couponList.find {
            if (binding.vipOpenView.isOpen()) {
                it.couponId == if (mChooseCoupon == 1) mCurrentVipCouponId else bean.sysAutoCouponId
            } else {
                it.userCouponId == (if (mChooseCoupon == 1) mCurrentCouponId else bean.sysAutoCouponId)
            }
        }

        binding.vipDiscountView.setData(
            binding.vipOpenView.isOpen(),
            selectedCoupon,
            bean,
            selectCallback = { setCouponIdAndRefreshPrice(it) },
            dismissCallback = { binding.vipDiscountView.visibility = View.GONE }
        )

        binding.couponSelectView.setData(
            binding.vipOpenView.isOpen(),
            selectedCoupon,
            bean,
            { setCouponIdAndRefreshPrice(it) }
        )

        // Writes back the match. A stored id missing from the new list therefore becomes "" and is
        // sent empty on the next quote.
        if (binding.vipOpenView.isOpen()) {
            mCurrentVipCouponId = selectedCoupon?.couponId ?: ""
        } else {
            mCurrentCouponId = selectedCoupon?.userCouponId ?: ""
        }

        mChooseCoupon = 1
    }

    /**
     * Called by both coupon views; a null coupon clears the id for the current mode before
     * re-quoting.
     */
    private fun setCouponIdAndRefreshPrice(bean: CouponBean?) {
        val isOpen = binding.vipOpenView.isOpen()
        if (isOpen) {
            mCurrentVipCouponId = bean?.couponId ?: ""
        } else {
            mCurrentCouponId = bean?.userCouponId ?: ""
        }
        refreshOrderPrice()
    }

    private fun setupRentalFeeViews(bean: ConfirmOrderBean) {
        // A zero timeRentalFee shows the "no reduction" label instead of an amount.
        if (bean.timeRentalFee == 0f) {
            binding.tvReducePrice.visibility = View.GONE
            binding.tvNoReduce.visibility = View.VISIBLE
        } else {
            binding.tvNoReduce.visibility = View.GONE
            binding.tvReducePrice.visibility = View.VISIBLE
            binding.tvReducePrice.config(bean.timeRentalFee)
        }
    }

    private fun setupVipOpenView(bean: ConfirmOrderBean) {
        // Renewals hide all coupon and VIP views; otherwise all are shown, then narrowed by switch
        // state and by memberOrderVo.
        if (mIsRenew) {
            binding.couponSelectView.visibility = View.GONE
            binding.vipOpenView.visibility = View.GONE
            binding.vipDiscountView.visibility = View.GONE
        } else {
            binding.couponSelectView.visibility = View.VISIBLE
            binding.vipOpenView.visibility = View.VISIBLE
            binding.vipDiscountView.visibility = View.VISIBLE

            if (binding.vipOpenView.isOpen()) {
                binding.vipDiscountView.visibility = View.VISIBLE
            } else {
                binding.vipDiscountView.visibility = View.GONE
            }

            // Without memberOrderVo the switch is hidden but the discount view stays visible.
            if (bean.memberOrderVo == null) {
                binding.vipOpenView.visibility = View.GONE
                binding.vipDiscountView.visibility = View.VISIBLE
            } else {
                binding.vipOpenView.visibility = View.VISIBLE
                // The toggle callback switches the discount view, takes the switch's current
                // coupon as the VIP coupon when opened, and re-quotes.
                binding.vipOpenView.setData(bean) {
                    if (binding.vipOpenView.isOpen()) {
                        binding.vipDiscountView.visibility = View.VISIBLE
                        mCurrentVipCouponId = binding.vipOpenView.getCurrentCoupon()?.couponId ?: ""
                    } else {
                        binding.vipDiscountView.visibility = View.GONE
                        mCurrentCouponId = mCurrentCouponId
                    }
                    refreshOrderPrice()
                }
            }
        }
    }

    /**
     * The response arrives through mConfirmOrderLD. A renewal quote only needs the order number
     * and hours; a new order sends plan, coupon state and member choice.
     */
    private fun refreshOrderPrice() {
        if (mIsRenew) {
            mOrderViewModel.reletConfirmOrder(JsonObject().apply {
                addProperty("orderNo", mOrderNo)
                addProperty("rentHour", binding.tvRentTime.text.toString().trim())
            })
        } else {
            mOrderViewModel.confirmOrder(JsonObject().apply {
                addProperty("accountId", mAccountId)
                addProperty("accountPriceType", mCurrentAccountPriceType)
                addProperty("chooseCoupon", mChooseCoupon)
                addProperty("rentHour", binding.tvRentTime.text.toString().trim())
                if (binding.vipOpenView.isOpen()) {
                    addProperty("memberOpen", binding.vipOpenView.isOpen())
                    addProperty("memberCouponId", mCurrentVipCouponId)
                } else {
                    addProperty("userCouponId", mCurrentCouponId)
                }
            })
        }
    }

    /**
     * 调起支付宝支付
     *
     * @param signData 签名含数据
     */
    private fun sendAlipay(signData: String) {
        // An empty sign string stops here with a toast and no SDK call.
        if (signData.isEmpty()) {
            ToastUtils.showShort("支付参数异常")
            return
        }

        // payV2 blocks, so it runs on a pool thread; the result is handled back on the UI thread.
        ThreadUtils.getCachedPool().execute {
            val alipay = PayTask(this)

            // 调用SDK支付
            val result = alipay.payV2(signData, true)
            val payResult = PayResult(result)

            runOnUiThread {
                // Only the status "9000" leads to createOrder; any other status shows the SDK
                // memo.
                if ("9000" == payResult.resultStatus) {
                    createOrder()
                } else {
                    ToastUtils.showShort(payResult.memo)
                }
            }
        }
    }

    /**
     * 创建订单
     */
    internal fun createOrder() {
        // Closes the payment dialog first so it does not stay above the loading dialog.
        if (mPaymentDialog?.isShow.nullAsFalse()) {
            mPaymentDialog?.dismiss()
        }
        mLoadingPopDialog.showDialog()
        if (mIsRenew) {
            mOrderViewModel.reletOrder(JsonObject().apply {
                addProperty("type", 1)
                addProperty("orderNo", mOrderNo)
                addProperty("rentHour", binding.tvRentTime.text.toString().trim())
                // tradeNo comes from the Ali result when mCurrentPayType is PAY_TYPE_ALI,
                // otherwise from the "wx" result. It is "" when that result is empty, for example
                // after the checkCreateOrder path.
                addProperty("tradeNo",
                    if (mCurrentPayType != null && mCurrentPayType!! == RechargeActivity.PAY_TYPE_ALI) {
                        mWalletViewModel.mAliPayLD.value?.data?.tradeNo ?: ""
                    } else {
                        mWalletViewModel.mWxPayLD.value?.data?.tradeNo ?: ""
                    }
                )
                // blockVipCardNo is included only when a quote exists.
                mOrderViewModel.mConfirmOrderLD.value?.let {
                    addProperty("blockVipCardNo", it.blockVipCardNo)
                }
            })

        } else {
            // The result arrives through mCreateOrderLD; the request carries the same plan, hours
            // and coupon fields as the last quote.
            mOrderViewModel.createOrder(JsonObject().apply {
                addProperty("accountId", mAccountId)
                addProperty("accountPriceType", mCurrentAccountPriceType)
                addProperty("rentHour", binding.tvRentTime.text.toString().trim())
                addProperty("tradeNo",
                    if (mCurrentPayType != null && mCurrentPayType!! == RechargeActivity.PAY_TYPE_ALI) {
                        mWalletViewModel.mAliPayLD.value?.data?.tradeNo ?: ""
                    } else {
                        mWalletViewModel.mWxPayLD.value?.data?.tradeNo ?: ""
                    }
                )
                mOrderViewModel.mConfirmOrderLD.value?.let {
                    addProperty("blockVipCardNo", it.blockVipCardNo)
                }
                if (binding.vipOpenView.isOpen()) {
                    addProperty("memberOpen", binding.vipOpenView.isOpen())
                    addProperty("memberCouponId", mCurrentVipCouponId)
                } else {
                    addProperty("userCouponId", mCurrentCouponId)
                }
            })
        }
    }
}
