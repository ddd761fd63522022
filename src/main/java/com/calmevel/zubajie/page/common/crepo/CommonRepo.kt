/*
 * Wraps ApiService calls so a caller needs only one line for each request. Every method gets the
 * service from HttpManager and applies RxSchedulers.io2main. All except the crash.json fetch also
 * pass through RxSchedulers.liftHandleResult. Most methods subscribe at once and drop the result.
 * recommendBehaviorBatch and saveApkUpdateInfo return their Disposable, and sdkRegister returns
 * the Observable without subscribing.
 */
package com.calmevel.zubajie.page.common.crepo

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.calmevel.common.bean.LoginBean
import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zubajie.page.common.api.ApiService
import com.calmevel.zubajie.page.common.cbean.UserBehaviorEnum
import com.calmevel.zubajie.router.RouteTo
import com.google.gson.JsonArray
import okhttp3.RequestBody
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class CommonRepo {

    @SuppressLint("CheckResult")
    fun finishShare() {
        // Fire-and-forget: liftHandleResult(false) handles the response, and the empty subscriber
        // ignores whatever passes through.
        HttpManager.getService(ApiService::class.java).finishShare()
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(false))
            .subscribe {}
    }

    @SuppressLint("CheckResult")
    fun getCrashNotice(context: Context) {

        // The popup request runs alongside the crash.json fetch below, so neither waits for the
        // other, and its result is discarded.
        HttpManager.getService(ApiService::class.java).getIndexPopup()
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
            .subscribe()

        // The timestamp query makes each request URL distinct. This response skips
        // liftHandleResult, so the bean's fields are read directly.
        HttpManager.getService(ApiService::class.java)
            .getCrashJson("https://api-game.example/crash.json?t=${System.currentTimeMillis()}")
            .compose(RxSchedulers.io2main())
            .subscribe {
                // Only open == 1 shows the notice, while null, 0 or any other value does nothing.
                // Missing texts are passed as empty strings.
                if (it.open != null && it.open == 1) {
                    RouteTo.actionCommonNotice(
                        context, it.title ?: "", it.content ?: "", it.commit ?: "",
                        it.cancel ?: "", it.route ?: ""
                    )
                }
            }
    }

    /**
     * Subscribes at once and keeps no Disposable, so the caller cannot cancel it.
     */
    fun orchardRemind() {
        HttpManager.getService(ApiService::class.java).orchardRemind()
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
            .subscribe()
    }

    /**
     * Each constant carries the string in value. userBehaviorV3 accepts one but does nothing with
     * it.
     */
    enum class BehaviorType(val value: String) {
        分享("share"),
        显示退款弹窗("show"),
        租用其他账号("rentOther"),
        申请退款("likeRefund"),
    }

    // No-op.
    @SuppressLint("CheckResult")
    fun userBehaviorV2(vararg bhvType: UserBehaviorEnum) {
    }

    // No-op.
    @SuppressLint("CheckResult")
    fun userBehaviorV3(itemType: String, itemId: String, bhvType: BehaviorType) {
    }

    fun recommendBehaviorBatch(body: JsonArray): Disposable? {
        // Uses getCaptureService rather than getService. The returned Disposable lets the caller
        // cancel the upload, and success is only logged.
        return HttpManager.getCaptureService(ApiService::class.java).recommendBehaviorBatch(body)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
            .subscribe { LogUtils.d("上报成功") }
    }

    fun saveApkUpdateInfo(): Disposable? {
        return HttpManager.getService(ApiService::class.java).saveApkUpdateInfo()
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
            .subscribe { }
    }

    fun sdkRegister(
        time: String,
        appVersion: String,
        sdkVersion: String,
        packageName: String,
        deviceId: String,
        systemVersion: String,
        requestBody: RequestBody
    ): Observable<ResponseBean<LoginBean>> {
        // Nothing is subscribed here, so the registration is sent only when the caller subscribes.
        return HttpManager.getService(ApiService::class.java).sdkRegister(
            time,
            sdkVersion,
            appVersion,
            packageName,
            deviceId,
            systemVersion,
            requestBody
        )
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }


}
