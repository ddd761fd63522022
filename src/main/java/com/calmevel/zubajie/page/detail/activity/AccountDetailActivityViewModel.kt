/*
 * Holds the state behind an account detail page and runs the checks that must pass before an order
 * can go ahead. getAccountDetail loads the detail, adds the props fetched from its propUrl, and
 * publishes it in accountDetailData; every later check reads that value, so it must have loaded
 * first. The suspend checks wrap callback-style requests or dialogs in suspendCancellableCoroutine
 * and resume with true to let the flow continue or false to stop it. Collect and uncollect results
 * are reported through collectStatusChange, and the download dialog's callback through nextEvent.
 */
package com.calmevel.zubajie.page.detail.activity

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.common.network.ResponseBean
import com.calmevel.common.utils.ChannelUtils
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.download.DownloadManager
import com.calmevel.safety.check.bean.AppSignBean
import com.calmevel.safety.check.bean.OrderParamsBean
import com.calmevel.safety.check.dialog.GameLauncherDownloadDialog
import com.calmevel.safety.check.utils.ParamEncryptor
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.safety.check.utils.SandBoxUtils
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.common.bean.AccountPopsChangeBean
import com.calmevel.zubajie.page.common.bean.ServerPropsInfoBean
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.calmevel.zubajie.utils.HttpUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.vallario.base.viewmodel.BaseViewModel
import com.vallario.expand.safeResume
import com.vallario.network.expand.getDefaultApiService
import com.vallario.network.expand.safeApiRequest
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

class AccountDetailActivityViewModel : BaseViewModel() {
    private val apiService = getDefaultApiService(this, MainApiService::class.java)
    /**
     * Same MainApiService interface, but built against the "ZHW_HOST" host; only getOrderParams is
     * called through it.
     */
    private val zhwApiService: MainApiService = ApiRequest.getApiService(
        "ZHW_HOST",
        MainApiService::class.java
    )
    /**
     * Latest loaded detail; preLoadLauncher and all check methods read it, and while it is null
     * most of them fall through to their missing-data branches.
     */
    val accountDetailData = MutableLiveData<AccountDetailBean>()
    val collectStatusChange = MutableLiveData<Boolean?>()
    /**
     * Set to 1 by the launcher download dialog's callback, so the page can act once the user
     * finishes that dialog.
     */
    val nextEvent = MutableLiveData<Int?>()


    /**
     * 获取账号详情
     */
    fun getAccountDetail(accountId: String, isInit: Boolean = false) {
        // When isInit is true, the first successful load may also start a background launcher
        // download.
        safeApiRequest(this) {
            api = { apiService.getAccountDetail(accountId, ChannelUtils.getChannel(), 4) }
            // Runs before onSuccess and fetches propUrl with a blocking GET, then merges the
            // parsed "data" object into the detail; any exception is only printed, and the
            // unmerged response still goes on to onSuccess.
            onBeforeHandler { response: AccountDetailBean? ->
                try {
                    val propUrl = response?.propUrl
                    val data = HttpUtils.requestGet(propUrl)
                    val jsonObject = JSONObject(data)
                    val jsonObjectData = jsonObject.optJSONObject("data")
                    val gameInfoBean = GsonUtils.fromJson(jsonObjectData?.toString() ?: "", ServerPropsInfoBean::class.java)
                    response?.replaceData(gameInfoBean)
                } catch (throwable: Exception) {
                    throwable.printStackTrace()
                }
                // Returning the same bean passes the merged, or unmerged, detail on to onSuccess.
                response
            }

            onSuccess {
                // setValue must run before preLoadLauncher because that method reads
                // accountDetailData.value; LiveData.setValue also has to be called on the main
                // thread.
                accountDetailData.setValue(it)
                if (isInit) {
                    if (it.startType == 10) {
                        preLoadLauncher()
                    }
                }
            }
        }
    }

    /**
     * If a correct launcher is already installed, it removes any leftover downloaded file for its
     * downloadUrl; otherwise it starts the download unless one is already running for that URL.
     */
    private fun preLoadLauncher() {
        val launcherInfoVo = accountDetailData.value?.launcherInfoVo
        launcherInfoVo?.let {
            val checkIsInstallCorrect = SafetyCheckUtils.checkIsInstallCorrect(
                //1 如果存在 删除他
                launcherInfoVo.packageName,
                launcherInfoVo.version,
                launcherInfoVo.appSign,
                launcherInfoVo.isLauncher
            )
            if (checkIsInstallCorrect) {
                FileUtils.delete(DownloadManager.getDownloadOutputPath(it.downloadUrl))
            } else {
                if (!DownloadManager.isDownloading(it.downloadUrl)) {
                    DownloadManager.startTask(it.downloadUrl, null, false)
                }
            }
        }
    }

