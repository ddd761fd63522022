package com.calmevel.cloud.game

import android.Manifest
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.calmevel.cloud.game.view.FloatingBallView
import com.calmevel.zhwmodule.RentedGameTestBase
import com.calmevel.zubajie.page.order.OrderRepo
import com.ddxf.c.zhzx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 启动游戏 on a cloud account's order opens the cloud-game screen, which runs a session until the user leaves. */
@RunWith(RobolectricTestRunner::class)
class CloudGameTest : RentedGameTestBase() {

    /** Logs in, rents the cloud account, taps 启动游戏 and runs the cloud-game screen until its session starts. */
    private fun startCloudGame(orderNo: String): CloudGameActivity {
        // Granted up front so PermissionRequester answers true at once and no permission fragment
        // is added.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openOrder(orderNo).findViewById<View>(R.id.launchGame).performClick()
        var intent: Intent? = null
        // Robolectric records started activities instead of launching them, so the test takes the
        // intent and builds the screen from it.
        settle("cloud game screen") { intent = shadowOf(app).nextStartedActivity; intent?.component?.className == CloudGameActivity::class.java.name }
        val game = Robolectric.buildActivity(CloudGameActivity::class.java, intent).setup().get()
        settle("session") { game.findViewById<View>(R.id.cloudGameView) != null }
        return game
    }

    @Test
    fun cloudOrderRunsASessionWithFloatingBallDelayAndResolutionAndBackConfirmExits() {
        login("13800000001")
        val game = startCloudGame(rent("301"))
        val ball = views(game.window.decorView).filterIsInstance<FloatingBallView.FloatBottomView>().single()
        assertEquals(View.VISIBLE, ball.visibility)
        assertTrue(texts(game.window.decorView).contains("当前清晰度：超清"))
        // the licence's time left is the 1-hour order's, read in milliseconds
        assertTrue(texts(game.window.decorView).any { it.matches(Regex("剩余时长：00:5\\d:\\d\\d")) })
        settle("delay row") { texts(game.window.decorView).any { it.matches(Regex("网络延迟：\\d+ms")) } }
        // The SDK reports the order's resolution as "1" while the panel reads 超清.
        assertEquals("1", CloudGameSDK.getTheOrderResolution())

        // Back while playing asks before leaving instead of finishing at once.
        game.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        settle("exit dialog") { texts(game.window.decorView).contains("当前正在游戏中，确认退出游戏吗？") }
        views(game.window.decorView).first { it is TextView && it.text == "确认" }.performClick()
        settle("left the game") { game.isFinishing }
    }

    @Test
    fun renewalFromTheCloudScreenRentsTheOrderOneHourMore() {
        login("13800000001")
        val orderNo = rent("301")
        fun order() = await(OrderRepo().getOrderDetail(orderNo)).getOrThrow().data!!
        val before = order().expireMilliSecond
        val game = startCloudGame(orderNo)
        CloudGameSDK.showRenewalTips("剩余时长不足，是否续租？")
        val tips = game.findViewById<View>(R.id.renewalTipsView)
        settle("renewal tips") { tips.visibility == View.VISIBLE }

        CloudGameSDK.gameRenewal()
        settle("renewed") { tips.visibility == View.GONE }
        val gained = order().expireMilliSecond - before     // the time left runs on meanwhile
        // One hour is 3,600,000 ms. Up to 10 s of countdown between the two reads is allowed for.
        assertTrue("gained $gained ms", gained in 3_590_000L..3_600_000L)
        // The first hour plus the renewed one.
        assertEquals(2, order().wholeRentHour)
        CloudGameSDK.changeGameTimer(order().expireMilliSecond, null)     // the session's time follows: the panel shows it
        // After renewal about 1 h 59 m remain, so the hour digits read 01.
        assertTrue(texts(game.window.decorView).any { it.matches(Regex("剩余时长：01:5\\d:\\d\\d")) })
    }
}
