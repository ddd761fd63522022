/*
 * Wraps a PhoneNumberAuthHelper that runs one-key login by carrier phone number. Building the
 * class runs initSDK. Its check listener records in isSdkAvailable whether the environment check
 * passed, and it pre-fetches the login page for users who are not logged in. getLoginToken styles
 * the auth page through configLoginViewUI, swaps in a per-request listener and suspends until that
 * listener resumes with true or false or cancels the coroutine. closeOneKeyLogin hides the loading
 * state and quits the page. It is called from the custom button, from failure handling and after a
 * token is posted over EventBus.
 */
package com.calmevel.zubajie.page.login.activity

import android.view.View
import androidx.annotation.DimenRes
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.user.UserManager
import com.calmevel.zubajie.H5Address
import com.calmevel.zubajie.MainApplication
import com.calmevel.zubajie.page.login.bean.LoginPageCloseBus
import com.calmevel.zubajie.page.login.bean.LoginRequestBean
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.umeng.commonsdk.UMConfigure
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.spantext.ResourceUtils

class OneKeyLoginConfig {
    private var mCheckListener: TokenResultListener? = null
    private var mTokenResultListener: TokenResultListener? = null
    /**
     * Starts as true. The check listener sets it to false on any failed check and back to true on
     * check code 600024.
     */
    private val isSdkAvailable = MutableLiveData(true)
    /**
     * Declared after mCheckListener, so that field's null initializer has already run when initSDK
     * assigns the listener. If the order were swapped, the null would overwrite the listener.
     */
    internal val mPhoneNumberAuthHelper: PhoneNumberAuthHelper = initSDK()

    /**
     * Returns the live object itself, so callers can write to it as well as observe it.
     */
    fun getSdkAvailable(): MutableLiveData<Boolean> {
        return isSdkAvailable
    }

    private fun configLoginViewUI() {
        // This runs on every getLoginToken call, so earlier custom layouts are removed before one
        // is added again below.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        //设置页面不为白天模式
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(false)
        // Vertical offsets place the number at 140, the slogan at 182, the privacy row at 270 and
        // the button at 330. setPrivacyState(false) leaves the agreement checkbox unticked at
        // first.
        val builder = AuthUIConfig.Builder()
                .setLightColor(true)
                .setNavColor(ResourceUtils.getColor(R.color.white))
                .setBottomNavColor(ColorUtils.getColor(R.color.white))
                .setNavText("")
                .setNavReturnImgPath("ic_login_close")
                .setNavReturnImgHeight(16)
                .setNavReturnImgWidth(16)
                .setNumFieldOffsetY(140)
                .setNumberSize(28)
                .setNumberColor(ResourceUtils.getColor(R.color.black))

                .setSloganTextSize(12)
                .setSloganTextColor(ResourceUtils.getColor(R.color.black_50))
                .setSloganOffsetY(182)

                .setLogBtnText(ResourceUtils.getStr(R.string.phone_one_key_to_login))
                .setLogBtnBackgroundPath("radius_20_soild_ffe600")
                .setLogBtnHeight(40)
                .setLogBtnWidth(320)
                .setLogBtnOffsetY(330)
                .setLogBtnTextColor(ResourceUtils.getColor(R.color.textColorPrimary))

                .setSwitchAccHidden(true)
                .setPrivacyTextSize(12)
                .setSwitchAccTextSize(12)
                .setPrivacyBefore("阅读并同意")
                .setAppPrivacyOne("用户协议", H5Address.AGREEMENT_URL + "&hidden=1")
                .setAppPrivacyTwo("隐私政策", H5Address.PRIVACY_URL + "&hidden=1")
                .setAppPrivacyColor(ResourceUtils.getColor(R.color.c_666666), ResourceUtils.getColor(R.color.linkColor))
                .setPrivacyState(false)
                .setPrivacyOffsetY(270)
                .setCheckBoxWidth(20)
                .setCheckBoxHeight(20)
                .setUncheckedImgPath("icon_circle_unselect")
                .setCheckedImgPath("svg_pay_check")

        val config = builder.create()
        //添加自定义控件
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(
                AuthRegisterXmlConfig
                        .Builder()
                        .setLayout(R.layout.layout_third_login, object : AbstractPnsViewDelegate() {
                            // The other-login button opens phone login, closes this auth page and
                            // posts LoginPageCloseBus.
                            override fun onViewCreated(view: View) {
                                view.findViewById<View>(R.id.otherLoginBtn).setOnClickListener {
                                    LoginManager.jumpToPhoneLogin()
                                    closeOneKeyLogin()
                                    EventBus.getDefault().post(LoginPageCloseBus())
                                }
                            }
                        })
                        .build())
        // Applied after the custom layout is registered. Both must be set before getLoginToken
        // opens the page.
        mPhoneNumberAuthHelper.setAuthUIConfig(config)

    }