    /**
     * 检查账号详情
     */
    suspend fun checkAccountDetail(accountId: String): Boolean {
        // Suspends until the request finishes: true only on an empty success, false on any
        // failure.
        return suspendCancellableCoroutine { coroutine ->
            safeApiRequest(this) {
                showToast = true
                api = { apiService.checkAccountDetail(accountId) }
                onSuccessEmpty { coroutine.safeResume(true) }
                onFailed { s, i ->
                    coroutine.safeResume(false)
                }
            }
        }
    }

    /**
     * 检查当前游戏是否安装
     */
    suspend fun checkNetEaseMultiBoxGameInstall(context: Context): Boolean {
        // Checks run in a fixed order and stop at the first that decides the result; a null
        // isMultiGame does not skip the check, because only an explicit false does.
        return suspendCancellableCoroutine {
            if (SystemConfigUtils.getSysConfigBean()?.hideDownloadLauncher == true) {
                it.safeResume(true)
                return@suspendCancellableCoroutine
            }
            if (accountDetailData.value?.isMultiGame == false) {
                it.safeResume(true)
                return@suspendCancellableCoroutine
            }
            var gameLauncher = accountDetailData.value?.launcherInfoVo
            var gameLauncherInfo = accountDetailData.value?.launcherGameInfo
            // Both the launcher and the game info are needed for the install check and the dialog,
            // so missing config stops the flow with false.
            if (gameLauncher == null || gameLauncherInfo == null) {
                it.safeResume(false)
                ToastUtils.showShort("数据配置异常 请联系客服")
                return@suspendCancellableCoroutine
            }

            var isGameLauncherInstall: Boolean
            isGameLauncherInstall = if (SystemConfigUtils.getSysConfigBean()?.hideDownloadLauncher == true) {
                true
            } else {
                SandBoxUtils.isInstallApplication(gameLauncher)
            }
            val isInstallGame = SandBoxUtils.isInstallApplication(gameLauncherInfo)
            //1 如果启动器/游戏 都安装了 直接进入游戏
            if (isInstallGame && isGameLauncherInstall) {
                it.safeResume(true)
                return@suspendCancellableCoroutine
            } else {
                // 游戏未安装且 downPageOpen 为 0 时直接提示
                if (!isInstallGame && accountDetailData.value?.downPageOpen == 0) {
                    ToastUtils.showShort("请安装最新版的 ${gameLauncherInfo.name}")
                    it.safeResume(false)
                    return@suspendCancellableCoroutine
                }
                // 弹出安装弹窗
                val downloadDialog = GameLauncherDownloadDialog(
                    context,
                    gameLauncher,
                    gameLauncherInfo,
                    false
                ) {
                    nextEvent.setValue(1)
                }
                // The coroutine resumes with false right away and does not wait for the dialog;
                // the caller learns later through nextEvent.
                downloadDialog.showDialog()
                it.safeResume(false)
                return@suspendCancellableCoroutine
            }
        }
    }

    /**
     * 检查账号数据是否变化
     */
    suspend fun checkPropChange(context: Context) : Boolean{
        // Resolves true when there is nothing to check, when the server reports no popup, or when
        // the request fails, so a failed check never blocks ordering.
        return suspendCancellableCoroutine { coroutine ->
            val checkUrl = accountDetailData.value?.checkUrl ?: ""
            if(TextUtils.isEmpty(checkUrl)){
                coroutine.safeResume(true)
                return@suspendCancellableCoroutine
            }

            safeApiRequest(this) {
                // Skips the API service: the response is fetched from checkUrl and parsed with a
                // TypeToken, because ResponseBean is generic and its type must be kept for Gson.
                custom = {
                    val response = HttpUtils.requestGet(checkUrl)
                    val typeToken = object : TypeToken<ResponseBean<AccountPopsChangeBean>>() {}
                    Gson().fromJson<ResponseBean<AccountPopsChangeBean>>(response, typeToken.type)
                }
                onLoading {  showLoading("正在检查账号数据") }
                onSuccessEmptyData{
                    if( it != null ){
                        // Only popType 1 asks the user; any other value, or null, continues at
                        // once with true.
                        if( it.popType != null && it.popType == 1 ) {
                            // The outcome depends on the button: cancel resumes with false; when
                            // the dialog is dismissed it resumes with true; "continue order" also
                            // calls refreshPageData.
                            val dialog = AppCenterDialog(
                                context = context,
                                title = "温馨提示",
                                desc = it.popMsg,
                                okBtnStr = "继续下单",
                                cancelBtnStr = "取消",
                                okBtnClick = {
                                    refreshPageData()
                                },
                                cancelBtnClick = {
                                    coroutine.safeResume(false)
                                },
                                dismissCallback = {
                                    coroutine.safeResume(true)
                                }
                            )
                            dialog.showDialog()
                        } else {
                            coroutine.safeResume(true)
                        }
                    } else {
                        coroutine.safeResume(true)
                    }


                }
                onFailed { s, i ->
                    coroutine.safeResume(true)
                }
                onHideLoading { dismissLoading() }
            }
        }
    }


