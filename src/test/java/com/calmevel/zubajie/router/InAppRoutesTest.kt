package com.calmevel.zubajie.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.common.activity.DownloadActivity
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.router.RouterManage
import com.calmevel.router.expand.toRouter
import com.calmevel.safety.check.activity.FaceVerifyActivity
import com.calmevel.zubajie.AppLauncherTest.Companion.allViews
import com.calmevel.zubajie.AppLauncherTest.Companion.texts
import com.calmevel.zubajie.base.WebViewActivity
import com.calmevel.zubajie.net.BackendTestBase
import com.calmevel.zubajie.page.home.HomeRepo
import com.calmevel.zubajie.page.home.QuickLinkActivity
import com.calmevel.zubajie.page.home.bean.QuickLinkBean
import com.calmevel.zubajie.page.main.activity.MainActivity
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.calmevel.zubajie.page.order.OrderDetailActivityViewModel
import com.calmevel.zubajie.page.order.OrderRepo
import com.calmevel.zubajie.page.wallet.RechargeActivity
import com.ddxf.c.zhzx.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Routes the app builds and routes the server answers (quick links, banners, real name, refund) open their screen or action. */
@RunWith(RobolectricTestRunner::class)
class InAppRoutesTest : BackendTestBase() {

    /**
     * Every activity and service started anywhere in the app lands in this one queue, so reads
     * from it come in start order.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Takes the next start off the queue and fails unless it is for cls; an empty queue fails too,
     * as its class name is null.
     */
    private fun opened(cls: Class<*>): Intent = app.nextStartedActivity.also { assertEquals(cls.name, it?.component?.className) }

    /**
     * Only AppCenterDialogs attached directly to the decor view and still showing count, so a
     * dialog closed by its button drops out.
     */
    private fun dialogs(activity: Activity) = (activity.window.decorView as ViewGroup).let { d ->
        (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance<AppCenterDialog>().filter { it.isShow }
    }

    /**
     * Gives null for a view that isn't visible, so an absent button can be compared inside a list.
     */
    private fun AppCenterDialog.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun routesOpenTheirScreensAndAnUnknownOneDoesNothing() {
        login("13800000002")    // not real-name verified yet
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.window.decorView
        waitFor("quick links") { "充值中心" in texts(home) }
        // count() forces the lazy sequence to drain the queue, so later opened() calls see only
        // what the taps start.
        generateSequence { app.nextStartedActivity }.count()     // what the start opened (the upgrade offer)
        // Only direct children of a RecyclerView match, so the click reaches the row's own
        // listener rather than an inner text.
        fun tap(name: String) = allViews(home).last { it.parent is RecyclerView && name in texts(it) }.performClick()
        tap("低价专区")                                            // type 1: the quick-link page
        assertEquals("11", (opened(QuickLinkActivity::class.java).getSerializableExtra("bean") as QuickLinkBean).id)
        tap("充值中心")                                            // type 2: its route
        opened(RechargeActivity::class.java)

        // Each single() fails if the server sends more than one banner group or banner.
        val banner = await(HomeRepo().getGameBannerList("1")).getOrThrow().data!!.single().bannerInfoList!!.single()
        RouterManage.executeRouter(main, banner.route)
        assertTrue(opened(QuickLinkActivity::class.java).getBooleanExtra("boolean_type", false))

        RouterManage.executeRouter(main, "/web?url=https://example.invalid/agreement".toRouter())  // a game card's agreement
        assertEquals("https://example.invalid/agreement", opened(WebViewActivity::class.java).getStringExtra("web_url"))

        RouterManage.executeRouter(main, "/apkDownload?apkUrl=" + Uri.encode(server.baseUrl() + "files/zhzx-9.9.9.apk") + "&canCancel=1")
        val download = Robolectric.buildActivity(DownloadActivity::class.java, opened(DownloadActivity::class.java)).setup().get()
        download.findViewById<TextView>(R.id.cancelBtn).run {
            assertEquals("取消下载", text.toString())
            performClick()
        }
        assertTrue(download.isFinishing)

        RouterManage.executeRouter(main, "qugame://game.com/gamePlayingCommonDialog?title=提示&desc=对局已结束&confirm=我知道了")
        // single() also proves the earlier dialogs were closed by their buttons.
        dialogs(main).single().run {
            assertEquals(listOf("提示", "对局已结束", "我知道了", null), listOf(text(R.id.title), text(R.id.content), text(R.id.okBtn), text(R.id.cancelBtn)))
            findViewById<View>(R.id.okBtn).performClick()
        }

        RouteTo.actionUserAuthDialog(main)
        dialogs(main).single().findViewById<View>(R.id.okBtn).performClick()     // 去实名
        // The face check offer arrives asynchronously after 去实名, so it is waited for rather than
        // read at once.
        waitFor("face check offer") { dialogs(main).any { it.text(R.id.title) == "人脸认证" } }
        dialogs(main).single().findViewById<View>(R.id.okBtn).performClick()     // 去认证
        opened(FaceVerifyActivity::class.java)

        // An unknown route must neither start a screen nor show a dialog.
        RouterManage.executeRouter(main, "qugame://game.com/no/such/route")
        assertNull(app.nextStartedActivity)
        assertTrue(dialogs(main).isEmpty())

        // Switching users reuses the same main screen.
        login("13800000001")    // verified, and with an order to ask a refund for
        RouteTo.actionUserAuthDialog(main)
        dialogs(main).single().findViewById<View>(R.id.okBtn).performClick()
        waitFor("toast") { ShadowToast.getTextOfLatestToast() == "您已完成实名认证" }

        // A one-hour rental of account 101 gives an order the refund can refer to.
        val orderNo = await(OrderRepo().createOrder(JsonObject().apply { addProperty("accountId", "101"); addProperty("rentHour", 1) }))
            .getOrThrow().data!!.orderNo!!
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            Intent(main, OrderDetailActivity::class.java).putExtra("id", orderNo)).setup().get()
        // The refund is asked through the view model directly; the dialog is then waited for, as
        // it follows a request.
        ViewModelProvider(detail)[OrderDetailActivityViewModel::class.java].applyRefund(orderNo)
        waitFor("refund dialog") { dialogs(detail).any { it.text(R.id.title) == "申请退款" } }
        assertEquals("联系客服", dialogs(detail).single().text(R.id.okBtn))
    }
}
