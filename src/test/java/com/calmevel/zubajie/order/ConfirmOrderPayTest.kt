package com.calmevel.zubajie.order

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.view.View
import com.alipay.sdk.app.PayTask
import com.calmevel.zubajie.AppLauncherTest.Companion.allViews
import com.calmevel.zubajie.AppLauncherTest.Companion.settle
import com.calmevel.zubajie.AppLauncherTest.Companion.texts
import com.calmevel.zubajie.net.BackendTestBase
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.order.ConfirmOrderActivity
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.calmevel.zubajie.page.wallet.RechargeActivity
import com.calmevel.zubajie.page.wallet.RechargePayConfirmDialog
import com.calmevel.zubajie.page.wallet.WalletRepo
import com.ddxf.c.zhzx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Renting from the account page: the confirm page's quote, paying with the balance or Alipay, the new order's detail. */
@RunWith(RobolectricTestRunner::class)
class ConfirmOrderPayTest : BackendTestBase() {

    /**
     * The application's package manager is where the game-check test installs its packages.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The Alipay test result is static and outlives a test; clearing it keeps one test's paid
     * result from paying another test's first attempt, which must end unpaid.
     */
    @After
    fun unpaid() = PayTask.setTestResult(null)

    /** 立即租用 on the account's page, then the confirm page it opens, with its first quote shown. */
    private fun confirmPage(accountId: String): ConfirmOrderActivity = confirmController(accountId).get()

    /**
     * Returns the controller, not the activity, so a test can drive the lifecycle as on coming
     * back from WeChat. The wait ends on a non-zero quote, because price reads 0.0 until the first
     * quote is shown.
     */
    private fun confirmController(accountId: String): org.robolectric.android.controller.ActivityController<ConfirmOrderActivity> {
        val detail = Robolectric.buildActivity(AccountDetailActivity::class.java, Intent().putExtra("id", accountId)).setup().get()
        settle(3000)
        detail.findViewById<View>(R.id.accountOrder).performClick()
        settle(5000) { shadowOf(detail).peekNextStartedActivity() != null }
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        // Without this wait the callers would read the blank price before the server's quote
        // arrives.
        settle(5000) { price(confirm.get()) != 0.0 }
        return confirm
    }

    /** The price to pay as the page shows it. */
    private fun price(a: ConfirmOrderActivity) = listOf(R.id.moneyTenView, R.id.moneyDecimalView)
        .joinToString("") { a.findViewById<View>(R.id.realPrice).findViewById<android.widget.TextView>(it).text }.toDoubleOrNull() ?: 0.0

    /**
     * The price before the tap lets the wait end on any change of quote; with { false } only a new
     * price ends it, otherwise after 5000 ms. last picks the latest added view with the id, so a
     * dialog's button wins over one under it. The 300 ms lets updates after the first change
     * finish.
     */
    private fun tap(a: ConfirmOrderActivity, id: Int, until: () -> Boolean) {
        val before = price(a)
        allViews(a.window.decorView).last { it.id == id && it.isShown }.performClick()
        settle(5000) { until() || price(a) != before }
        settle(300)
    }

    /**
     * Paying and creating the order both go through the server, hence the longer wait.
     */
    private fun openedOrder(a: ConfirmOrderActivity): OrderDetailActivity {
        settle(8000) { shadowOf(a).peekNextStartedActivity() != null }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(OrderDetailActivity::class.java, next).setup().get()
    }

    @Test
    fun hoursPlanAndCouponChangeThePriceAndTheBalancePaysTheOrder() {
        login("13800000002")                     // tops up 30 first; holds 新人红包 (2 off from 5)
        // Only the top-up is marked paid; switching it off again keeps the order's payment on the
        // balance.
        server.paymentsPaid(true)
        await(WalletRepo().walletPay(RechargeActivity.PAY_TYPE_ALI, 30f)).getOrThrow()
        server.paymentsPaid(false)
        val confirm = confirmPage("104")          // 1.0/h, plan 时租 2 h
        assertEquals("2", confirm.findViewById<android.widget.TextView>(R.id.tvRentTime).text)
        assertEquals(2.00, price(confirm), 0.001)
        // 3 h at 1.0/h is 3.00; 9折 takes 0.30, leaving 2.70.
        tap(confirm, R.id.slOpPlus) { false }     // 3 h: 9折 takes 0.3 off
        assertEquals(2.70, price(confirm), 0.001)
        // Position 1 is the second plan, 包天: 24 h at 1.0/h is 24.00, at 60% 14.40.
        confirm.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTypes).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle(3000) { price(confirm) == 14.40 }   // 包天: 24 h at 60%
        assertEquals(14.40, price(confirm), 0.001)
        // the coupon dialog: choose 新人红包 (2 off)
        confirm.findViewById<android.view.ViewGroup>(R.id.couponSelectView).getChildAt(0).performClick()
        settle(1000)
        // The last RecyclerView found is the coupon dialog's, as the page's own plan list comes
        // earlier.
        val dialogList = allViews(confirm.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().last()
        dialogList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // 14.40 less the 2 of 新人红包 is 12.40.
        tap(confirm, R.id.okBtn) { price(confirm) == 12.40 }
        assertEquals(12.40, price(confirm), 0.001)
        tap(confirm, R.id.priceLayout) { false }  // opening the membership: its price in, its red packet (3 off) for the coupon
        // 14.40 plus 19.90 for the membership, less its 3 red packet in place of the 2 coupon:
        // 31.30.
        assertEquals(31.30, price(confirm), 0.001)
        assertTrue(texts(confirm.findViewById(R.id.realPrice)).any { it.startsWith("含¥19.9") })
        // Tapping again drops the membership; with the 2 coupon back the price is 12.40 again.
        tap(confirm, R.id.priceLayout) { false }
        assertEquals(12.40, price(confirm), 0.001)

        // The 30 topped up covers 12.40, so the order opens without a payment dialog.
        confirm.findViewById<View>(R.id.slRecentAccount).performClick()
        val order = openedOrder(confirm)
        settle(3000) { texts(order.window.decorView).any { it.startsWith("剩余:") } }
        // Two readings 2.5 s apart must differ, proving the remaining time counts down.
        val left = texts(order.window.decorView).first { it.startsWith("剩余:") }
        settle(2500)
        assertNotEquals(left, texts(order.window.decorView).first { it.startsWith("剩余:") })
        assertTrue(texts(order.window.decorView).any { it.contains("王者 钻石 新手号") })
    }

