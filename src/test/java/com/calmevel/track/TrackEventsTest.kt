package com.calmevel.track

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import com.calmevel.zhwmodule.RentedGameTestBase
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zubajie.page.order.ConfirmOrderActivity
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.ddxf.c.zhzx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The app's business events (order checks, a game launch) reach the server's track endpoint with the session. */
@RunWith(RobolectricTestRunner::class)
class TrackEventsTest : RentedGameTestBase() {

    /**
     * The device's own fingerprint, kept so that the changes below and restoreDevice can put it
     * back.
     */
    private val fingerprint = Build.FINGERPRINT

    @After
    fun restoreDevice() {
        // Puts the fingerprint back even when the test fails between the two changes, so later
        // tests in the process see a real device.
        ReflectionHelpers.setStaticField(Build::class.java, "FINGERPRINT", fingerprint)
        // Re-inits with empty values so that the user set in the test does not carry into later
        // tests.
        ZuHaoWangBridge.initYiDunSdk(app, "", "", "0")
    }

    @Test
    fun refusedAndPassedOrderChecksAndALaunchAreTrackedAtTheServer() {
        // A logged-in session is needed, since each tracked event must carry TrackSDK.sessionId.
        login("13800000003")
        ZuHaoWangBridge.initYiDunSdk(app, "9003", "周末租客", "1")
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java,
            Intent(app, ConfirmOrderActivity::class.java).putExtra("id", "104")).setup().get()
        // Waits until the real price shows something other than empty or "0", i.e. the quote for
        // order 104 came back.
        settle("quote") { confirm.findViewById<View>(R.id.realPrice).findViewById<TextView>(R.id.moneyTenView).text.let { it.isNotEmpty() && it != "0" } }

        // An emulator-looking fingerprint: the first click is refused with the toast below.
        ReflectionHelpers.setStaticField(Build::class.java, "FINGERPRINT", "generic/sdk_gphone/emulator:15")
        confirm.findViewById<View>(R.id.slRecentAccount).performClick()
        settle("emulator refused") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "检测到模拟器环境，请使用真机启动游戏" }
        // Back to the real fingerprint, so the same click now passes the check and opens the
        // order.
        ReflectionHelpers.setStaticField(Build::class.java, "FINGERPRINT", fingerprint)
        confirm.findViewById<View>(R.id.slRecentAccount).performClick()
        settle("order") { shadowOf(confirm).peekNextStartedActivity()?.component?.className == OrderDetailActivity::class.java.name }
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(confirm).nextStartedActivity).setup().get()
        settle("order detail") { detail.findViewById<TextView>(R.id.launchGame).text == "启动游戏" }
        detail.findViewById<View>(R.id.launchGame).performClick()

        // One type each for the refused click, the passed click and the launch; each must appear
        // at least once.
        val types = listOf("pre_create_order_fail", "pre_create_order", "launch_game")
        settle("events uploaded") { server.trackEvents().map { it.asJsonObject.get("bhvType")?.asString }.containsAll(types) }
        for (type in types) {
            // Only the first event of each type is checked; any later duplicates are not.
            val event = server.trackEvents().map { it.asJsonObject }.first { it.get("bhvType")?.asString == type }
            assertEquals(TrackSDK.sessionId, event.get("sessionId").asString)
            assertTrue(event.get("bhvTimestamp").asLong > 0)
        }
    }
}