    /**
     * 检查腾讯游戏安装及签名
     */
    suspend fun checkTencentGameInstallAndSign(context: Context): Boolean {
        return suspendCancellableCoroutine {
            // Cloud games run nothing locally, so the install and signature checks are skipped.
            if (accountDetailData.value?.isCloudGame == true) {
                it.safeResume(true)
                return@suspendCancellableCoroutine
            }
            safeApiRequest(this) {
                // Order parameters for the current gameType supply the encoded app list to check
                // against.
                api = { zhwApiService.getOrderParams(accountDetailData.value?.gameType, 1) }
                onSuccess { response: OrderParamsBean ->
                    try {
                        // The bracketed numbers in the toasts tell the failure points apart: 10013
                        // means no checkGame data, 10012 an empty decoded list, and 10011 any
                        // exception while decoding or checking.
                        if (TextUtils.isEmpty(response.checkGame)) {
                            ToastUtils.showShort("环境检测异常，请稍后再试（10013）")
                            it.safeResume(false)
                            return@onSuccess
                        }
                        // checkGame arrives encoded; once ParamEncryptor decodes it, the JSON is
                        // read as a list of AppSignBean.
                        val decode = ParamEncryptor.decode(response.checkGame ?: "")
                        val appList: List<AppSignBean>? = GsonUtils.fromJson(
                            decode,
                            object : TypeToken<List<AppSignBean>>() {}.getType()
                        )
                        if (appList == null || appList.isEmpty()) {
                            ToastUtils.showShort("环境检测异常，请稍后再试（10012）")
                            it.safeResume(false)
                            return@onSuccess
                        }
                        val isGameInstall =
                            SafetyCheckUtils.checkMultipleIsInstallApp(appList)
                        if (!isGameInstall) {
                            // publisher == 1 lets the flow continue even when no listed app is
                            // installed; any other value blocks with the server's popMsg.
                            if (response.publisher == 1) {
                                it.safeResume(true)
                            } else {
                                ToastUtils.showShort(response.popMsg.toString())
                                it.safeResume(false)
                            }
                            return@onSuccess
                        }

                        val isPackageNameCorrect =
                            SafetyCheckUtils.checkMultipleSign(context, appList)
                        if (!isPackageNameCorrect) {
                            // Same publisher rule for a signature mismatch; otherwise the
                            // configured safeCheckSignErrorShow text is shown, with a built-in
                            // default when the config or the field is null.
                            if (response.publisher == 1) {
                                it.safeResume(true)
                            } else {
                                val appSign =
                                    SystemConfigUtils.getSysConfigBean()?.safeCheckSignErrorShow
                                        ?: "「检测到您安装的游戏非官方版本，请先前往商店下载官方最新版本」"
                                ToastUtils.showShort(appSign)
                                it.safeResume(false)
                            }

                            return@onSuccess

                        }
                        // Reached only when a listed app is installed and the signature check
                        // passes.
                        it.safeResume(true)
                    } catch (e: Exception) {
                        ToastUtils.showShort("环境检测异常，请稍后再试（10011）")
                        it.safeResume(false)
                    }
                }
                // Any failure of the order-params request blocks the flow.
                onFailed { s: String?, i: Int? ->
                    it.safeResume(false)
                }
            }
        }
    }


    /**
     * 推荐相同账号
     *
     * @param accountId
     */
    fun recommendSameAccounts(accountId: String?) {
        safeApiRequest(this) {
            api = {
                apiService.recommendSameAccounts((accountId) ?: "")
            }

        }
    }

    /**
     * 收藏账号
     *
     * @param accountId
     * @param isCollect
     */
    fun setAccountCollect(accountId: String, isCollect: Boolean) {
        // Collecting posts the id directly, while removing sends it inside a JSON array as a
        // number.
        safeApiRequest<Any>(this) {
            api = {
                if (isCollect) apiService.setAccountCollect(accountId) else {
                    val jsonArray = JsonArray()
                    // accountId must be numeric; toLong throws NumberFormatException otherwise.
                    jsonArray.add(accountId.toLong())
                    apiService.deleteUserCollect(jsonArray)
                }
            }
            onSuccessEmptyData {
                // Publishes the requested state, not one read back from the server, and only after
                // the request succeeds.
                collectStatusChange.setValue(isCollect)
            }
        }
    }



}
