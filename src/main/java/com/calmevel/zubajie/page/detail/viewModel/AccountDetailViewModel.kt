/*
 * Holds the state of an account detail screen. getAccountDetail loads the account into
 * mAccountDetail, and the two suspend install checks read its current value, so they should run
 * only after that load has succeeded. With no value yet, the multi-game check reports a
 * configuration error, and the Tencent check asks for order params with a null game type. The prop
 * detail, recommendation and collect methods each start an Rx request from the repo. They write
 * the result, or null or false on error, to their own LiveData, and are disposed with this
 * ViewModel through autoDispose.
 */
package com.calmevel.zubajie.page.detail.viewModel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.utils.ChannelUtils
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.safety.check.bean.AppSignBean
import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.safety.check.dialog.GameLauncherDownloadDialog
import com.calmevel.safety.check.utils.ParamEncryptor
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.zubajie.base.RxViewModel
import com.calmevel.zubajie.base.autoDispose
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.page.detail.bean.CommonPropDetailBean
import com.calmevel.zubajie.page.detail.bean.MOBAPropDetailBean
import com.calmevel.zubajie.page.detail.repo.AccountDetailRepo
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.google.gson.reflect.TypeToken
import com.vallario.expand.safeResume
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import com.vallario.network.request.ApiRequest

import kotlinx.coroutines.suspendCancellableCoroutine

class AccountDetailViewModel : RxViewModel() {
    /**
     * Serves the account detail and check requests on the default host.
     */
    val apiService = getDefaultApiService(MainApiService::class.java)
    /**
     * Uses the same MainApiService interface on the host configured under the "ZHW_HOST" key, and
     * is used here only for getOrderParams.
     */
    val zhwApiService =
        ApiRequest.getApiService("ZHW_HOST", MainApiService::class.java)

    private val repo = AccountDetailRepo()

    /**
     * Both install checks read this value directly, so they see whatever detail was loaded most
     * recently.
     */
    val mAccountDetail: MutableLiveData<AccountDetailBean> = MutableLiveData()

    //是否是预加载 启动器
    val mPreLoadLauncherLD: MutableLiveData<Boolean> = MutableLiveData()

    //收藏
    val mSetCollectLD: MutableLiveData<Boolean> = MutableLiveData()

    //王者道具详情
    val wzPropDetailLD: MutableLiveData<ResponseBean<MOBAPropDetailBean>> = MutableLiveData()

    //通用道具详情
    val commonPropDetailLD: MutableLiveData<ResponseBean<CommonPropDetailBean>> = MutableLiveData()

    //推荐同类账号
    val mRecommendSameAccountsLD: MutableLiveData<ResponseBean<List<GameAccountBean?>>> =
        MutableLiveData()

    /**
     * Suspends until the request reports back. A success with an empty body resumes true and any
     * failure resumes false, with the request's own toast shown because showToast is on.
     */
    suspend fun checkAccountDetail(accountId: String): Boolean =
        suspendCancellableCoroutine { scope ->
            safeApiRequest<Any> {
                showToast = true
                api = { apiService.checkAccountDetail(accountId) }
                onSuccessEmpty { scope.safeResume(true) }
                onFailed { msg, code ->
                    scope.safeResume(false)
                }
            }
        }

    /**
     * Returns true without checking only when isMultiGame is exactly false. A null detail or a
     * null flag goes through the full check. Both the launcher and the game must pass. If the game
     * fails and downPageOpen is 0, only a toast naming the game is shown. In every other failing
     * case, including a launcher that fails while the game passes, the download dialog opens.
     */
    suspend fun checkNetEaseMultiBoxGameInstall(
        context: Context,
    ): Boolean = suspendCancellableCoroutine { scope ->
        if (mAccountDetail.value?.isMultiGame == false) {
            scope.safeResume(true)
        } else {
            val launcherInfo = mAccountDetail.value?.launcherInfoVo
            val gameInfo = mAccountDetail.value?.launcherGameInfo
            if (launcherInfo != null && gameInfo != null) {
                // Missing fields are passed as empty strings, so a null package name or signature
                // is checked as "" rather than skipped.
                val isInstallCorrect = SafetyCheckUtils.checkIsInstallCorrect(
                    launcherInfo.packageName ?: "",
                    launcherInfo.version ?: "",
                    launcherInfo.appSign ?: "",
                    launcherInfo.isLauncher
                )
                val isInstallCorrectGame =
                    SafetyCheckUtils.checkIsInstallCorrect(gameInfo.packageName ?: "",
                        gameInfo.version ?: "",
                        gameInfo.appSign ?: "",
                        gameInfo.isLauncher
                    )
                if (isInstallCorrect && isInstallCorrectGame) {
                    scope.safeResume(true)
                } else {
                    if (!isInstallCorrectGame && mAccountDetail.value?.downPageOpen == 0) {
                        ToastUtils.showShort("请安装最新版的 ${gameInfo.name}")
                    } else {
                        GameLauncherDownloadDialog(context, launcherInfo, gameInfo, false).showDialog()
                    }
                    scope.safeResume(false)
                }
            } else {
                // Reached when either the launcher or the game info is absent, including when no
                // account detail has been loaded.
                scope.safeResume(false)
                ToastUtils.showShort("数据配置异常 请联系客服")
            }
        }
    }

