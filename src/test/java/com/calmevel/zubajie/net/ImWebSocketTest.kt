package com.calmevel.zubajie.net

import android.content.Intent
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.calmevel.zubajie.page.order.OrderRepo
import com.google.gson.JsonObject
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
 * The order detail of a monkey-channel order starts the IM service at the URL the server's config
 * gives (monkeyWsDomain) for the order's monkey user; the service registers, and a route the server
 * pushes reaches the IM live data and opens its screen; after a drop it reconnects.
 */
@RunWith(RobolectricTestRunner::class)
class ImWebSocketTest : BackendTestBase() {

    @Test
    fun orderDetailStartsImAndAPushedRouteOpensItsScreen() {
        login("13800000001")
        val order = await(OrderRepo().createOrder(JsonObject().apply { addProperty("accountId", "101"); addProperty("rentHour", 1) }))
            .getOrThrow().data!!
        var configured = false
        // The config is loaded before the order detail opens, because the IM URL comes from it.
        SystemConfigUtils.updateSysConfigFromServer { configured = true }
        waitFor("config") { configured }
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(OrderDetailActivity::class.java, Intent(app, OrderDetailActivity::class.java).putExtra("id", order.orderNo)).setup()
        // Robolectric only records the start of the service. The service is then built and started
        // by hand from that recorded intent.
        waitFor("IM start") { shadowOf(app).peekNextStartedService() != null }
        val service = Robolectric.buildService(ImMessageService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        try {
            val im = server.imServer()
            val user = order.monkeyUserId!!.toLong()
            waitFor("registration") { im.isOnline(user) }
            assertTrue(im.received().any { it.contains("\"userId\":$user") && it.contains("\"action\":\"hello\"") })
            var got: ImBusinessBean? = null
            // observeForever needs no lifecycle owner, and none exists in this test.
            ImMessageService.subscribeIm(7).observeForever { got = it }
            assertEquals(1, im.pushRoute(user, "zhzx://im/run?operation=7&content=order-ready"))
            waitFor("operation") { got != null }
            assertEquals(ImBusinessBean(7, "order-ready"), got)

            // count() pulls intents until the queue is empty. This clears earlier starts, so the
            // next intent read is the one the pushed route opens.
            generateSequence { shadowOf(app).nextStartedActivity }.count()
            assertEquals(1, im.pushRoute(user, "qugame://game.com/app/order/detail?orderNo=${order.orderNo}"))
            waitFor("route") { shadowOf(app).peekNextStartedActivity() != null }
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(OrderDetailActivity::class.java.name, opened.component?.className)
            assertEquals(order.orderNo, opened.getStringExtra("id"))

            im.dropAll()    // an abnormal close reconnects (after 3 s) and registers again
            waitFor("offline") { !im.isOnline(user) }
            waitFor("reconnect") { im.isOnline(user) }
        } finally {
            // The service is destroyed even when an assertion fails, so its connection does not
            // outlive the test.
            service.destroy()
        }
    }
}
