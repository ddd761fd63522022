/*
 * Runs the launch sequence for a cloud game: startGame sets the SaaS auth service address on
 * HmcpManager, then awaits initCloudGame and checkPermissions in order, and finally opens
 * CloudGameActivity with the shared configBean. Each callback-based SDK or permission API is
 * wrapped in a suspend function that resumes once, either with a value or with a
 * CloudGameException. A failure therefore skips all later steps and lands in the catch block of
 * startGame, which shows a dialog, shows a toast or writes a log line depending on the error.
 * configBean supplies keys, user credentials and the launch type, and for 租号 its cid may be
 * overwritten before the activity opens.
 */
package com.calmevel.cloud.game

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.calmevel.cloud.game.base.CloudGameException
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.utils.LogcatUtils
import com.privilin.hmcp.HmcpManager
import com.privilin.hmcp.beans.CheckCloudServiceResult
import com.privilin.hmcp.beans.UserInfo
import com.privilin.hmcp.listeners.OnGameIsAliveListener
import com.privilin.hmcp.listeners.OnInitCallBackListener
import com.privilin.hmcp.listeners.OnSaveGameCallBackListener
import com.vallario.request.permission.RequestPermissionBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import permission.PermissionConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Keeps the Context used for SDK init, permission requests, settings intents and error UI, plus
 * the config bean that every step reads.
 */
class LaunchCloudGame(val context: Context, val configBean: CloudGameConfigBean) {
    /**
     * 初始化哈码
     */
    suspend fun initCloudGame() = suspendCoroutine<Any> {
        val bundle = Bundle()
        // Only the first of fail or success takes effect, because resuming a suspendCoroutine
        // continuation a second time throws IllegalStateException.
        var isResumed = false
        // AccessKey ID
        bundle.putString(HmcpManager.ACCESS_KEY_ID, configBean.accessKeyId)
        // 渠道ID
        bundle.putString(HmcpManager.CHANNEL_ID, configBean.channelId)
        // The coroutine stays suspended until one of these callbacks fires, so if neither is ever
        // called, startGame never moves past this step.
        HmcpManager.getInstance().init(bundle, context, object : OnInitCallBackListener {
            override fun fail(msg: String?) {
                LogcatUtils.log("云游戏初始化失败:$msg")
                if (!isResumed) {
                    // A null message becomes an empty string, so CloudGameException always
                    // receives non-null text.
                    it.resumeWithException(
                        CloudGameException(
                            CloudGameException.INIT_ERROR_CODE, msg ?: ""
                        )
                    )
                    isResumed = true
                }
            }

            override fun success() {
                if (!isResumed) {
                    LogcatUtils.log("云游戏初始化成功")
                    it.resume(0)
                    isResumed = true
                }
            }

        }, true)
    }

    /**
     * 请求读取手机状态和存储的权限，全部授予后继续
     */
    private suspend fun checkPermissions() =
        suspendCancellableCoroutine<Any> { continuation ->
            RequestPermissionBuilder(context).addPermissions(Manifest.permission.READ_PHONE_STATE)
                .addPermissions(*PermissionConfig.StoragePermissionGroup.STORAGE)
                .permissionsDesc("我们需要读取您的手机型号和存储权限来启动云游戏").setOnAllGrantedCallback {
                    // This coroutine only resumes normally when all permissions are granted. A
                    // refusal resumes it with a permission error.
                    continuation.resume(0)
                }.setOnGrantedCallback { _, _ ->
                    Log.i("===>>>", "OnGranted:")
                }.setOnDeniedCallback { _, _ ->
                    if (continuation.isActive) {
                        // isActive is checked because this callback can arrive after the
                        // continuation was already resumed or cancelled, and resuming a completed
                        // continuation throws.
                        continuation.resumeWithException(
                            CloudGameException(
                                CloudGameException.NO_PERMISSION_ERROR,
                                "为了保证正常的游戏，请授予全部相关权限"
                            )
                        )
                    }
                }.request()
        }

    /**
     * 查询是否有存档
     */
    private suspend fun checkArchive() =
        suspendCoroutine<Any> { continuation ->
            val info = UserInfo()
            info.userId = configBean.userId
            info.userToken = configBean.userToken
            // Same single-resume guard as in initCloudGame, shared by both callbacks below.
            var isResumed = false
            HmcpManager.getInstance().gameArchived(configBean.packageName, info,
                object : OnSaveGameCallBackListener {
                    override fun fail(msg: String?) {
                        if (!isResumed) {
                            continuation.resumeWithException(
                                CloudGameException(
                                    CloudGameException.FIND_FILE_ERROR, "查询到存档信息失败:$msg"
                                )
                            )
                            isResumed = true
                        }
                    }

                    override fun success(hasArchive: Boolean) {
                        // A missing archive counts as an error here: only hasArchive == true
                        // resumes normally, while false raises NO_FILE_ERROR.
                        if (hasArchive) {
                            if (!isResumed) {
                                continuation.resume(0)
                                isResumed = true
                            }
                        } else {
                            if (!isResumed) {
                                continuation.resumeWithException(
                                    CloudGameException(
                                        CloudGameException.NO_FILE_ERROR, "未查询到存档信息"
                                    )
                                )
                                isResumed = true
                            }
                        }
                    }
                })
        }