    /**
     * Cloud games skip the check. Otherwise the order params decide it. An empty checkGame gives
     * 10013, an empty parsed list gives 10012, and any exception while parsing or checking gives
     * 10011, all resuming false. When publisher is 1, a missing or unsigned app still resumes
     * true. For example, with publisher 0 and a required app not installed, popMsg is toasted and
     * the result is false.
     */
    suspend fun checkTencentGameInstallAndSign(
        context: Context,
    ): Boolean {
        return suspendCancellableCoroutine { scope ->
            if (mAccountDetail.value?.isCloudGame == true) {
                scope.safeResume(true)
            } else {
                safeApiRequest<OrderParamsBean> {
                    api = {
                        zhwApiService.getOrderParams(
                            mAccountDetail.value?.gameType,
                            1
                        )
                    }
                    onSuccess { orderParamsBean ->
                        try {
                            if (TextUtils.isEmpty(orderParamsBean.checkGame)) {
                                ToastUtils.showShort("环境检测异常，请稍后再试（10013）")
                                scope.safeResume(false)
                            } else {
                                // The checkGame string is first passed through
                                // ParamEncryptor.encrypt, and only that output is parsed as a JSON
                                // list of AppSignBean.
                                val appSignBeans =
                                    GsonUtils.fromJson<List<AppSignBean>?>(
                                        ParamEncryptor.encrypt(orderParamsBean.checkGame ?: ""),
                                        object : TypeToken<List<AppSignBean>>() {}.type
                                    )
                                if (appSignBeans == null || appSignBeans.isEmpty()) {
                                    ToastUtils.showShort("环境检测异常，请稍后再试（10012）")
                                    scope.safeResume(false)
                                } else {
                                    if (!SafetyCheckUtils.checkMultipleIsInstallApp(appSignBeans)) {
                                        if (orderParamsBean.publisher == 1) {
                                            scope.safeResume(true)
                                        } else {
                                            ToastUtils.showShort(orderParamsBean.popMsg.toString())
                                            scope.safeResume(false)
                                        }
                                    } else {
                                        // Runs only once every listed app is found installed, and
                                        // then verifies the signatures against the context.
                                        if (!SafetyCheckUtils.checkMultipleSign(context, appSignBeans)) {
                                            if (orderParamsBean.publisher == 1) {
                                                scope.safeResume(true)
                                            } else {
                                                // Uses the configured message when the system config
                                                // and its field are both present, otherwise the
                                                // built-in text.
                                                val resultToastMsg =
                                                    SystemConfigUtils.getSysConfigBean()
                                                        ?.safeCheckSignErrorShow
                                                        ?: "「检测到您安装的游戏非官方版本，请先前往商店下载官方最新版本」"
                                                ToastUtils.showShort(resultToastMsg)
                                                scope.safeResume(false)
                                            }
                                        } else {
                                            scope.safeResume(true)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            ToastUtils.showShort("环境检测异常，请稍后再试（10011）")
                            scope.safeResume(false)
                        }
                    }
                    // Request failures resume false without a toast of their own here.
                    onFailed { msg, code -> scope.safeResume(false) }
                }
            }
        }
    }

    /**
     * An error posts null, so observers must treat a null response as a failed load.
     */
    fun commonPropDetail(accountId: String) {
        repo.commonPropDetail(accountId).subscribe({
            commonPropDetailLD.value = it
        }, {
            commonPropDetailLD.value = null
        }).autoDispose(this)
    }

    fun recommendSameAccounts(accountId: String) {
        repo.recommendSameAccounts(accountId).subscribe({
            mRecommendSameAccountsLD.value = it
        }, {
            mRecommendSameAccountsLD.value = null
        }).autoDispose(this)
    }

    /**
     * On success, the requested state is posted and the global collect flag is set to 1, which
     * notifies its observers even when it already held 1. An error posts false, the same value a
     * successful un-collect posts.
     */
    fun setAccountCollect(accountId: String, isCollect: Boolean) {
        repo.setAccountCollect(accountId, isCollect).subscribe({
            mSetCollectLD.value = isCollect
            GlobalLiveData.collectStatusChange.value = 1
        }, {
            mSetCollectLD.value = false
        }).autoDispose(this)
    }

    /**
     * Shares wzPropDetailLD with wzPropDetail. When both run, whichever response arrives last is
     * what observers see.
     */
    fun wzHeroDetail(accountId: String) {
        repo.wzHeroDetail(accountId).subscribe({
            wzPropDetailLD.value = it
        }, {
            wzPropDetailLD.value = null
        }).autoDispose(this)
    }

    fun wzPropDetail(accountId: String) {
        repo.wzPropDetail(accountId).subscribe({
            wzPropDetailLD.value = it
        }, {
            wzPropDetailLD.value = null
        }).autoDispose(this)
    }

    /**
     * The channel is read at request time and sent with the fixed argument 3. Only success is
     * handled, so a failure leaves mAccountDetail at its previous value.
     */
    fun getAccountDetail(accountId: String, isInit: Boolean = false) {
        safeApiRequest<AccountDetailBean> {
            api = {
                val channel = ChannelUtils.getChannel()
                apiService.getAccountDetail(accountId, channel, 3)
            }
            onSuccess {
                mAccountDetail.value = it
                // Preloading is flagged only on the initial load with startType 10. Nothing here
                // ever sets it back to false.
                if (isInit && it.startType == 10)
                    mPreLoadLauncherLD.value = true
            }
        }
    }
}
