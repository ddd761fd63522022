/*
 * Wraps account and login calls of ApiService so each one returns an Observable for the caller to
 * subscribe to. Every method gets the service from HttpManager.getService on each call and passes
 * its arguments to one endpoint unchanged. It then applies RxSchedulers.io2main() through compose
 * and lifts the result through RxSchedulers.liftHandleResult. The class has no fields, so its
 * calls share no state and can run in any order. Methods differ only in endpoint and
 * liftHandleResult flag: false for the two third-party logins, true for phone logins and the
 * old-code check, the default elsewhere.
 */
package com.calmevel.zubajie.page.home

import com.calmevel.common.bean.LoginBean
import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zubajie.page.common.api.ApiService
import io.reactivex.Observable

class AccountRepo {
    fun qqLogin(
        openid: String,
        accessToken: String,
        appid: Int
    ): Observable<ResponseBean<LoginBean>> {
        // QQ credentials go in the order openid, accessToken, appid; like wxLogin, this passes
        // false to liftHandleResult.
        return HttpManager.getService(ApiService::class.java).qqLogin(openid, accessToken, appid)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(false))
    }

    fun wxLogin(
        code: String,
        appid: Int
    ): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getService(ApiService::class.java).wxLogin(code, appid)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(false))
    }

    fun sendLoginVCode(phone: String, type: Int): Observable<ResponseBean<Void>> {
        // 2: new phone when rebinding, 3: old phone when rebinding, 6: account logoff
        return when(type) {
            // Types 0 and 1 and the else branch all send the type to the generic endpoint, so an
            // unlisted value such as 4 becomes sendVCode(phone, 4). Only 2, 3 and 6 use endpoints
            // that take the phone alone.
            0, 1 -> HttpManager.getService(ApiService::class.java).sendVCode(phone, type)
            2 -> HttpManager.getService(ApiService::class.java).sendChangeNewVCode(phone)
            3 -> HttpManager.getService(ApiService::class.java).sendChangeOldVCode(phone)
            6 -> HttpManager.getService(ApiService::class.java).sendLogoffVCode(phone)
            else -> HttpManager.getService(ApiService::class.java).sendVCode(phone, type)
        }.compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())
    }

    /**
     * Sends only the code, with no phone number.
     */
    fun checkChangeOldVCode(vCode: String): Observable<ResponseBean<Void>> {
        return HttpManager.getService(ApiService::class.java).checkChangeOldVCode(vCode)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    fun postIntegratedLogin(phoneToken: String, appid: Int): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getService(ApiService::class.java).postIntegratedLogin(phoneToken, appid).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    fun postPhoneLogin(phone: String, vCode: String): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getService(ApiService::class.java).postPhoneLogin(phone, vCode).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    fun logoff(vCode: String): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getService(ApiService::class.java).logoff(vCode).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())
    }

    fun unBind(type: Int): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getService(ApiService::class.java).unBind(type).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())
    }

    fun phoneWxLogin(phone: String, vCode: String, wxCode: String): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getService(ApiService::class.java).phoneWechatLogin(phone, vCode, wxCode).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    fun phoneQQLogin(phone: String, vCode: String, accessToken: String, openid: String): Observable<ResponseBean<LoginBean>> {
        // The order differs from qqLogin: phone, vCode, accessToken, then openid.
        return HttpManager.getService(ApiService::class.java).phoneQQLogin(phone, vCode, accessToken, openid).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 换绑新手机号
     */
    fun bindNewPhone(phone: String, vCode: String): Observable<ResponseBean<LoginBean>> {
        // Uses the default liftHandleResult flag, unlike the phone logins above that pass true.
        return HttpManager.getService(ApiService::class.java).bindNewPhone(phone, vCode)
                .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())
    }

    fun bindPhone(phone: String, vCode: String): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getService(ApiService::class.java).bindPhone(phone, vCode)
                .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())
    }

}
