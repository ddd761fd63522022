package com.calmevel.safety.check

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aliyun.identity.platform.api.IdentityPlatform
import com.calmevel.safety.check.activity.FaceVerifyActivity
import com.calmevel.safety.check.activity.UnlockBannedPayActivity
import com.calmevel.safety.check.dialog.PluginWarningDialog
import com.calmevel.zhwmodule.RentedGameTestBase
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.ddxf.c.zhzx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Lifting a plugin ban: the order check's 处罚提示, face verification, then paying the unlock fee from the balance. */
@RunWith(RobolectricTestRunner::class)
class FaceVerifyTest : RentedGameTestBase() {

    /**
     * Puts face identity back to its default failure and turns the YiDun switch off, so no other
     * test inherits this user's ban.
     */
    @After
    fun faceIdentityAnswersFailureAgain() {
        IdentityPlatform.setTestResult(null, null)
        ZuHaoWangBridge.initYiDunSdk(app, "", "", "0")
    }

    @Test
    fun verificationRefusesBadInputFailsByDefaultAndOnSuccessGoesOnToPayTheUnlock() {
        login("13800000004")         // 外挂受罚者: banned (level 3) for 自动瞄准, 40 diamonds
        // Switch on for this user, as MainActivity does with the server's switch.
        ZuHaoWangBridge.initYiDunSdk(app, "9004", "外挂受罚者", "1")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ZuHaoWangBridge.moneySafeCheck(page, "101", 1, null, null, "请先处理违规软件") { }
        settle("ban notice") { views(page.window.decorView).any { it is PluginWarningDialog } }
        val notice = views(page.window.decorView).filterIsInstance<PluginWarningDialog>().single()
        assertTrue(texts(notice).toString(), texts(notice).contains("处罚提示"))
        notice.findViewById<View>(R.id.okBtn).performClick()       // 去解除: a ban not yet certified goes to face verification
        var intent: Intent? = null
        // Each nextStartedActivity call consumes one started activity, so polling goes on until
        // the face page comes up.
        settle("face verification") { intent = shadowOf(app).nextStartedActivity; intent?.component?.className == FaceVerifyActivity::class.java.name }
        val face = Robolectric.buildActivity(FaceVerifyActivity::class.java, intent).setup().get()
        // Three tries are left before any attempt.
        settle("remaining tries") { face.findViewById<TextView>(R.id.faceVerifyCount).text.toString() == "今日识别剩余3次机会" }
        fun verify(name: String, idCard: String, expectedToast: String) {
            face.findViewById<EditText>(R.id.nameInput).setText(name)
            face.findViewById<EditText>(R.id.cardIdInput).setText(idCard)
            face.findViewById<View>(R.id.okBtn).performClick()
            settle(expectedToast) { ShadowToast.getTextOfLatestToast() == expectedToast }
        }

        // An empty name is refused before the ID is looked at.
        verify("", "11010519491231002X", "请输入真实姓名")
        // A ten-digit number is refused; the 18-character one below passes this check.
        verify("张三", "1101051949", "请输入正确的身份证号码")
        // With no test result set, identity fails, and the page stays open for another try.
        verify("张 三", "11010519491231002X", "人脸认证服务不可用")
        assertFalse(face.isFinishing)

        // Code 1000 counts as a pass.
        IdentityPlatform.setTestResult(1000, "认证通过")
        verify("张三", "11010519491231002X", "人脸验证完成")
        settle("face screen closed") { face.isFinishing }
        // A pass leads on to paying the unlock fee.
        assertEquals(UnlockBannedPayActivity::class.java.name, startedActivities().last())
        val pay = Robolectric.buildActivity(UnlockBannedPayActivity::class.java).setup().get()
        settle("amounts") { pay.findViewById<TextView>(R.id.needPay).text.isNotEmpty() }
        assertEquals("账户余额：¥40.0", pay.findViewById<TextView>(R.id.balance).text.toString())
        // The 30 is paid from the 40 balance.
        assertEquals("需支付：¥30.0", pay.findViewById<TextView>(R.id.needPay).text.toString())
        pay.findViewById<View>(R.id.okBtn).performClick()
        // Success shows its toast and closes the payment page.
        settle("unlocked") { ShadowToast.getTextOfLatestToast() == "解除成功" && pay.isFinishing }
    }
}