    @Test
    fun withoutBalanceAlipayEndsUnpaidUntilPaidThenThePaymentPaysTheOrder() {
        login("13900000003")                     // a new user: no balance
        val confirm = confirmPage("104")
        confirm.findViewById<View>(R.id.slRecentAccount).performClick()   // the payment dialog
        settle(3000) { allViews(confirm.window.decorView).any { it.id == R.id.rlConfirmPay && it.isShown } }
        // No Alipay test result is set yet, so this attempt fails with the toast and opens no
        // order.
        tap(confirm, R.id.rlConfirmPay) { ShadowToast.getTextOfLatestToast() != null }
        settle(2000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付未完成（支付宝服务不可用）", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(confirm).peekNextStartedActivity())

        // Both are needed: the Alipay result for the app and the server marking the trade paid.
        PayTask.setTestResult(mapOf("resultStatus" to "9000", "memo" to ""))
        server.paymentsPaid(true)
        tap(confirm, R.id.rlConfirmPay) { shadowOf(confirm).peekNextStartedActivity() != null }
        val order = openedOrder(confirm)
        settle(3000) { texts(order.window.decorView).any { it.startsWith("剩余:") } }
        assertTrue(texts(order.window.decorView).contains("租号中"))
        assertEquals("0.0", await(WalletRepo().getDiamondGoods(1)).getOrThrow().data!!.balance)   // the paid trade went to the order
    }

    @Test
    fun weChatPayIsAskedAboutOnReturnAndAnUnpaidTradeMakesNoOrder() {
        login("13900000005")
        val controller = confirmController("104")
        val confirm = controller.get()
        confirm.findViewById<View>(R.id.slRecentAccount).performClick()
        settle(3000) { allViews(confirm.window.decorView).any { it.id == R.id.llWxPayContent && it.isShown } }
        allViews(confirm.window.decorView).last { it.id == R.id.llWxPayContent }.performClick()
        tap(confirm, R.id.rlConfirmPay) { false }
        controller.pause().stop().restart().start().resume()      // back from WeChat
        settle(2000) { allViews(confirm.window.decorView).any { it is RechargePayConfirmDialog } }
        // Counting the errors first makes the wait end on a new error, not one left by earlier
        // calls.
        val errors = handler.rxErrors.size
        allViews(confirm.window.decorView).first { it.id == R.id.tvConfirm }.performClick()   // 已完成支付
        settle(3000) { handler.rxErrors.size > errors }
        // The server was never told payments are paid, so confirming the WeChat payment leaves no
        // order.
        assertEquals("订单未支付", handler.rxErrors.last().second)
        assertEquals(null, shadowOf(confirm).peekNextStartedActivity())
    }

    /** 原神's check is on: 立即租用 stops with the server's message until the game is installed, signed as the server names it. */
    @Test
    fun anAccountOfAGameWhoseCheckIsOnNeedsTheOfficialGameInstalled() {
        login("13800000002")
        val detail = Robolectric.buildActivity(AccountDetailActivity::class.java, Intent().putExtra("id", "303")).setup().get()
        settle(3000)
        fun rent(expectedToast: String) {
            // Without the reset, the previous call's toast would end the wait at once.
            ShadowToast.reset()
            detail.findViewById<View>(R.id.accountOrder).performClick()
            // Either outcome ends the wait, so a wrongly opened confirm page fails the asserts
            // instead of timing out.
            settle(5000) { ShadowToast.getTextOfLatestToast() == expectedToast || shadowOf(detail).peekNextStartedActivity() != null }
            assertEquals(expectedToast, ShadowToast.getTextOfLatestToast())
            assertEquals(null, shadowOf(detail).peekNextStartedActivity())
        }
        // Each call installs the package again, replacing the signing bytes from the previous one.
        fun install(sign: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.miHoYo.Yuanshen"
            applicationInfo = ApplicationInfo().apply { packageName = "com.miHoYo.Yuanshen" }
            signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature(sign.toByteArray()))) }
        })
        rent("请先安装官方版原神后再租号")
        install("repacked")
        rent("「检测到您安装的游戏非官方版本，请先前往商店下载官方最新版本」")
        install("yuanshen-release")
        // With the second signature the tap passes the check and the confirm page opens.
        detail.findViewById<View>(R.id.accountOrder).performClick()
        settle(5000) { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals(ConfirmOrderActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }

    @Test
    fun aUserWithABannedPluginIsNotLetRent() {
        login("13800000001")                     // 连点器 is bound to this user
        val confirm = confirmPage("104")
        // The plugin's message is shown where payment would start, and no order page follows.
        confirm.findViewById<View>(R.id.slRecentAccount).performClick()
        settle(3000) { texts(confirm.window.decorView).any { it.contains("连点器") } }
        assertTrue(texts(confirm.window.decorView).any { it.contains("连点器") })
        assertEquals(null, shadowOf(confirm).peekNextStartedActivity())
    }
}
