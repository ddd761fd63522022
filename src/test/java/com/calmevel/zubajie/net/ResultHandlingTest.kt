package com.calmevel.zubajie.net

import com.calmevel.common.bean.SysConfigBean
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.httpmodule.ApiException
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zubajie.page.detail.repo.AccountDetailRepo
import com.calmevel.zubajie.page.home.HomeRepo
import com.calmevel.zubajie.page.user.fragment.UserCouponListFragmentViewModel
import com.vallario.base.viewmodel.BaseViewModel
import com.calmevel.common.user.UserManager
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.user.repo.UserCenterRepo
import com.vallario.network.exception.ApiRequestException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** Server error codes and dropped connections reach the result handlers and the callers' error paths. */
@RunWith(RobolectricTestRunner::class)
class ResultHandlingTest : BackendTestBase() {

    @Test
    fun rxServerErrorCodeReachesHandlerAndSubscriber() {
        // Only the next gameList request is answered with the logout code.
        server.failNext("/api/game/gameList", RxSchedulers.USER_LOGIN_OUT_CODE, "请先登录")
        val error = await(HomeRepo().gameList()).exceptionOrNull() as ApiException
        assertEquals(RxSchedulers.USER_LOGIN_OUT_CODE to "请先登录", error.code to error.msg)
        // The handler saw this error exactly once, with the server's code and message unchanged.
        assertEquals(listOf(RxSchedulers.USER_LOGIN_OUT_CODE to "请先登录"), handler.rxErrors)
    }

    @Test
    fun rxDroppedConnectionBecomesNetworkError() {
        server.dropConnections("/api/account/getAccountDetail", true)
        val error = await(AccountDetailRepo().getAccountDetail("101")).exceptionOrNull() as ApiException
        assertEquals(ApiException.HTTP_EXCEPTION_CODE, error.code)
        // A dropped connection is turned into HTTP_EXCEPTION_CODE with its standard tips, not a
        // server code.
        assertEquals(listOf(ApiException.HTTP_EXCEPTION_CODE to ApiException.HTTP_EXCEPTION_TIPS), handler.rxErrors)
    }

    @Test
    fun coroutineServerErrorReachesHandlerAndPageStatus() {
        login("13800000001")
        server.failNext("/api/user/getCouponList", RxSchedulers.USER_LOGIN_OUT_CODE, "请先登录")
        val vm = UserCouponListFragmentViewModel()
        var status: BaseViewModel.PageStatusEvent? = null
        vm.basePageStatusData.observeForever { status = it }
        vm.getCouponList(0, 1)
        waitFor("page status") { status != null }
        // Status 2 carries the server's message as its tips.
        assertEquals(2 to "请先登录", status!!.status to status!!.tips)
        assertTrue(handler.answers.contains(RxSchedulers.USER_LOGIN_OUT_CODE))
        // On the coroutine path the answer passes through onData first and then through
        // onBusinessException.
        assertEquals(listOf(RxSchedulers.USER_LOGIN_OUT_CODE), handler.business.map { it.code })
    }

    @Test
    fun droppedConfigFetchReachesHandlerAndFallsBackToStoredConfig() {
        val got = ArrayList<SysConfigBean>()
        SystemConfigUtils.updateSysConfigFromServer { got += it }
        // The first fetch succeeds, so there is a stored config for the dropped fetch to fall back
        // on.
        waitFor("config") { got.size == 1 }
        server.dropConnections("/api/common/getSysConf", true)
        SystemConfigUtils.updateSysConfigFromServer { got += it }
        waitFor("fallback") { got.size == 2 }
        // The fallback equals the stored config, so its IM URL is still the server's one.
        assertEquals(server.imUrl(), got[1].monkeyWsDomain)
        // single() also requires that the dropped fetch was the only failure recorded.
        assertTrue(handler.failures.single() is IOException)
    }

    @Test
    fun appHandlersLogOutOnNotLoggedInAndLeaveADroppedCallToThePage() {
        login("13800000001")
        server.failNext("/api/user/getHeadIcon", RxSchedulers.USER_LOGIN_OUT_CODE, "请先登录")
        await(UserCenterRepo().getHeadIcon())
        assertNull(UserManager.getLoginBean())                       // logged out locally
        assertEquals(0, GlobalLiveData.loginStatusChange.value)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())

        // The user logs in again, because the first half of the test logged them out.
        login("13800000001")
        // Toasts are cleared so that the null check below sees only what the dropped call showed.
        ShadowToast.reset()
        server.dropConnections("/api/user/getCouponList", true)
        val vm = UserCouponListFragmentViewModel()
        var status: BaseViewModel.PageStatusEvent? = null
        vm.basePageStatusData.observeForever { status = it }
        vm.getCouponList(0, 1)
        waitFor("page status") { status != null }
        assertEquals(ApiRequestException.NETWORK_ERROR_TIPS, status!!.tips)
        assertTrue(handler.failures.single() is IOException)
        assertNull(ShadowToast.getTextOfLatestToast())               // RequestResultHandler.onException shows nothing
        assertNotNull(UserManager.getLoginBean())                    // and keeps the user logged in
    }
}
