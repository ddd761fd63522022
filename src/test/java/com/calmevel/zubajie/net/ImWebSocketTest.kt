package com.calmevel.zubajie.net

import com.calmevel.common.bean.SysConfigBean
import com.calmevel.common.utils.SystemConfigUtils
import com.library.im.bean.ImBusinessBean
import com.library.im.service.ImMessageService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The IM service connects to the URL the server's config gives (monkeyWsDomain, as MainActivity
 * reads it), registers its user, and routes the server pushes reach the IM live data.
 */
@RunWith(RobolectricTestRunner::class)
class ImWebSocketTest : BackendTestBase() {

    @Test
    fun serviceRegistersAndPushedRouteReachesLiveData() {
        var config: SysConfigBean? = null
        SystemConfigUtils.updateSysConfigFromServer { config = it }
        waitFor("config") { config != null }
        val app = RuntimeEnvironment.getApplication()
        ImMessageService.start(app, config!!.monkeyWsDomain, 9001L, "pro")
        val service = Robolectric.buildService(ImMessageService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        try {
            val im = server.imServer()
            waitFor("registration") { im.isOnline(9001L) }
            assertTrue(im.received().any { it.contains("\"userId\":9001") && it.contains("\"action\":\"hello\"") })
            var got: ImBusinessBean? = null
            ImMessageService.subscribeIm(7).observeForever { got = it }
            assertEquals(1, im.pushRoute(9001L, "zhzx://im/run?operation=7&content=order-ready"))
            waitFor("route") { got != null }
            assertEquals(ImBusinessBean(7, "order-ready"), got)

            im.dropAll()    // an abnormal close reconnects (after 3 s) and registers again
            waitFor("offline") { !im.isOnline(9001L) }
            waitFor("reconnect") { im.isOnline(9001L) }
        } finally {
            service.destroy()
        }
    }
}
