/*
 * Collects the app's navigation actions in one singleton so callers can open a screen, web page or
 * dialog with a single call. Most methods start an activity directly through that activity's own
 * starter. The action* methods instead show a two-button AppCenterDialog and act only from its
 * confirm callback. Some of those callbacks set the shared ConfirmOrderActivity.mShouldRefresh
 * flag before navigating.
 */
package com.calmevel.zubajie.router

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.base.WebViewActivity
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.home.QuickLinkActivity
import com.calmevel.zubajie.page.home.bean.QuickLinkBean
import com.calmevel.zubajie.page.login.activity.LoginManager
import com.calmevel.zubajie.page.order.ConfirmOrderActivity
import com.calmevel.zubajie.page.user.activity.BindPhoneActivity
import com.calmevel.zubajie.page.user.activity.UserCouponActivity
import com.calmevel.zubajie.page.user.activity.UserOrderActivity
import com.calmevel.zubajie.page.user.activity.UserPunishActivity
import com.calmevel.zubajie.page.user.activity.UserPunishDetailActivity
import com.calmevel.zubajie.page.wallet.RechargeActivity
import com.calmevel.zubajie.page.wallet.RechargeRecordActivity
import com.calmevel.zubajie.page.wallet.WalletDetailActivity
import com.vallario.network.request.ApiRequest

import app.spantext.FastClickGuard.isFastClick as fastClick

/**
 * Holds no state of its own; the only state it touches is ConfirmOrderActivity.mShouldRefresh.
 */
object RouteTo {

    /**
     * 首页各种页面去处
     */

    //首页账号详情
    fun appAccountDetail(context: Context, accountId: String?) {
        // A null accountId becomes an empty string, so the detail page always receives a non-null
        // id.
        AccountDetailActivity.show(context, accountId ?: "")
    }

    //首页账号账号快捷入口
    fun appAccountQuickLink(
        context: Context,
        gameId: String,
        title: String,
        quickLinkId: String,
        showHistory: Boolean = false
    ) {
        // The QuickLinkBean carries only the id and title; its other fields are null and its flag
        // is false.
        QuickLinkActivity.startActivity(
            context, gameId, QuickLinkBean(quickLinkId, title, null, null, null, null, false), showHistory
        )
    }

    //账号下单
    fun actionOrderConfirm(context: Context, accountId: String, trace: String) {
        // The trace value is passed by name, so any other parameters of the starter keep their
        // defaults.
        ConfirmOrderActivity.startActivity(context, accountId, trace = trace)
    }


    //应用详情H5
    fun baseAppWeb(url: String, isMine: Boolean = true) {
        // Takes no context and opens the page from whichever activity ActivityUtils reports as
        // topmost at call time.
        WebViewActivity.open(ActivityUtils.getTopActivity(), url, isMine)
    }

    //是否需要用户认证 实名认证
    fun actionUserAuthDialog(context: Context) {
        AppCenterDialog(
            context,
            "实名认证",
            "根据国家法律要求，请先完成实名认证后再使用此服务。信息仅用于身份验证，我们将严格保护您的信息安全。",
            "去实名",
            "稍后认证"
        ) {
            // On confirm, the app asks the server for a real-name check. The returned string is
            // treated as a route and handed to RouterManage.executeRouter.
            ApiRequest.safeApiRequest<String> {
                setApi {
                    ApiRequest.getDefaultApiService(MainApiService::class.java).realNameDetection()
                }
                onSuccess {
                    RouterManage.executeRouter(context, it)
                }
            }
            // Makes the confirm lambda end with Unit whatever safeApiRequest returns.
            Unit
        }.showDialog()
    }

    //处罚账户未支付
    fun actionUserShouldPunish(context: Context) {
        AppCenterDialog(
            context,
            "当前无法租号下单",
            "当前有待支付的处罚记录,无法租号下单,请先支付罚款后再来下单吧。",
            "去支付",
            "取消"
        ) {
            // Sets the flag to false, unlike actionUserNoBalance, which sets it to true; it is
            // written before the order list opens.
            ConfirmOrderActivity.mShouldRefresh = false
            UserOrderActivity.startActivity(context, UserOrderActivity.OrderType.Punish)
        }.showDialog()
    }

    //订单处罚列表
    fun appOrderPunishList(context: Context) {
        UserPunishActivity.startActivity(context, UserPunishActivity.RecordType.All)
    }

    //订单处罚详情
    fun appOrderPunishDetail(context: Context, id: String) {
        UserPunishDetailActivity.startActivity(context, id)
    }

    //下单时候余额通知 充值钻石
    fun actionUserNoBalance(context: Context, desc: String) {
        AppCenterDialog(
            context,
            "余额不足",
            desc,
            "去充值",
            "取消"
        ) {
            ConfirmOrderActivity.mShouldRefresh = true
            // The same desc shown in the dialog is forwarded to the recharge page.
            userGemWallet(context, desc)
        }.showDialog()
    }

    //显示一般会话框通知
    fun actionCommonNotice(
        context: Context,
        title: String,
        content: String,
        commit: String,
        cancel: String,
        commitRoute: String
    ) {
        // 防止重复点击
        if (fastClick()) return
        // This is reached only when fastClick() reports no recent click. On confirm, commitRoute
        // is run as a router string.
        AppCenterDialog(
            context,
            title,
            content,
            commit,
            cancel
        ) {
            RouterManage.executeRouter(context, commitRoute)
        }.showDialog()
    }

    //独立浏览器打开
    fun goNativeBrowser(context: Context, url: String) {
        try {
            // Uses an implicit VIEW intent. startActivity throws if no app can handle the URI, and
            // the catch turns that failure into a toast.
            context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        } catch (e: Exception) {
            ToastUtils.showShort("数据配置错误 请联系开发人员")
        }
    }

    /**
     * 钱包处理 优惠券
     */
    fun appUserCoupon(context: Context) {
        // Opens the coupon list with only the context.
        UserCouponActivity.startActivity(context)
    }

    //钱包充值
    fun userGemWallet(context: Context, desc: String = "") {
        RechargeActivity.startActivity(context, desc)
    }

    fun userBindPhone(context: Context) {
        BindPhoneActivity.startActivity(context, 1)
    }

    fun userGemDetail(context: Context) {
        // Like rechargeRecordList, this needs nothing but a context.
        WalletDetailActivity.startActivity(context)
    }

    fun rechargeRecordList(context: Context) {
        RechargeRecordActivity.startActivity(context)
    }

    fun goLogin() {
        // Both login helpers delegate straight to LoginManager and, unlike most routes here, take
        // no context.
        LoginManager.goLogin()
    }

    fun actionLogoutLocal() {
        LoginManager.logoutLocal()
    }


}
