package com.calmevel.zubajie.net

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import com.calmevel.common.bean.LoginBean
import com.calmevel.common.user.UserManager
import com.calmevel.httpmodule.BaseResultHandler
import com.calmevel.httpmodule.HttpConfigBuilder
import com.calmevel.httpmodule.HttpManager
import com.calmevel.zubajie.page.home.AccountRepo
import com.ddxf.backend.BackendServer
import com.vallario.network.NetworkLibrary
import com.vallario.network.data.BaseResponseBean
import com.vallario.network.exception.ApiRequestException
import com.vallario.network.handler.BaseRequestResultHandler
import io.reactivex.Observable
import okhttp3.Interceptor
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the backend stand-in, points the app's base URL at it and sets up HTTP as
 * MainApplication.initHttp does (HttpConfigBuilder…init, then NetworkLibrary.init with
 * HttpManager's URLs). The app's ParamsInterceptor and result handlers are not in the build yet
 * (ChannelUtils, RouteTo are out), so a token header from UserManager and a recording handler sit
 * where they go.
 */
abstract class BackendTestBase {

    protected lateinit var server: BackendServer
    protected val handler = RecordingHandler()

    /** Records what reaches the two result-handler hooks. */
    class RecordingHandler : BaseResultHandler, BaseRequestResultHandler {
        val rxErrors = CopyOnWriteArrayList<Pair<Int, String>>()
        val answers = CopyOnWriteArrayList<Int>()
        val business = CopyOnWriteArrayList<ApiRequestException>()
        val failures = CopyOnWriteArrayList<Throwable>()
        override fun handlerError(code: Int, msg: String, tip: Boolean?) { rxErrors += code to msg }
        override fun onData(data: BaseResponseBean<*>, showError: Boolean) { answers += data.code }
        override fun onBusinessException(exception: ApiRequestException) { business += exception }
        override fun onException(throwable: Throwable) { failures += throwable }
    }

    @Before
    fun startBackend() {
        server = BackendServer()
        server.start()
        System.setProperty("zhzx.api.baseUrl", server.baseUrl())
        Utils.init(RuntimeEnvironment.getApplication())
        UserManager.saveLoginBean(null)
        val token = Interceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("token", UserManager.getToken()).build())
        }
        HttpConfigBuilder().setOpenLog(false).setOpenCurlLog(false).addInterceptor(token).setResultHandler(handler).init()
        NetworkLibrary.init(HttpManager.baseUrl(), mapOf("ZHW_HOST" to HttpManager.zhwBaseUrl()), listOf(token), handler)
    }

    @After
    fun stopBackend() {
        server.stop()
        System.clearProperty("zhzx.api.baseUrl")
    }

    /** Idles the main looper until [done] holds (at most 15 s). */
    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Subscribes as the view models do and waits for the answer or the error. */
    protected fun <T : Any> await(o: Observable<T>): Result<T> {
        var result: Result<T>? = null
        o.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        waitFor("answer") { result != null }
        return result!!
    }

    /** Logs the phone in with the code the server sent, and keeps the login as the login page does. */
    protected fun login(phone: String): LoginBean {
        val repo = AccountRepo()
        await(repo.sendLoginVCode(phone, 0)).getOrThrow()
        val bean = await(repo.postPhoneLogin(phone, server.lastCode(phone))).getOrThrow().data!!
        UserManager.saveLoginBean(bean)
        return bean
    }
}
