package com.calmevel.zhwmodule.screenshots

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.router.RouterManage
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.zhwmodule.ZhwApp
import com.calmevel.zhwmodule.base.BaseViewModel
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.launch.StartGame
import com.calmevel.zhwmodule.launch.helper.HttpApiHelper
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.vallario.network.data.BaseResponseBean
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenshotsActivityViewModel : BaseViewModel() {
    val closeActivity = MutableLiveData<Boolean>()
    val apiService: ZhwApiServiceKt =
        ApiRequest.getApiService(
            "ZHW_HOST",
            ZhwApiServiceKt::class.java
        )
    private val startGameHttp: HttpApiHelper by lazy {
        StartGame.httpApiHelper
    }

    val checkScope = CoroutineScope(Dispatchers.Main)
    private val uploadScope = CoroutineScope(Dispatchers.Main)

    /**
     * Sent with every upload and scan request.
     */
    var qrCodeUrl = ""

    fun buried(action: String, dec: String) {
        TrackBuilder().setTrackType(TrackType.业务埋点).addParams("itemType", "order")
            .addParams("sceneId", "rent").addParams("itemId", LaunchGame.config.orderId)
            .addParams("bhvType", action).addBusinessParams("desc", dec).submit()
    }

    fun uploadQrCodeCheck1(
        context: Context,
        orderId: String,
        number: Int,
        rotation: Int,
        bitmap: Bitmap
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            uploadQrCodeCheck1Work(bitmap, this@ScreenshotsActivityViewModel, context, orderId, number, rotation)
        }
    }

    fun uploadQrCodeCheck2(
        context: Context,
        orderId: String,
        number: Int,
        rotation: Int,
        bitmap: Bitmap
    ) {
        // This uses checkScope rather than viewModelScope so that a hit can cancel every
        // outstanding check-2 job without touching the other uploads.
        checkScope.launch(Dispatchers.IO) {
            uploadQrCodeCheck2Work(bitmap, this@ScreenshotsActivityViewModel, context, orderId, number, rotation)
        }
    }

    fun uploadQrCodeInfo(
        context: Context,
        orderId: String,
        number: Int,
        rotation: Int,
        bitmap: Bitmap
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            uploadQrCodeInfoWork(bitmap, this@ScreenshotsActivityViewModel, context, orderId, number, rotation)
        }
    }

    /**
     * A null scope does nothing, and a null reason becomes an empty cancel message. Any exception
     * from cancelling is printed and not rethrown.
     */
    fun cancelCheckScope(scope: CoroutineScope?, s: String?) {
        scope?.let {
            try {
                it.cancel(s?:"")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the UI thread because the float window and finish() must be touched there. Only an
     * Activity context is finished; any other context just has the window dismissed.
     */
    fun closeUI(context: Context) {
        ThreadUtils.runOnUiThread {
            try {
                LaunchGame.windowManage.dismissFullScreenFloatWindow()
                if (context is Activity) {
                    context.finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun notGetQrCode(context: Context) {
        runUi{
            LaunchGame.windowManage.showScanFailure(ZhwApp.mApplication)
        }
        buried("未检测到二维码，请按照「上号说明」教程截图。（如手机已开启防电诈模式，请先在手机设置内关闭此功能）", "")
        closeUI(context)
    }

    fun runUi(block: () -> Unit) {
        ThreadUtils.runOnUiThread {
            block.invoke()
        }
    }

    // A hit stops the remaining checks; the screen is closed once the result is reported
    fun uploadCheck2Hit(context: Context,type: Int, orderId: String, url: String, value: String) {
        uploadScope.launch {
            // Check-2 work runs in checkScope, so cancelling it first stops the other pending
            // checks before the result is uploaded.
            cancelCheckScope(checkScope, "命中 type:${type} value:${value}")
            try {
                startGameHttp.uploadScanLoginCheckResult(1, orderId, type, value, url,qrCodeUrl) { }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Cancelling the upload scope here means any later hit launched on it never
                // starts, so only the first reported hit reaches the server.
                cancelCheckScope(uploadScope, "任务结果取消")
                closeUI(context)
            }
        }
    }


    suspend fun startScanLogin(
        context: Context,
        orderId: String,
        number: Int,
        rotation: Int,
        link: String?
    ) {
        withContext(Dispatchers.IO){
            // A null or empty link means no QR code was found. The failure window is shown, the
            // event is tracked and the screen is closed without calling the API.
            if (TextUtils.isEmpty(link)) {
                notGetQrCode(context)
                return@withContext
            }
            toast("二维码解析成功")
            val uploadQRLink: BaseResponseBean<String>? = ApiRequest.safeRequestAwait {
                // A null link cannot reach this point, so the empty-string fallback only satisfies
                // the non-null parameter.
                apiService.refeshQRLogLink(orderId, qrCodeUrl, link ?: "", number, rotation)
            }
            if (uploadQRLink?.isSucceed() == true) {
                toast("正在登录中，请稍后...")
                LaunchGame.updateUploadQrCodeNumber()
                buried("screenshot_scan_sucess", "解析二维码成功并且上报成功")

                TrackBuilder().setTrackType(TrackType.业务埋点).addParams("itemType", "order")
                    .addParams("sceneId", "rent").addParams("itemId", LaunchGame.config.orderId)
                    .addParams("bhvType", "screenshot_scan_sucess")
                    .addBusinessParams("url", qrCodeUrl)
                    .submit()
            } else if (uploadQRLink?.code == 1000001) {
                runUi {
                    RouterManage.executeRouter(context, uploadQRLink.message)
                }
            } else {
                // A null response has no message of its own, so the timeout text is shown and
                // tracked instead.
                val msg = uploadQRLink?.message ?: "网络连接超时，请检测网络"
                toast(msg)
                buried(msg, "")
            }
        }
    }

    fun toast(msg: String?) {
        runUi {
            // If this returns null, no toast is shown. A null msg is shown as an empty toast.
            ActivityUtils.getTopActivity()?.let {
                Toast.makeText(it, msg ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }


}
