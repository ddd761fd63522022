package com.calmevel.zubajie.order

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.calmevel.zubajie.AppLauncherTest.Companion.allViews
import com.calmevel.zubajie.AppLauncherTest.Companion.settle
import com.calmevel.zubajie.AppLauncherTest.Companion.texts
import com.calmevel.zubajie.net.BackendTestBase
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.order.ConfirmOrderActivity
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.calmevel.zubajie.page.order.OrderRepo
import com.calmevel.zubajie.page.user.activity.UserOrderActivity
import com.calmevel.zubajie.page.user.fragment.UserCouponListFragmentViewModel
import com.calmevel.zubajie.page.wallet.RechargeActivity
import com.calmevel.zubajie.page.wallet.WalletRepo
import com.ddxf.c.zhzx.R
import com.google.gson.JsonObject
import com.vallario.network.expand.getDefaultApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The order tabs list the user's orders by state; a running order renews from its detail at the quoted price. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest : BackendTestBase() {

    /**
     * Creates the order through the repository, not the confirm page; fails if the call fails or
     * no order number comes back.
     */
    private fun rent(accountId: String, hours: Int) = await(OrderRepo().createOrder(JsonObject().apply {
        addProperty("accountId", accountId); addProperty("accountPriceType", 1); addProperty("rentHour", hours)
    })).getOrThrow().data!!.orderNo!!

    @Test
    fun tabsListOrdersByStateAndRenewalExtendsTheOrderAtTheQuotedPrice() {
        login("13800000002")
        server.paymentsPaid(true)
        // The 30 paid in pays the orders below; the flag is reset so later payments stay unpaid.
        await(WalletRepo().walletPay(RechargeActivity.PAY_TYPE_ALI, 30f)).getOrThrow()
        server.paymentsPaid(false)
        val running = rent("104", 2)
        val ended = rent("203", 1)
        // Moves the second order to the ended state, which the End tab checks below.
        runBlocking { getDefaultApiService(MainApiService::class.java).updateOrderInfo(ended) }

        val orders = Robolectric.buildActivity(UserOrderActivity::class.java).setup().get()
        val pager = orders.findViewById<ViewPager2>(R.id.viewPager)
        fun tab(type: UserOrderActivity.OrderType): List<String> {
            // The page index follows the order of OrderType.getTypes(); no smooth scroll, so the
            // page is current at once.
            pager.setCurrentItem(UserOrderActivity.OrderType.getTypes().indexOf(type), false)
            settle(3000) { texts(orders.window.decorView).any { it.contains("王者") || it.contains("和平") } }
            return texts(orders.window.decorView)
        }
        val all = tab(UserOrderActivity.OrderType.All)
        assertTrue(all.contains("王者 钻石 新手号") && all.contains("和平 钻石 枪皮"))
        val renting = tab(UserOrderActivity.OrderType.Renting)
        assertTrue(renting.contains("王者 钻石 新手号") && !renting.contains("和平 钻石 枪皮"))
        val done = tab(UserOrderActivity.OrderType.End)
        assertTrue(done.contains("和平 钻石 枪皮") && !done.contains("王者 钻石 新手号"))

        // renewal: 续租账号 on the running order's detail, 7 more hours: 7.0 less 1.4 (8折); the renewal takes no coupon
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java,
            android.content.Intent().putExtra("id", running)).setup().get()
        settle(3000) { allViews(detail.window.decorView).any { it.id == R.id.orderRenew } }
        // Drains activities already started so the peek below sees only the one the renew tap
        // starts.
        while (shadowOf(detail).nextStartedActivity != null) Unit
        // orderRenew occurs more than once; only the one in operateBtnLayout is tapped.
        allViews(detail.window.decorView).first { it.id == R.id.orderRenew && (it.parent as View).id == R.id.operateBtnLayout }.performClick()
        settle(2000) { shadowOf(detail).peekNextStartedActivity() != null }
        val renew = Robolectric.buildActivity(ConfirmOrderActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        fun shown(id: Int) = texts(renew.findViewById(id)).joinToString("").trim()
        settle(4000) { shown(R.id.realPrice) == "2.0" }
        val plans = renew.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTypes)     // only the order's own plan
        assertEquals(1, plans.adapter!!.itemCount)
        assertTrue(texts(plans).contains("时租") && !texts(plans).contains("包天"))
        // 3 h 2.7 and 4 h 3.6 and 5 h 4.5 at 9折, 6 h 4.8 and 7 h 5.6 at 8折. Waiting for each quote
        // keeps taps from running ahead of the server.
        for (price in listOf("2.7", "3.6", "4.5", "4.8", "5.6")) {       // 3 to 7 hours, each quote waited for
            renew.findViewById<View>(R.id.slOpPlus).performClick()
            settle(3000) { shown(R.id.realPrice) == price }
        }
        // 7 less the 1.4 of 8折 is 5.6.
        assertEquals(listOf("¥7", "¥1.4", "5.6"), listOf(shown(R.id.tvTotalPrice), shown(R.id.tvReducePrice), shown(R.id.realPrice)))
        renew.findViewById<View>(R.id.slRecentAccount).performClick()
        settle(6000) { shadowOf(renew).peekNextStartedActivity() != null }
        val renewed = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(renew).nextStartedActivity).setup().get()
        // 9 hours are the first 2 plus the 7 renewed.
        settle(3000) { texts(renewed.window.decorView).contains("9小时") }
        assertTrue(texts(renewed.window.decorView).containsAll(listOf("9小时", "王者荣耀-QQ区")))
        for ((row, fee) in listOf(R.id.firstRentView to "¥2.0", R.id.relRentView to "¥5.6")) {      // 首租 and 续租, each its own row
            assertEquals(fee, (allViews(renewed.window.decorView).first { it.id == row }.also { assertTrue(it.isShown) } as ViewGroup).let { texts(it).last() })
        }
        val records = await(WalletRepo().walletRecentList(0, 10)).getOrThrow().data!!
        // Exactly one renewal charge, of 5.6.
        assertEquals(listOf("-5.6"), records.filter { it.title == "续租消费" }.map { it.money })
        val coupons = UserCouponListFragmentViewModel()
        coupons.getCouponList(0, 1)
        settle(3000) { coupons.couponData.value != null }
        // 新人红包 still unused: the renewal took no coupon.
        assertEquals(listOf("新人红包"), coupons.couponData.value!!.map { it.couponName })

        // 19.2 of the 20.9 left goes to another order: a renewal short of balance is offered direct payment
        rent("105", 6)
        // Only 1.7 is left against the 2.0 quote, so paying shows the payment dialog instead of an
        // order.
        while (shadowOf(renewed).nextStartedActivity != null) Unit
        allViews(renewed.window.decorView).first { it.id == R.id.orderRenew && (it.parent as View).id == R.id.operateBtnLayout }.performClick()
        settle(2000) { shadowOf(renewed).peekNextStartedActivity() != null }
        val short = Robolectric.buildActivity(ConfirmOrderActivity::class.java, shadowOf(renewed).nextStartedActivity).setup().get()
        settle(4000) { texts(short.findViewById(R.id.realPrice)).joinToString("").trim() == "2.0" }
        short.findViewById<View>(R.id.slRecentAccount).performClick()
        settle(3000) { allViews(short.window.decorView).any { it.id == R.id.rlConfirmPay && it.isShown } }
        assertTrue(allViews(short.window.decorView).any { it.id == R.id.rlConfirmPay && it.isShown })
    }

    @Test
    fun anOrderWhoseTimeIsOverIsListedAsCompletedWithItsEndTime() {
        login("13800000001")        // the data's order of 2024 for 3 hours
        val orders = Robolectric.buildActivity(UserOrderActivity::class.java,
            android.content.Intent().putExtra("position", UserOrderActivity.OrderType.End)).setup().get()
        settle(3000) { texts(orders.window.decorView).contains("和平 王牌 套装多") }
        assertTrue(texts(orders.window.decorView).containsAll(listOf("和平 王牌 套装多", "已完成")))
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, android.content.Intent().putExtra("id", "O900201")).setup().get()
        settle(3000) { texts(detail.window.decorView).contains("租号结束") }
        assertTrue(texts(detail.window.decorView).containsAll(listOf("租号结束", "和平精英-QQ区", "再次租用")))
        // A completed order shows its end time.
        assertTrue(allViews(detail.window.decorView).first { it.id == R.id.stopTimeView }.isShown)
    }
}
