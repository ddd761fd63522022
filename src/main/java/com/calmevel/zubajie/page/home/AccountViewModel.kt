/*
 * Runs the account flows: sending login codes, logging in by phone code, one-click token, QQ or
 * WeChat, binding or changing a phone, unbinding a third-party account, and routing after a
 * real-name check. Every method except jump2RealName calls AccountRepo, then publishes the outcome
 * into its own LiveData for the screen to observe. On success it posts the response or its data;
 * on error it posts null (false for unbinding) and toasts the exception's msg. autoDispose(this)
 * ties each subscription to this ViewModel, so observers must read null as failure rather than
 * wait for a callback.
 */
package com.calmevel.zubajie.page.home

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.bean.LoginBean
import com.calmevel.common.user.UserManager
import com.calmevel.httpmodule.ApiException
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.base.RxViewModel
import com.calmevel.zubajie.base.autoDispose
import com.calmevel.zubajie.page.common.api.MainApiService
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

class AccountViewModel : RxViewModel(){

    /**
     * Public and reassignable; each method reads it at call time, so a replacement repo applies
     * only to later calls.
     */
    var mAccountRepo: AccountRepo = AccountRepo()

    private val apiService = getDefaultApiService(MainApiService::class.java)

    /**
     * Holds the whole ResponseBean because the payload type is Void, so a non-null value is itself
     * the success signal.
     */
    var mLoginVCodeLD: MutableLiveData<ResponseBean<Void>?> = MutableLiveData()

    var mIntegratedLoginLD: MutableLiveData<LoginBean?> = MutableLiveData()

    var mPhoneLoginLD: MutableLiveData<LoginBean?> = MutableLiveData()

    var mQQLoginLD: MutableLiveData<LoginBean?> = MutableLiveData()

    var mWxLoginLD: MutableLiveData<LoginBean?> = MutableLiveData()

    // 检查旧手机号结果
    var mCheckChangeOldVCodeLD: MutableLiveData<ResponseBean<Void>?> = MutableLiveData()

    // 更换手机号结果
    var mBindPhoneLD: MutableLiveData<ResponseBean<LoginBean>?> = MutableLiveData()

    // 解绑QQ ,微信
    val mUnBindWeChat: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Shared by phoneQQLogin and phoneWxLogin, so an observer cannot tell which of the two
     * produced a given value.
     */
    var mWxQQPhoneLoginLD: MutableLiveData<LoginBean?> = MutableLiveData()

    /**
     * 更换手机号
     */
    fun bindNewPhone(phone: String, vCode: String) {
        // bindNewPhone and bindPhone both post into mBindPhoneLD, so a screen issuing both cannot
        // tell their results apart.
        mAccountRepo.bindNewPhone(phone, vCode)
            .subscribe({ mBindPhoneLD.value = it }) {
                mBindPhoneLD.value = null
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }

    /**
     * 绑定手机号
     */
    fun bindPhone(phone: String, vCode: String) {
        mAccountRepo.bindPhone(phone, vCode)
            .subscribe({ mBindPhoneLD.value = it }) {
                mBindPhoneLD.value = null
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }

    /**
     * 检查更换手机号旧手机号合法性
     */
    fun checkChangeOldVCode(vCode: String) {
        // Success posts the raw response; the next step of the phone change is up to the observer
        // reacting to a non-null value.
        mAccountRepo.checkChangeOldVCode(vCode)
            .subscribe({ mCheckChangeOldVCodeLD.value = it }) {
                mCheckChangeOldVCodeLD.value = null
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }

    /**
     * 一键登陆
     */
    fun integratedLogin(phoneToken: String, type: Int) {
        // Success posts it.data, which may itself be null, so for this LiveData null covers both a
        // failed request and a response without a LoginBean.
        mAccountRepo.postIntegratedLogin(phoneToken, type)
            .subscribe({ mIntegratedLoginLD.value = it.data }) {
                mIntegratedLoginLD.value = null
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }

    /** 手机号验证码登陆 */
    fun phoneLogin(phone: String, vCode: String) {
        // Same shape as integratedLogin, but the result goes to mPhoneLoginLD so phone-code and
        // one-click logins can be observed separately.
        mAccountRepo.postPhoneLogin(phone, vCode)
            .subscribe({ mPhoneLoginLD.value = it.data }) {
                mPhoneLoginLD.value = null
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }

    /**
     * 手机号验证码 + QQ 登录
     */
    fun phoneQQLogin(
        phone: String,
        vCode: String,
        accessToken: String,
        openid: String
    ) {
        mAccountRepo.phoneQQLogin(phone, vCode, accessToken, openid)
            .subscribe({
                mWxQQPhoneLoginLD.value = it.data
            }) {
                mWxQQPhoneLoginLD.value = null
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }


    /**
     * 手机号验证码 + 微信登录
     */
    fun phoneWxLogin(
        phone: String,
        vCode: String,
        wxCode: String
    ) {
        mAccountRepo.phoneWxLogin(phone, vCode, wxCode)
            .subscribe({
                mWxQQPhoneLoginLD.value = it.data
            }) {
                mWxQQPhoneLoginLD.value = null
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }

    /**
     * qq 快捷登陆
     */
    fun qqLogin(openid: String, accessToken: String, type: Int) {
        // QQ and WeChat quick logins each have their own LiveData, unlike the
        // phone-plus-third-party variants, which share one.
        mAccountRepo.qqLogin(openid, accessToken, type)
            .subscribe({
                mQQLoginLD.value = it.data
            }) {
                mQQLoginLD.value = null
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }

    /**
     * 发送登陆验证码
     */
    fun sendLoginVCode(phone: String, tag: Int) {
        mAccountRepo.sendLoginVCode(phone, tag)
            .subscribe({ mLoginVCodeLD.value = it }) {
                mLoginVCodeLD.value = null
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }

    /**
     * 解除绑定
     */
    fun unBind(platform: Int) {
        mAccountRepo.unBind(platform)
            .subscribe({
                // The returned LoginBean is saved before the flag is set, so an observer reacting
                // to true already sees the updated user in UserManager.
                UserManager.saveLoginBean(it.data)
                mUnBindWeChat.value = true
            }) {
                // Failure posts false rather than null, so observers of this LiveData check the
                // Boolean value, not nullness.
                mUnBindWeChat.value = false
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }


    /**
     * 微信登录
     */
    fun wxLogin(
        code: String,
        accessToken: Int
    ) {
        mAccountRepo.wxLogin(code, accessToken)
            .subscribe({
                mWxLoginLD.value = it.data
            }) {
                mWxLoginLD.value = null
                ToastUtils.showShort((it as ApiException).msg)
            }.autoDispose(this)
    }

    /**
     * 实名检测后按返回的路由跳转
     */
    fun jump2RealName() {
        // Uses apiService directly and only registers onSuccess, so no LiveData is posted and the
        // toast-on-error pattern above is not applied here.
        safeApiRequest {
            setApi { apiService.realNameDetection() }
            onSuccess {
                // The returned route is run against the current top Activity, so the ViewModel
                // holds no Activity reference of its own.
                RouterManage.executeRouter(ActivityUtils.getTopActivity(), it)
            }
        }
    }

}
