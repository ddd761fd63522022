/*
 * Acts as a single entry point that other modules call to reach security checks, face
 * verification, the IM service, order lookups, the YiDun SDK and routing, mostly by forwarding to
 * those components. The one piece of shared state is apiService, which the three order lookups
 * use. moneySafeCheck logs a tracking event, runs an ordered chain of environment checks, and
 * calls back only when every check passes. The lookups and face-verification flows report only
 * success through their callbacks; failures end in silence or a toast.
 */
package com.calmevel.zhwmodule

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.common.bean.LauncherGameInfo
import com.calmevel.common.utils.FaceVerifyUtils
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.permission.RxPermissionUtils
import com.calmevel.router.RouterManage
import com.calmevel.safety.check.SafetyCheck
import com.calmevel.safety.check.activity.FaceVerifyActivity
import com.calmevel.safety.check.sdk.YiDunSDK
import com.calmevel.safety.check.steps.DeviceRootCheckStep
import com.calmevel.safety.check.steps.GameLauncherInstallStatusCheckStep
import com.calmevel.safety.check.steps.GamePluginCheckStep
import com.calmevel.safety.check.steps.YiDunCheckStep
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.zhwmodule.bean.OrderDetailInfoBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.library.im.service.ImMessageService
import com.vallario.expand.safetyExecute
import com.vallario.network.request.ApiRequest

object ZuHaoWangBridge {
    /**
     * Created once, when the object is first accessed, and bound to the host key "ZHW_HOST".
     */
    private val apiService: ZhwApiServiceKt =
        ApiRequest.getApiService<ZhwApiServiceKt>("ZHW_HOST", ZhwApiServiceKt::class.java)

    /**
     * Passes the user identity to YiDunSDK first, then applies the switch value unchanged.
     */
    fun initYiDunSdk(context: Context, userId: String, nickName: String, dunSwitch: String) {
        YiDunSDK.initSDK(context, userId, nickName)
        YiDunSDK.setSwitch(dunSwitch)
    }

    fun moneySafeCheck(
        context: Context,
        accountId: String,
        authType: Int,
        gameInfo: LauncherGameInfo?,
        subGameInfo: LauncherGameInfo?,
        pluginDesc: String,
        passCallback: () -> Unit
    ) {
        // Records the attempt before any check runs, so an attempt that fails the checks still
        // leaves this event.
        TrackBuilder()
            .setTrackType(TrackType.业务埋点)
            .addParams("bhvType", "pre_create_order")
            .addParams("itemId", accountId)
            .addParams("itemType", "account")
            .addParams("sceneId", "rent")
            .addParams("pageId", ZuHaoWangBridge::class.java.name)
            .submit()
        val safetyCheck = SafetyCheck(context)
            .addParams("sourceType", 0)
            .addParams("authType", if (authType == 9) 2 else 1)
        // Steps run in the order they are added, so for authType 10 the launcher install check
        // comes before the root, YiDun and plugin checks. A null gameInfo skips this step.
        if (authType == 10) {
            gameInfo?.let {
                safetyCheck.addSteps(
                    GameLauncherInstallStatusCheckStep(
                        it,
                        subGameInfo,
                        false
                    )
                )
            }
        }
        // If the system config is missing or has no value for this field, the root check receives
        // an empty string.
        val safeCheckRootShow = SystemConfigUtils.getSysConfigBean()?.safeCheckRootShow ?: ""
        safetyCheck
            .addSteps(DeviceRootCheckStep(safeCheckRootShow))
            .addSteps(YiDunCheckStep(2))
            .addSteps(GamePluginCheckStep(pluginDesc))
            .onPass {
                passCallback()
            }
            .onNoPass {
                // An empty failure message shows no toast, but the failure event below is still
                // recorded, with the message added to its desc.
                if (it.isNotEmpty()) {
                    ToastUtils.showShort(it)
                }
                TrackBuilder()
                    .setTrackType(TrackType.业务埋点)
                    .addParams("bhvType", "pre_create_order_fail")
                    .addParams("itemId", accountId)
                    .addParams("itemType", "account")
                    .addParams("sceneId", "rent")
                    .addParams("pageId", this::class.java.name)
                    .addBusinessParams("desc", "启动环境检测不通过:$it")
                    .submit()
            }
            .startCheck()
    }

