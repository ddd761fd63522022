package com.calmevel.safety.check

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.EditText
import com.calmevel.safety.check.dialog.FloatPermissionDialog
import com.calmevel.safety.check.dialog.PluginUnLockBannedDialog
import com.calmevel.safety.check.dialog.PluginWarningDialog
import com.calmevel.zhwmodule.RentedGameTestBase
import com.calmevel.zhwmodule.ZuHaoWangBridge
import androidx.fragment.app.FragmentActivity
import com.ddxf.c.zhzx.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The checks before an order and before a launch stop with their messages; a plugin record is lifted once. */
@RunWith(RobolectricTestRunner::class)
class SafetyChecksTest : RentedGameTestBase() {

    private val fingerprint = Build.FINGERPRINT
    private val tags = Build.TAGS

    @After
    fun restoreDevice() {
        // Written through reflection because these Build fields are final. They are restored so
        // later tests see neither emulator nor root.
        ReflectionHelpers.setStaticField(Build::class.java, "FINGERPRINT", fingerprint)
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", tags)
        ZuHaoWangBridge.initYiDunSdk(app, "", "", "0")
    }

    /**
     * The first popup of that type on the page, or null when none is shown.
     */
    private inline fun <reified T : View> Activity.popup(): T? = views(window.decorView).filterIsInstance<T>().firstOrNull()

    /** The checks the confirm page runs before an order (ZuHaoWangBridge.moneySafeCheck), with the server's YiDun switch on. */
    @Test
    fun orderStopsOnEmulatorRootAndPluginUntilThePluginIsUnlockedOnce() {
        login("13800000001")
        ZuHaoWangBridge.initYiDunSdk(app, "9001", "租号玩家一", "1")   // as MainActivity does with the server's switch
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var passed = false
        fun tapRent(expectedToast: String?) {
            // Clears earlier toasts so a stale one cannot satisfy the wait.
            ShadowToast.reset()
            ZuHaoWangBridge.moneySafeCheck(page, "101", 1, null, null, "请先处理违规软件") { passed = true }
            // A null expected toast means the check is not waited on.
            settle("checks") { expectedToast == null || ShadowToast.getTextOfLatestToast() == expectedToast }
        }

        // The emulator check runs first and stops the order on its own.
        ReflectionHelpers.setStaticField(Build::class.java, "FINGERPRINT", "generic/sdk_gphone/emulator:15")
        tapRent("检测到模拟器环境，请使用真机启动游戏")
        ReflectionHelpers.setStaticField(Build::class.java, "FINGERPRINT", fingerprint)
        // Fingerprint restored so only the root check can fail, and test-keys tags read as rooted.
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "test-keys")
        tapRent("检测到设备已root，请更换设备后重试")
        // release-keys passes the root check, leaving the plugin check.
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "release-keys")

        // The plugin check reports the message given to moneySafeCheck.
        tapRent("请先处理违规软件")
        settle("plugin warning") { page.popup<PluginWarningDialog>() != null }
        val warning = page.popup<PluginWarningDialog>()!!
        assertTrue(texts(warning).toString(), texts(warning).any { it.contains("违规软件「连点器」") })
        warning.findViewById<View>(R.id.okBtn).performClick()
        settle("unlock dialog") { page.popup<PluginUnLockBannedDialog>() != null }
        val unlock = page.popup<PluginUnLockBannedDialog>()!!
        // Only the exact phrase is accepted.
        unlock.findViewById<EditText>(R.id.inputView).setText("我知道")
        unlock.findViewById<View>(R.id.okBtn).performClick()
        assertEquals("输入内容有误，请输入「我已知晓」四字", ShadowToast.getTextOfLatestToast())
        // Surrounding spaces are accepted.
        unlock.findViewById<EditText>(R.id.inputView).setText(" 我已知晓 ")
        unlock.findViewById<View>(R.id.okBtn).performClick()
        settle("unlocked") { ShadowToast.getTextOfLatestToast() == "解除成功" }
        // Once lifted, no record is left, so a second unlock is refused.
        unlock.findViewById<View>(R.id.okBtn).performClick()
        settle("second unlock refused") { ShadowToast.getTextOfLatestToast() == "未查询到外挂记录" }

        // None of the stopped taps reached the callback.
        assertEquals(false, passed)
        // With the record lifted and the device restored, every check passes.
        tapRent(null)
        settle("order goes on") { passed }
    }

    @Test
    fun launchStopsWithoutTheOverlayPermissionAndAsksForIt() {
        login("13800000001")
        // Without the overlay permission, the launch stops with a toast and a dialog asking for
        // it.
        ShadowSettings.setCanDrawOverlays(false)
        val page = openOrder(rent("104"))
        page.findViewById<View>(R.id.launchGame).performClick()
        settle("overlay refusal") { ShadowToast.getTextOfLatestToast() == "请开启悬浮窗权限" && page.popup<FloatPermissionDialog>() != null }
        val dialog = page.popup<FloatPermissionDialog>()!!
        assertTrue(texts(dialog).containsAll(listOf("取消", "去开启")))
        assertTrue(texts(dialog).any { it.startsWith("点击「去开启」在应用内找到") })
    }
}