    /**
     * 读取文件dimens中的数值
     *
     * @param id 资源id
     * @return 返回dp值
     */
    private fun getRawDpValue(@DimenRes id: Int): Int {
        // Turns pixels back into dp by dividing by density and truncating. For example, 50px at
        // density 3.0 gives 16.67, which is returned as 16.
        val resources = MainApplication.mContext.resources
        var rawDimension = resources.getDimension(id)
        val density = resources.displayMetrics.density
        rawDimension = rawDimension / density
        return rawDimension.toInt()
    }

    /**
     * 以dp为单位获取屏幕高度
     */
    private fun getScreenHeightDp(): Float {
        // Pixel height divided by density. For example, 2400px at 3.0 gives 800dp.
        val dm = MainApplication.mContext.resources.displayMetrics
        val mScreenHeight = dm.heightPixels.toFloat()
        return mScreenHeight / dm.density
    }

    private fun initSDK(): PhoneNumberAuthHelper {
        // Handles results of the environment check started in initSDK.
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Only this code marks the SDK available and triggers the pre-fetch. Other
                    // success codes change nothing, and a parse error is only printed.
                    if ("600024" == tokenRet.code) {
                        if (!UserManager.isLogin()) {
                            accelerateLoginPage()
                        }
                        isSdkAvailable.value = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                // Any failed check marks the SDK unavailable.
                isSdkAvailable.value = false
            }

        }
        // mCheckListener is the helper's first listener. getLoginToken later replaces it through
        // setAuthListener.
        val authHelper = PhoneNumberAuthHelper.getInstance(MainApplication.mContext, mCheckListener)
        authHelper.reporter?.setLoggerEnable(true)
        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        // The result of this check comes back through mCheckListener.
        authHelper.checkEnvAvailable(2)
        return authHelper
    }

    private fun jumpToPhone() {
        // Acts only when UMConfigure.isInit is false. It opens phone login only for users who are
        // not logged in, but closes this page either way.
        if (!UMConfigure.isInit) {
            if (!UserManager.isLogin()) {
                LoginManager.jumpToPhoneLogin()
            }
            closeOneKeyLogin()
        }
    }

    fun closeOneKeyLogin() {
        // Hides the loading indicator before quitting, so no spinner stays over the closing page.
        mPhoneNumberAuthHelper.hideLoginLoading()
        mPhoneNumberAuthHelper.quitLoginPage()
    }

    /**
     * Returns true on code 600001 and false on failures or parse errors. Code 700000 cancels the
     * coroutine, so the caller gets a CancellationException instead of a value.
     */
    suspend fun getLoginToken(): Boolean {
        configLoginViewUI()
        return suspendCancellableCoroutine {
            mTokenResultListener = object : TokenResultListener {

                override fun onTokenFailed(s: String) {
                    try {
                        mPhoneNumberAuthHelper.hideLoginLoading()
                        val tokenRet: TokenRet = TokenRet.fromJson(s)
                        // The isActive checks stop the continuation from being resumed after it
                        // has already completed.
                        if (tokenRet.code != "700000") {
                            if (it.isActive) it.resume(false)
                        } else {
                            it.cancel()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (it.isActive) it.resume(false)
                    }

                    // Whatever the code, the page closes and the listener is detached, so later
                    // callbacks no longer reach this continuation.
                    closeOneKeyLogin()
                    mPhoneNumberAuthHelper.setAuthListener(null)
                }

                override fun onTokenSuccess(s: String) {
                    try {
                        val tokenRet = TokenRet.fromJson(s)
                        // On 600001 the result is true and the page stays open. On 600000 the
                        // token is posted as a LoginRequestBean and the page closes on the UI
                        // thread.
                        when (tokenRet.code) {
                            "600001" -> {
                                it.resume(true)
                            }
                            "600000" -> {
                                ThreadUtils.runOnUiThread {
                                    EventBus.getDefault().post(LoginRequestBean(1, tokenRet.token))
                                    EventBus.getDefault().post(LoginPageCloseBus())
                                    closeOneKeyLogin()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        it.resume(false)
                    }
                }

            }

            // The listener is set before the request so that every callback from it reaches this
            // continuation.
            mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener)
            mPhoneNumberAuthHelper.getLoginToken(MainApplication.mContext, 4000)

        }
    }

    /*
  预取号
   */
    private fun accelerateLoginPage() {
        // Pre-fetch with no result listener, so its outcome is not observed here.
        mPhoneNumberAuthHelper.accelerateLoginPage(60000, null)
    }

}
