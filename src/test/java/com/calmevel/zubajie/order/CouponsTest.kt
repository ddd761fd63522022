package com.calmevel.zubajie.order

import com.calmevel.zubajie.AppLauncherTest.Companion.settle
import com.calmevel.zubajie.AppLauncherTest.Companion.texts
import com.calmevel.zubajie.net.BackendTestBase
import com.calmevel.zubajie.page.user.activity.UserCouponActivity
import com.calmevel.zubajie.page.user.activity.UserCouponHistoryActivity
import com.ddxf.c.zhzx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 我的优惠券 lists the user's usable coupons; its 历史 action lists the used and expired ones. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest : BackendTestBase() {

    @Test
    fun couponPageListsUsableCouponsAndItsHistory() {
        login("13800000001")
        val coupons = Robolectric.buildActivity(UserCouponActivity::class.java).setup().get()
        // Waits on one name; the rest of the list is checked right after.
        settle(3000) { texts(coupons.window.decorView).contains("周末券") }
        val shown = texts(coupons.window.decorView)
        assertTrue(shown.containsAll(listOf("我的优惠券", "新人红包", "周末券")))
        // Expired coupons appear only in the history page.
        assertTrue(!shown.contains("过期券"))

        assertEquals("历史", texts(coupons.findViewById(R.id.navComponent)).last())
        // Child 2 is the action whose text, 历史, was just asserted; the click starts the page
        // without waiting.
        coupons.findViewById<android.view.ViewGroup>(R.id.navComponent).getChildAt(2).performClick()
        val next = shadowOf(coupons).nextStartedActivity
        assertEquals(UserCouponHistoryActivity::class.java.name, next.component?.className)
        val history = Robolectric.buildActivity(UserCouponHistoryActivity::class.java, next).setup().get()
        settle(3000) { texts(history.window.decorView).contains("过期券") }
        assertTrue(texts(history.window.decorView).containsAll(listOf("过期券", "已用券")))
    }
}