    /**
     * Does nothing unless the context is an Activity and camera permission is granted. The
     * verification result is posted to the UI thread, so both successCallBack and the failure
     * toast run there.
     */
    fun startFaveVerifyWithoutInput(context: Context, name: String, cardId: String, successCallBack: () -> Unit) {
        (context as? Activity)?.let {
            RxPermissionUtils.requestPermission(it, RxPermissionUtils.PermissionType.相机, callback = {
                if (it) {
                    FaceVerifyUtils(context)
                        .addParams("bid", 0)
                        .addParams("btype", 1)
                        .addParams("idcard", cardId)
                        .addParams("name", name)
                        .startFaceVerify { isPass, desc, authId ->
                            ThreadUtils.runOnUiThread {
                                if (isPass) {
                                    successCallBack()
                                } else {
                                    Toast.makeText(context, desc, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                }
            })
        }
    }

    fun startFaceVerify(
        context: Context,
        orderId: Long,
    ) {
        // Opens the verification screen with the order-safety origin and the order id; any result
        // is handled by that screen, not by this method.
        FaceVerifyActivity.jump(context, FaceVerifyActivity.FaceVerifyOrigin.下单安全.origin, orderId)
    }

    @JvmStatic
    fun hideRenewalTipsView() {
        CloudGameSDK.hideRenewalTipsView()
    }

    @JvmStatic
    fun start(context: Context?, address: String, userId: String) {
        if (context == null) return
        safetyExecute {
            if (TextUtils.isEmpty(userId)) return@safetyExecute
            if (TextUtils.equals(userId, "-1")) return@safetyExecute
            if (TextUtils.isEmpty(address)) return@safetyExecute
            ImMessageService.start(context, address, userId.toLong(), "pro")
        }
    }

    @JvmStatic
    fun stop(context: Context?) {
        if (context == null) return
        // A null context is ignored; otherwise the call goes straight to ImMessageService.stop.
        ImMessageService.stop(context)
    }

    /**
     * callBack runs only on success; the empty onFailed means a failed request never invokes it.
     */
    fun getMoneyOrderDetail(orderId: String, callBack: (OrderDetailInfoBean) -> Unit) {
        ApiRequest.safeApiRequest<OrderDetailInfoBean> {
            api = {
                apiService.getHireOrderDetail(orderId)
            }
            onSuccess { data ->
                callBack(data)
            }
            onFailed { msg, code ->

            }
        }
    }

    /**
     * Works the same way as getMoneyOrderDetail, but returns the face-verification result for the
     * order as an Int.
     */
    fun getOrderFaceResult(orderId: String, callBack: (Int) -> Unit) {
        ApiRequest.safeApiRequest<Int> {
            api = {
                apiService.getOrderFaceResult(orderId)
            }
            onSuccess { data ->
                callBack(data)
            }
            onFailed { msg, code ->

            }
        }
    }

    /**
     * A null orderId is sent as an empty string, and the request still goes out.
     */
    fun queryLoginData(orderId: String?, callBack: (PassInfoBean) -> Unit) {
        ApiRequest.safeApiRequest<PassInfoBean> {
            api = {
                apiService.queryLoginData(orderId ?: "")
            }
            onSuccess { data ->
                callBack(data)
            }
            onFailed { msg, code ->

            }
        }
    }

    fun yiDunLogin(userId: String, nickName: String) {
        YiDunSDK.login(userId, nickName)
    }

    fun yiDunLoginOut() {
        YiDunSDK.loginOut()
    }

    /**
     * Passes the route string to RouterManage unchanged.
     */
    fun routeBridge(context: Context, route: String) {
        RouterManage.executeRouter(context, route)
    }

}
