package com.calmevel.zubajie.order

import android.view.ViewGroup
import android.widget.EditText
import com.alipay.sdk.app.PayTask
import com.calmevel.zubajie.AppLauncherTest.Companion.settle
import com.calmevel.zubajie.AppLauncherTest.Companion.texts
import com.calmevel.zubajie.net.BackendTestBase
import com.calmevel.zubajie.page.user.activity.UserPunishDetailActivity
import com.calmevel.zubajie.page.wallet.RechargeActivity
import com.calmevel.zubajie.page.wallet.RechargeMoreRecordActivity
import com.calmevel.zubajie.page.wallet.RechargeRecordActivity
import com.calmevel.zubajie.page.wallet.RechargeResultActivity
import com.calmevel.zubajie.page.wallet.WalletDetailActivity
import com.ddxf.c.zhzx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Recharging diamonds (unpaid unless paid), the records by month and the diamond detail. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : BackendTestBase() {

    @After
    fun unpaid() = PayTask.setTestResult(null)

    private fun shown(a: android.app.Activity) = texts(a.window.decorView)

    /** A finger drawn upwards over the lower part of [v], as at the end of a list. */
    private fun pullUp(v: android.view.View) {
        val x = v.width / 2f
        val y = v.height * 0.9f
        fun touch(action: Int, dy: Float) = v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y - dy, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, step * 60f)
        touch(android.view.MotionEvent.ACTION_UP, 600f)
    }

    @Test
    fun rechargeIsUnpaidUntilPaidThenListedByMonthAndInTheDetail() {
        login("13800000001")
        val wallet = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        settle(3000) { shown(wallet).contains("钻石余额：50.0") }
        assertTrue(shown(wallet).containsAll(listOf("钻石余额：50.0", "6钻石", "30钻石", "支付宝支付", "微信支付")))
        // Child 0 of the pay types is Alipay.
        wallet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvPayType).getChildAt(0).performClick()   // 支付宝
        wallet.findViewById<android.view.View>(R.id.tvConfirm).performClick()      // the default 30钻石 (¥30)
        settle(3000) { ShadowToast.getTextOfLatestToast() != null }
        // No Alipay test result is set yet, so the recharge ends unpaid and no result page opens.
        assertEquals("支付未完成（支付宝服务不可用）", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(wallet).peekNextStartedActivity())

        PayTask.setTestResult(mapOf("resultStatus" to "9000", "memo" to ""))
        server.paymentsPaid(true)
        // A typed amount is paid instead of the marked good: 50 plus 12 is 62.
        wallet.findViewById<EditText>(R.id.inputMoney).setText("12")
        wallet.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        settle(3000) { shadowOf(wallet).peekNextStartedActivity() != null && shown(wallet).contains("钻石余额：62.0") }
        val result = Robolectric.buildActivity(RechargeResultActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        assertTrue(shown(result).contains("您已成功充值 ¥12.0"))
        assertTrue(shown(wallet).contains("钻石余额：62.0"))
        wallet.findViewById<EditText>(R.id.inputMoney).setText("")                  // the typed 12 taken back, no good marked
        wallet.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        settle(500)
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast())
        val goods = wallet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvGoods)
        goods.getChildAt(0).performClick()                                        // 6钻石: stays marked after the reload
        wallet.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        // 62 plus the 6 of the first good is 68.
        settle(3000) { shown(wallet).contains("钻石余额：68.0") }
        settle(500)
        assertTrue(shown(wallet).contains("钻石余额：68.0") && goods.getChildAt(0).isSelected && !goods.getChildAt(1).isSelected)
        // a penalty paid from the balance (5.0)
        val punish = Robolectric.buildActivity(UserPunishDetailActivity::class.java,
            android.content.Intent().putExtra("id", "1")).setup().get()
        // Paying the 5.0 penalty leaves 63.0; the bar hides once it is paid.
        settle(3000) { punish.findViewById<android.view.View>(R.id.clBottomBar).isShown }
        punish.findViewById<android.view.View>(R.id.tvPayment).performClick()
        settle(3000) { !punish.findViewById<android.view.View>(R.id.clBottomBar).isShown }

        // 充值记录, then by month: this month has the recharge, the month before the data's two of 6, two before none
        wallet.findViewById<ViewGroup>(R.id.navComponent).getChildAt(2).performClick()
        // Child 2 of each navComponent opens the next step: records, then month view, then the
        // previous month.
        val records = Robolectric.buildActivity(RechargeRecordActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        settle(3000) { shown(records).contains("支付宝充值") }
        assertTrue(shown(records).containsAll(listOf("支付宝充值", "12.0")))
        records.findViewById<ViewGroup>(R.id.navComponent).getChildAt(2).performClick()
        val months = Robolectric.buildActivity(RechargeMoreRecordActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        settle(3000) { shown(months).contains("支付宝充值") }
        assertTrue(shown(months).contains("支付宝充值"))
        months.findViewById<ViewGroup>(R.id.navComponent).getChildAt(2).performClick()
        settle(3000) { shown(months).contains("充值") }
        // Exactly the data's two recharges fall in the month before.
        assertEquals(2, shown(months).count { it == "充值" })
        months.findViewById<ViewGroup>(R.id.navComponent).getChildAt(2).performClick()
        settle(3000) { shown(months).contains("暂无数据") }
        assertTrue(!shown(months).contains("支付宝充值") && shown(months).contains("暂无数据"))

        // the diamond detail, two rows a page, newest first, amounts signed and equal to the money: this month's penalty
        // and two recharges with the balance after each, the first recharge on the page a pull-up loads; then last month's three rows
        val detail = Robolectric.buildActivity(WalletDetailActivity::class.java).also { it.get().mPagerSize = 2 }.setup().get()
        settle(3000) { shown(detail).contains("充值钻石") }
        assertTrue(shown(detail).containsAll(listOf("处罚支付", "-5.0", "余额：63.0", "+6.0", "余额：68.0")) && !shown(detail).contains("+12.0"))
        val list = detail.findViewById<android.view.View>(R.id.refreshLayout)
        pullUp(list)
        settle(3000) { shown(detail).contains("+12.0") }
        assertTrue(shown(detail).containsAll(listOf("+12.0", "余额：62.0")))
        detail.findViewById<ViewGroup>(R.id.navComponent).getChildAt(2).performClick()     // 上个月
        settle(3000) { shown(detail).contains("余额：44.0") }
        assertTrue(shown(detail).containsAll(listOf("余额：50.0", "余额：44.0")) && !shown(detail).contains("余额：46.5"))
        pullUp(list)
        settle(3000) { shown(detail).contains("余额：46.5") }
        // Last month: 46.5 less 2.5 is the 44.0 shown, the third row coming only with the pull-up.
        assertTrue(shown(detail).containsAll(listOf("余额：46.5", "-2.5", "余额：44.0", "余额：50.0")))
        // A user without records gets the empty text.
        login("13900000004")
        val empty = Robolectric.buildActivity(WalletDetailActivity::class.java).setup().get()
        settle(3000) { shown(empty).contains("当前还没有记录哦~") }
        assertTrue(shown(empty).contains("当前还没有记录哦~"))
    }
}
