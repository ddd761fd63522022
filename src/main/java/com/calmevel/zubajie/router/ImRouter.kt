/*
 * Turns router URIs into app actions by matching uri.path in executeRouter and reading its query
 * parameters, each with a default when absent. Depending on the path, a branch posts EventBus
 * events, calls RouteTo helpers, launches activities, shows dialogs, exits the app or sends
 * network requests. Two branches send a real-name detection request and pass its result back into
 * RouterManage.executeRouter, so the server reply decides the next route. A null URI, or a path
 * that matches no branch, does nothing.
 */
package com.calmevel.zubajie.router

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.spantext.FastClickGuard as ClickGuard
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.activity.DownloadActivity
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.common.utils.DeviceInfoManage
import com.calmevel.router.RouterManage
import com.calmevel.router.base.BaseImRouter
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.utils.LocalDataUtils
import com.calmevel.zubajie.AppBus
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.common.cbean.BottomTabSelectEvent
import com.calmevel.zubajie.page.common.event.CollectToTopEvent
import com.calmevel.zubajie.page.common.widget.PeaceGuideNoticeDialog
import com.calmevel.zubajie.page.home.widget.OpenVipPayDialog
import com.calmevel.zubajie.page.login.activity.LoginManager
import com.calmevel.zubajie.page.login.utils.ThirdPartyLoginManager
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.calmevel.zubajie.page.order.OrderRepo
import com.calmevel.zubajie.page.order.bean.OrderListChangeEvent
import com.calmevel.zubajie.page.order.bean.RefreshMoneyOrderEvent
import com.calmevel.zubajie.page.order.widget.OrderFailedDialog
import com.calmevel.zubajie.page.user.activity.SettingActivity
import com.calmevel.zubajie.page.user.utils.QiYuUtil
import com.calmevel.zubajie.trace.TraceConfig
import com.google.gson.JsonObject
import com.vallario.expand.safetyExecute
import com.vallario.network.request.ApiRequest
import org.greenrobot.eventbus.EventBus as EventDispatcher
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ImRouter : BaseImRouter {

  @SuppressLint("CheckResult")
  @Throws(UnsupportedEncodingException::class)
  override fun executeRouter(context: Context, uri: Uri?) {
    if (uri == null) {
      return
    }
    Log.i("Router", "router:$uri")
    when (uri.path) {
      "/home/navigation" -> {
        // A missing index falls back to "0". toInt is not guarded here, so non-numeric text
        // throws. Any number outside 0..3, for example 7, selects the home tab.
        val targetTabIndex = uri.getQueryParameter("index") ?: "0"
        val targetTabId = when (targetTabIndex.toInt()) {
          0 -> NavigationUtils.getId(R.string.navigation_id_home)
          1 -> NavigationUtils.getId(R.string.navigation_id_collect)
          2 -> NavigationUtils.getId(R.string.navigation_id_message)
          3 -> NavigationUtils.getId(R.string.navigation_id_mine)
          else -> NavigationUtils.getId(R.string.navigation_id_home)
        }
        EventDispatcher.getDefault().post(BottomTabSelectEvent(targetTabId))

        // pageIndex is optional and is only used when the selected tab is collect. Like index, it
        // is parsed without a guard.
        val targetPageIndex = uri.getQueryParameter("pageIndex")?.toInt()

        if(targetTabId == NavigationUtils.getId(R.string.navigation_id_collect)) {
          if (targetPageIndex != null) {
            var count = 0
            // 创建一个处理器来执行延迟操作
            val handler = Handler(Looper.getMainLooper())
            // The tab switch posted above may not have registered a CollectToTopEvent subscriber
            // yet, and an EventBus post with no subscriber is dropped. So this runnable checks
            // every 100 ms. When there is no subscriber it increments count and posts itself again
            // only while count < 20. That means at most 20 checks, about 2 seconds, after which
            // the event is never sent.
            handler.postDelayed(object : Runnable {
              override fun run() {
                val hasObservers = EventDispatcher.getDefault().hasSubscriberForEvent(CollectToTopEvent::class.java)
                if (hasObservers) {
                  EventDispatcher.getDefault().post(CollectToTopEvent(targetPageIndex))
                } else {
                  count++
                  if (count < 20) {
                    handler.postDelayed(this, 100)
                  }
                }
              }
            }, 100)
          }
        }
      }
      "/app/common/logoutAndKillApp" -> {
        // The privacy-agreement flag is cleared inside the logout callback, and only then does the
        // app exit.
        LoginManager.logout {
          DeviceInfoManage.setAgreePrivacy(false)
          AppUtils.exitApp()
        }
      }
      "/app/common/killApp" -> {
        AppUtils.exitApp()
      }
      "/app/order/confirmBlockRefund" -> {
        // Emits true on the AppBus subject. Whatever subscribes to actionConfirmBlockRefund
        // handles the refund confirmation.
        AppBus.actionConfirmBlockRefund.onNext(true)
      }
      "/user/common/gemWallet" -> {
        RouteTo.userGemWallet(context)
      }
      "/user/common/gemDetail" -> {
        RouteTo.userGemDetail(context)
      }
      "/app/order/detail" -> {
        // A missing orderNo is passed on as an empty string rather than stopping the jump.
        val orderId = uri.getQueryParameter("orderNo") ?: ""
        OrderDetailActivity.jump(context, orderId)
      }
      "/app/setting" -> {
        safetyExecute {
          SettingActivity.start(context)
        }
      }
      "/app/user/qiwe" -> {
        (context as? Activity)?.let {
          QiYuUtil.start(it, "企业微信")
        }
      }
      "/base/app/web", "/appweb", "/web" -> {
        try {
          val url = uri.getQueryParameter("url")
          // translucent defaults to "true" when it is missing or empty. parseBoolean returns true
          // only for "true" in any letter case, so for example "1" gives false.
          var translucent = uri.getQueryParameter("translucent")
          if (TextUtils.isEmpty(translucent)) {
            translucent = "true"
          }
          if (url.isNullOrEmpty().not()) {
            // The url is decoded with Uri.decode before it is handed on. Any exception in this
            // branch is printed and swallowed.
            RouteTo.baseAppWeb(Uri.decode(url), java.lang.Boolean.parseBoolean(translucent))
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      "/app/account/quickLink" -> {
        val gameId = uri.getQueryParameter("gameId") ?: ""
        val gameName = uri.getQueryParameter("title") ?: ""
        val quickLinkId = uri.getQueryParameter("quickLinkId") ?: ""
        val fromBannerStr = uri.getQueryParameter("fromBanner") ?: "0"
        // All three of gameId, title and quickLinkId must be non-empty. fromBanner counts as true
        // only when it is exactly "1".
        if (gameId.isNotEmpty() && gameName.isNotEmpty() && quickLinkId.isNotEmpty()) {
          RouteTo.appAccountQuickLink(context, gameId, gameName, quickLinkId, fromBannerStr == "1")
        }
      }
      "/app/account/detail", "/hireAccountDetail" -> {
        // Unlike most branches, a missing id is passed on as null rather than as an empty string.
        val accountId = uri.getQueryParameter("id")
        RouteTo.appAccountDetail(context, accountId)
      }
      "/app/order/punishList" -> {
        RouteTo.appOrderPunishList(context)
      }
      "/app/order/punish" -> {
        val punishId = uri.getQueryParameter("id") ?: ""
        RouteTo.appOrderPunishDetail(context, punishId)
      }
      "/user/common/notice" -> {

        val title = uri.getQueryParameter("title") ?: ""
        val content = uri.getQueryParameter("content") ?: ""
        val commit = uri.getQueryParameter("commit") ?: ""
        val cancel = uri.getQueryParameter("cancel") ?: ""
        // commitRoute is itself a route nested inside this URI. It is URL-decoded again with UTF-8
        // on top of the decoding that getQueryParameter already did.
        val commitRoute =
          URLDecoder.decode(uri.getQueryParameter("commitRoute") ?: "", "UTF-8")
        RouteTo.actionCommonNotice(
          context,
          title = title,
          content = content,
          commit = commit,
          cancel = cancel,
          commitRoute = commitRoute
        )
      }

      "/app/common/toast" -> {
        val toastText = uri.getQueryParameter("desc")
        // A missing or empty desc shows no toast.
        if (toastText.isNullOrEmpty().not()) {
          ToastUtils.showShort(toastText)
        }
      }
      "/app/order/confirm" -> {
        // A missing accountId becomes an empty string. The current TraceConfig trace is passed
        // along with it.
        RouteTo.actionOrderConfirm(
          context,
          uri.getQueryParameter("accountId")?:"",
          TraceConfig.currentTrace
        )
      }

      "/jumpAuthForDeal" -> {
        // The request result is not handled here. It is fed back into RouterManage.executeRouter,
        // so this path ends in whatever route the server returns.
        ApiRequest.safeApiRequest {
          setApi {
            ApiRequest.getDefaultApiService(MainApiService::class.java).realNameDetection()
          }
          onSuccess {
            RouterManage.executeRouter(context, it)
          }
        }

      }
      "/bindWeChat" -> {
        safetyExecute {
          ThirdPartyLoginManager.bindWx()
        }
      }
      "/user/bind/phone" -> {
        RouteTo.userBindPhone(context)
      }
      "/user/wx/login", "/user/dialog/login" -> {
        RouteTo.goLogin()
      }
      "/action/native/browser" -> {
        val url = URLDecoder.decode(uri.getQueryParameter("url"), "UTF-8")
        RouteTo.goNativeBrowser(context, url)
      }
      "/user/auth/name/dialog" -> {
        // On confirm, this dialog runs the same real-name detection request and re-routing as
        // /jumpAuthForDeal. The lambda returns Unit explicitly to match the okBtnClick type.
        AppCenterDialog(
          context,
          "实名认证",
          "根据国家法律要求，请先完成实名认证后再使用此服务。信息仅用于身份验证，我们将严格保护您的信息安全。",
          "去实名",
          "稍后认证",
          okBtnClick = {
            ApiRequest.safeApiRequest {
              setApi {
                ApiRequest.getDefaultApiService(MainApiService::class.java)
                  .realNameDetection()
              }
              onSuccess {
                RouterManage.executeRouter(context, it)
              }
            }
            Unit
          },
        ).showDialog()
      }
      "/login" -> {
        RouteTo.goLogin()
      }
      "/app/order/orderFailed" -> {
        val icon = uri.getQueryParameter("icon") ?: ""
        val title = uri.getQueryParameter("title") ?: ""
        val content = uri.getQueryParameter("content") ?: ""
        val remark = uri.getQueryParameter("remark") ?: ""
        val refundTitle = uri.getQueryParameter("refundTitle") ?: ""
        val refundRoute = uri.getQueryParameter("refundRoute") ?: ""
        // The parameters are read first. Then, if ClickGuard.isFastClick reports true, the method
        // returns without showing the dialog.
        if(ClickGuard.isFastClick()) {
          return
        }
        OrderFailedDialog(context,
          icon, title, content, remark, refundTitle, refundRoute).showDialog()
      }
      "/apkDownload" -> {
        safetyExecute {
          val apkUrl: String = uri.getQueryParameter("apkUrl") ?: ""
          // canCancel means true only when it is "1". An empty apkUrl returns from the
          // safetyExecute lambda, not from executeRouter.
          val canCancel: String = uri.getQueryParameter("canCancel") ?: "0"
          if (TextUtils.isEmpty(apkUrl)) {
            return@safetyExecute
          }
          DownloadActivity.startDownload(context, apkUrl, canCancel == "1", true)
        }
      }
      "/action/finish/orderDetail" -> {
        // Closes OrderDetailActivity through ActivityUtils by class, so no order number is needed.
        ActivityUtils.finishActivity(OrderDetailActivity::class.java)
      }
      "/app/common/rechargeRecordList" -> {
        RouteTo.rechargeRecordList(context)
      }
      "/action/launch/game" -> {
        val packageName = uri.getQueryParameter("packageName")
        // A null or empty packageName ends the method before any launch is attempted.
        if (packageName.isNullOrEmpty()) {
          return
        }
        AppUtils.launchApp(packageName)
      }
      "/app/user/coupon" -> {
        RouteTo.appUserCoupon(context)
      }
      "/app/user/faceIdentity" -> {
        val count = uri.getQueryParameter("count") ?: ""
        var amount: Long = 0
        // amount stays 0 when count is missing. Otherwise it is parsed as a Long, for example
        // count=300 gives 300. Non-numeric text throws.
        if(TextUtils.isEmpty(count).not()) {
          amount =  count.toLong()
        }
        val content = uri.getQueryParameter("content") ?: ""
        val name = uri.getQueryParameter("name") ?: ""
        val idcard = uri.getQueryParameter("idcard") ?: ""
        val type = uri.getQueryParameter("actionType") ?: "0"
        // When content is empty, a built-in message is used as the dialog text.
        val desc = if (TextUtils.isEmpty(content)) {
          "为保障您的交易安全，本次操作需要人脸认证。认证通过后，可继续操作。"
        } else {
          content
        }
        AppCenterDialog(
          context = context,
          title = "人脸认证",
          desc = desc,
          okBtnStr = "去认证",
          cancelBtnStr = "稍后认证",
          okBtnClick = {
            if (type == "0") {
              ZuHaoWangBridge.startFaceVerify(context, amount)
            } else if (type == "1") {
              ZuHaoWangBridge.startFaveVerifyWithoutInput(context, name, idcard) {
              }
            }
          },
        ).showDialog()
      }
      "/orderRenewal" -> {//云机续租
        val targetOrderNo = uri.getQueryParameter("orderId")?: ""
        if (targetOrderNo.isNotEmpty()) {
          val lastOrderNo = LocalDataUtils.getString("LastCloudOrderId", "")
          // Renewal goes ahead only when the incoming orderId equals the stored LastCloudOrderId.
          // A missing or different stored id ends the method.
          if ((lastOrderNo.isEmpty()) || (targetOrderNo != lastOrderNo)) return
          // The renewal request uses the stored LastCloudZHBOrderId, not the incoming orderId. If
          // that stored id is empty, nothing is sent.
          val lastOrderNoZhb = LocalDataUtils.getString("LastCloudZHBOrderId", "")
          if (lastOrderNoZhb.isEmpty()) return
          val repo = OrderRepo()
          val params = JsonObject().apply {
            addProperty("orderNo", lastOrderNoZhb)
            addProperty("rentHour", 1)
            addProperty("type", 2)
          }
          val result = repo.reletOrder(params)
          // Only a success handler is subscribed. On success it logs and hides the renewal tips
          // view.
          result.subscribe {
            LogUtils.d("续租成功")
            ZuHaoWangBridge.hideRenewalTipsView()
          }
        }
      }
      "/openVipPayDialog" -> {
        safetyExecute {
          val memberConfigId = uri.getQueryParameter("memberConfigId") ?: ""
          if (TextUtils.isEmpty(memberConfigId)) {
            return@safetyExecute
          }
          // An empty memberConfigId returns from the lambda. toLong on non-numeric text throws
          // inside safetyExecute.
          OpenVipPayDialog.showDialog(context, memberConfigId.toLong())
        }
      }
      "/refreshRentOrderDetail" -> {
        // Both EventBus events are posted from the calling thread.
        EventDispatcher.getDefault().post(OrderListChangeEvent())
        EventDispatcher.getDefault().post(RefreshMoneyOrderEvent())
        // LiveData value assignment must happen on the main thread, so it is switched to the UI
        // thread here.
        ThreadUtils.runOnUiThread {
          GlobalLiveData.createOrderEvent.value = true
        }
      }
      "/app/common/notice/peaceGuide" -> {
        val title = uri.getQueryParameter("title") ?: ""
        val content = uri.getQueryParameter("content") ?: ""
        val commit = uri.getQueryParameter("commit") ?: ""
        val cancel = uri.getQueryParameter("cancel") ?: ""
        val gameId = uri.getQueryParameter("gameId") ?: ""
        val commitRoute =
          URLDecoder.decode(uri.getQueryParameter("commitRoute") ?: "", "UTF-8")
        // The same fast-click check as in orderFailed: the parameters are parsed first, then the
        // method returns early without showing the dialog.
        if(ClickGuard.isFastClick()) {
          return
        }
        PeaceGuideNoticeDialog(
          context = context,
          gameId = gameId,
          title = title,
          content = content,
          commit = commit,
          cancel = cancel,
          commitRoute = commitRoute
        ).showDialog()
      }

    }
  }

}