    /**
     * 检查是否有正在进行的游戏，有则返回第一个通道信息
     */
    private suspend fun checkPlayingGame() =
        suspendCoroutine<CheckCloudServiceResult.ChannelInfo?> { continuation ->
            var isResumed = false
            // This check never throws. A failed query and a null or empty list both resume with
            // null, so a caller cannot tell an error apart from having no running game.
            val info = UserInfo()
            info.userId = configBean.userId
            info.userToken = configBean.userToken
            HmcpManager.getInstance().checkPlayingGame(info, object : OnGameIsAliveListener {
                override fun fail(msg: String?) {
                    if (!isResumed) {
                        continuation.resume(null)
                        isResumed = true
                    }
                }

                override fun success(list: MutableList<CheckCloudServiceResult.ChannelInfo>?) {
                    // Only the first channel is returned. For example, a list of three channels
                    // yields list[0] and the other two are ignored.
                    if (list != null && list.size > 0) {
                        if (!isResumed) {
                            continuation.resume(list[0])
                            isResumed = true
                        }
                    } else {
                        if (!isResumed) {
                            continuation.resume(null)
                            isResumed = true
                        }
                    }
                }

            })
        }

    /**
     * 检测外部存储
     */
    private suspend fun checkExternalStorage() =
        suspendCoroutine<Any> { continuation ->
            if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and above, all-files access must already be granted for this step to
                // pass.
                if (Environment.isExternalStorageManager()) {
                    continuation.resume(0)
                } else {
                    try {
                        // Opens the system all-files-access page for this app's own package.
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:" + AppUtils.getAppPackageName())
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        continuation.resumeWithException(
                            CloudGameException(
                                CloudGameException.NO_PERMISSION_ERROR,
                                "未知异常 请联系客服"
                            )
                        )
                        // The return skips the resumeWithException below, which would otherwise
                        // resume the continuation a second time.
                        return@suspendCoroutine
                    }
                    // Even after the settings page opens, the call still fails with
                    // NO_PERMISSION_ERROR, because the user's choice is not awaited. The check has
                    // to run again once the user returns.
                    continuation.resumeWithException(
                        CloudGameException(
                            CloudGameException.NO_PERMISSION_ERROR,
                            "为了保证正常的游戏，请授予全部相关权限"
                        )
                    )
                }
            } else {
                // Below API 30 no check is made and the call succeeds at once.
                continuation.resume(0)
            }
        }

    private fun setSaasAuthUrl() {
        val bundle = Bundle()
        bundle.putString(
            HmcpManager.BUNDLE_HMCP_SAAS_AUTH_URL,
            "https://saas-rel.haimawan.com/s/rest/api"
        )
        // startGame calls this before initCloudGame, so the address is set before the SDK is
        // initialised.
        HmcpManager.getInstance().setServiceUrl(bundle)
    }

    /**
     * 启动云游戏，如果报错处理错误弹窗等在此处
     */
    fun startGame() {
        // Runs on CloudGameSDK.scope, so startGame returns immediately and the launch continues
        // asynchronously.
        CloudGameSDK.scope.launch {
            // Each awaited step throws on failure, so the steps after it are skipped and control
            // jumps to the catch block.
            try {
                setSaasAuthUrl()
                initCloudGame()
                checkPermissions()
                // Every launch type ends with CloudGameActivity.jump. Only 租号 does extra work
                // first.
                when (configBean.launchType) {
                    LaunchTypeEnum.托管, LaunchTypeEnum.更新授权 -> CloudGameActivity.jump(
                        context, configBean
                    )
                    LaunchTypeEnum.租号 -> {
                        // A null result leaves configBean.cid as it was. Otherwise the cid of the
                        // first running channel is written into the shared bean before it is
                        // passed to the activity.
                        val channelInfo = checkPlayingGame()
                        channelInfo?.let {
                            configBean.cid = it.cid
                        }
                        CloudGameActivity.jump(
                            context, configBean
                        )
                    }
                    LaunchTypeEnum.获取控制权 -> {
                        CloudGameActivity.jump(
                            context, configBean
                        )
                    }
                }
            } catch (e: Exception) {
                // Every Exception is caught here, including a CancellationException raised when
                // the scope is cancelled.
                if (e is CloudGameException) {
                    // A permission error gets a dialog that cannot be cancelled, and its positive
                    // button opens this app's details settings page.
                    if (e.errorCode == CloudGameException.NO_PERMISSION_ERROR) {
                        AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setTitle("打开权限")
                            .setMessage("你需要在“权限管理”中，允许“读写手机存储和获取手机信息”权限，否则无法继续。")
                            .setCancelable(false) //设置对话框不能被取消
                            .setPositiveButton("去开启") { _: DialogInterface?, _: Int ->
                                PermissionUtils.launchAppDetailsSettings()
                            }
                            .setNegativeButton(
                                "取消"
                            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                            .show()
                    } else {
                        // Other CloudGameException codes show their message in a short toast.
                        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Exceptions that are not CloudGameException are only logged, and the user
                    // sees nothing.
                    LogcatUtils.loge(e.message)
                }
            }

        }
    }
}
