package com.calmevel.zubajie.net

import android.os.Looper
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
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the backend stand-in and points the app's base URL at it. MainApplication has already set
 * up HTTP (initHttp); this replaces that set-up once with the same one (ParamsInterceptor, the
 * app's RequestApiExceptionHandler / RequestResultHandler) except that a recording handler sits in
 * front of the app's handlers and passes every call on to them.
 */
abstract class BackendTestBase {

    protected lateinit var server: BackendServer
    /**
     * JUnit builds a new test object for each method, so every test starts with empty recorded
     * lists.
     */
    protected val handler = RecordingHandler()

    companion object {
        /** Whatever the app sends while it starts goes to a closed local port, never off the machine. */
        @JvmStatic
        @BeforeClass
        fun noNetworkAtStart() {
            System.setProperty("zhzx.api.baseUrl", CLOSED_PORT)
        }

        @JvmStatic
        @AfterClass
        fun clearBaseUrl() {
            // Removed so that test classes run later in the same JVM do not inherit the closed
            // port.
            System.clearProperty("zhzx.api.baseUrl")
        }

        private const val CLOSED_PORT = "http://127.0.0.1:9/"
    }

    /** Records what reaches the two result-handler hooks, then hands it to the app's handlers. */
    class RecordingHandler : BaseResultHandler, BaseRequestResultHandler {
        private val appRx = RequestApiExceptionHandler()
        private val app = RequestResultHandler()
        /**
         * These are copy-on-write lists because the hooks may run on network threads while the
         * test thread reads them.
         */
        val rxErrors = CopyOnWriteArrayList<Pair<Int, String>>()
        val answers = CopyOnWriteArrayList<Int>()
        val business = CopyOnWriteArrayList<ApiRequestException>()
        val failures = CopyOnWriteArrayList<Throwable>()
        override fun handlerError(code: Int, msg: String, tip: Boolean?) {
            // Each hook records before it delegates, so the entry is kept even if the app's
            // handler throws.
            rxErrors += code to msg; appRx.handlerError(code, msg, tip)
        }
        override fun onData(data: BaseResponseBean<*>, showError: Boolean) {
            answers += data.code; app.onData(data, showError)
        }
        override fun onBusinessException(exception: ApiRequestException) {
            business += exception; app.onBusinessException(exception)
        }
        override fun onException(throwable: Throwable) { failures += throwable; app.onException(throwable) }
    }

    @Before
    fun startBackend() = useBackend(BackendServer())

    /** Serves the app from [backend] from now on. */
    protected fun useBackend(backend: BackendServer) {
        server = backend
        server.start()
        // The property is set before the two inits below, which take their base URL from
        // HttpManager.baseUrl().
        System.setProperty("zhzx.api.baseUrl", server.baseUrl())
        // Drops any login a previous test saved, so every test starts logged out.
        UserManager.saveLoginBean(null)
        // One interceptor instance is shared by both HTTP stacks.
        val token = ParamsInterceptor()
        HttpConfigBuilder().setOpenLog(false).setOpenCurlLog(false).addInterceptor(token).setResultHandler(handler).init()
        // Both stacks get the same recording handler, so the Rx and the coroutine paths are
        // recorded alike.
        NetworkLibrary.init(HttpManager.baseUrl(), mapOf("ZHW_HOST" to HttpManager.zhwBaseUrl()), listOf(token), handler)
    }

    @After
    fun stopBackend() {
        server.stop()
        // Points at the closed port rather than at the address of the stopped server.
        System.setProperty("zhzx.api.baseUrl", CLOSED_PORT)   // the next test's app start
    }

    /** Idles the main looper until [done] holds (at most 15 s). */
    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Idling runs work posted to the main thread, such as observeOn deliveries and
            // LiveData posts. The short sleep gives the network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Subscribes as the view models do and waits for the answer or the error. */
    protected fun <T : Any> await(o: Observable<T>): Result<T> {
        var result: Result<T>? = null
        o.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        waitFor("answer") { result != null }
        // This is never null here, because waitFor throws on timeout before this line is reached.
        return result!!
    }

    /** Logs the phone in with the code the server sent, and keeps the login as the login page does. */
    protected fun login(phone: String): LoginBean {
        val repo = AccountRepo()
        // The code has to be sent first. server.lastCode only holds a code for the phone after
        // this call.
        await(repo.sendLoginVCode(phone, 0)).getOrThrow()
        val bean = await(repo.postPhoneLogin(phone, server.lastCode(phone))).getOrThrow().data!!
        UserManager.saveLoginBean(bean)
        return bean
    }
}
