package com.calmevel.zubajie.page.main.activity

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calmevel.common.bean.HomeCommonImageDialogBean
import com.calmevel.common.bean.LoginBean
import com.calmevel.common.dialog.HomeImageDialog
import com.calmevel.common.user.UserManager
import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.api.ApiService
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.order.bean.NewCardV2Bean
import com.google.gson.Gson
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest

/**
 * The main screen's requests: the logins that MainActivity finishes (one-key token, WeChat code),
 * the unread message total for the bottom badge, the new-user gift and the home image popup.
 */
class MainActivityViewModel : BaseViewModel() {

    /**
     * Holds only successful logins. A failed attempt leaves the last value in place.
     */
    private val integratedLogin = MutableLiveData<LoginBean?>()

    /**
     * Set on every login attempt, whether it succeeded or failed.
     */
    private val loginResult = MutableLiveData<Boolean>()

    /** The new user's gift after a login, or null when there is none. */
    val newUserGift = MutableLiveData<NewCardV2Bean?>()

    /** A finished login (one-key or WeChat); MainActivity saves it. */
    fun getIntegratedLogin(): LiveData<LoginBean?> = integratedLogin

    /** Whether the last login request succeeded. */
    fun getLoginResult(): LiveData<Boolean> = loginResult

    /**
     * Looks the service up through HttpManager on each call.
     */
    private fun apiService() = HttpManager.getService(ApiService::class.java)

    /** Logs in with the one-key login token [phoneToken]. */
    @SuppressLint("CheckResult")
    fun postIntegratedLogin(phoneToken: String, appid: Int) {
        // The loading dialog is closed in onLogin, on both success and error.
        showLoading("")
        // An error on the stream is reported the same way as a missing login.
        apiService().postIntegratedLogin(phoneToken, appid)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
            .subscribe({ onLogin(it.data) }, { onLogin(null) })
    }

    /** Logs in with the WeChat authorisation [code]. */
    @SuppressLint("CheckResult")
    fun wechatLogin(code: String, appid: Int) {
        showLoading("")
        apiService().wxLogin(code, appid)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
            .subscribe({ onLogin(it.data) }, { onLogin(null) })
    }

    /**
     * A success whose data is null counts as a failed login. The loading dialog is closed and
     * loginResult posted before integratedLogin.
     */
    private fun onLogin(bean: LoginBean?) {
        dismissLoading()
        loginResult.value = bean != null
        if (bean != null) integratedLogin.value = bean
    }

    /** Reads the new user's gift after a login ([type] 0); nothing while logged out. */
    @SuppressLint("CheckResult")
    fun newUserReceive(type: Int) {
        // While logged out, newUserGift keeps its last value.
        if (!UserManager.isLogin()) return
        // An error sets the gift to null, the same as having no gift.
        apiService().getNewUserGift()
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(false))
            .subscribe({ newUserGift.value = it.data }, { newUserGift.value = null })
    }

    /** Sums the unread counts of the message types into GlobalLiveData.unReaderNumberData. */
    fun getUnReaderMsgNumber() {
        // Logged out clears the badge.
        if (!UserManager.isLogin()) {
            GlobalLiveData.unReaderNumberData.value = 0
            return
        }
        // Failures stay silent and the badge keeps its last count.
        safeApiRequest<List<com.calmevel.zubajie.page.message.bean.MessageTypeBean>> {
            showToast = false
            setApi { getDefaultApiService(MainApiService::class.java).getMessageType() }
            // A type whose unReadNum is null counts as 0.
            onSuccess { beans ->
                GlobalLiveData.unReaderNumberData.value = beans.sumOf { it.unReadNum ?: 0 }
            }
        }
    }

    /** Shows the home image popup when the server has one (an icon to show). */
    @SuppressLint("CheckResult")
    fun checkHomeCommonImageDialog() {
        apiService().getIndexPopup()
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(false))
            .subscribe({ response ->
                val data = response.data ?: return@subscribe
                // Round-trips the data through JSON to read it as HomeCommonImageDialogBean.
                val gson = Gson()
                val bean = gson.fromJson(gson.toJson(data), HomeCommonImageDialogBean::class.java)
                // The response can arrive after the activity has gone or started finishing. No
                // dialog is shown then.
                val context = activity
                if (!bean?.icon.isNullOrEmpty() && context != null && !context.isFinishing) {
                    HomeImageDialog(context, bean).showDialog()
                }
            }, {})
    }
}
