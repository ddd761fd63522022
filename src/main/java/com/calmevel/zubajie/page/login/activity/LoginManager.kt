/*
 * Routes the user into login, preferring the one-key login SDK and otherwise opening the
 * phone-login screen, and handles logout. init must run first: it creates the one-key config, and
 * until then one-key login reports false. goLogin checks the top activity, then runs the one-key
 * attempt on an IO coroutine and switches to the main thread for the phone-login fallback. logout
 * asks the server first and only clears local state once the response reports success.
 */
package com.calmevel.zubajie.page.login.activity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.common.bean.LoginBean
import com.calmevel.common.user.UserManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zubajie.extension.nullAsFalse
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.user.repo.UserCenterRepo
import com.mobile.auth.gatewayauth.LoginAuthActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import event.LogoutEvent

object LoginManager {


    @Volatile
    private var isPreGetSuccess = false

    /**
     * Assigned only in init, so reading it earlier throws.
     */
    private lateinit var isSupportOneKeyLogin: MutableLiveData<Boolean>

    private var oneKeyLoginConfig: OneKeyLoginConfig? = null
    private val scope = CoroutineScope(Dispatchers.IO)

    var isAgreementConfirm = false
    var loginStatusChangeLiveData = MutableLiveData<LoginBean>()
    private val userRepo by lazy { UserCenterRepo() }

    @JvmStatic
    fun init(context: Context) {
        val config = OneKeyLoginConfig()
        isSupportOneKeyLogin = config.getSdkAvailable()
        oneKeyLoginConfig = config
    }


    /**
     * Returns false when init has not run or the SDK availability value is not true. Otherwise it
     * returns the token result, with null mapped to false.
     */
    suspend fun jumpToOneKeyLogin(): Boolean {
        return if (oneKeyLoginConfig?.getSdkAvailable()?.value == true) {
            oneKeyLoginConfig?.getLoginToken() ?: false
        } else {
            false
        }
    }

    // Tries one-key login first and falls back to phone login if it does not succeed
    fun goLogin() {
        // Stops a second login screen from being stacked on top of one already showing.
        if (ActivityUtils.getTopActivity() is PhoneLoginActivity || ActivityUtils.getTopActivity() is LoginAuthActivity) {
            return
        }
        scope.launch {
            val oneKeyResult = withContext(Dispatchers.IO) {
                jumpToOneKeyLogin()
            }
            if (!oneKeyResult) {
                // The phone-login activity is started from the main thread.
                withContext(Dispatchers.Main) {
                    jumpToPhoneLogin()
                }
            }
        }


    }

    fun jumpToPhoneLogin() {
        // Does nothing when there is no top activity.
        ActivityUtils.getTopActivity()?.let {
            PhoneLoginActivity.startActivity(it)
        }
    }


    /**
     * Clears the stored login, notifies EventBus subscribers and sets the global login status to
     * 0, without any server call.
     */
    fun logoutLocal() {
        UserManager.saveLoginBean(null)
        EventBus.getDefault().post(LogoutEvent())
        GlobalLiveData.loginStatusChange.value = 0
    }

    fun logout(callback: () -> Unit): Disposable {
        val request: Observable<ResponseBean<Any>> = userRepo.logout()
        return request
            .subscribe({
                if (it?.isSuccess.nullAsFalse()) {
                    logoutLocal()
                    callback()
                }
            }, { })
    }
}
