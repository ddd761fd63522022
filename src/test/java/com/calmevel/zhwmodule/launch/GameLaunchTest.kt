package com.calmevel.zhwmodule.launch

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.calmevel.zhwmodule.RentedGameTestBase
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.screenshots.ScreenshotsActivity
import com.calmevel.zhwmodule.window.CopyAccountPasswordFloatWindow
import com.calmevel.zhwmodule.window.OperationPanelFloatWindow
import com.calmevel.zhwmodule.window.ScanQrCodeFailureFloatWindow
import com.ddxf.c.zhzx.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lzf.easyfloat.EasyFloat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 启动游戏 on the detail page of an order the user made goes on as the account's launch type says. */
@RunWith(RobolectricTestRunner::class)
class GameLaunchTest : RentedGameTestBase() {

    private val game = "com.tencent.tmgp.sgame"

    @Test
    fun passwordAccountStartsTheGameWithTheCopyWindowAndScanAccountShowsTheOperationPanel() {
        // Registers a MAIN/LAUNCHER activity for the game, so that a launch intent for its package
        // resolves.
        val launcher = ComponentName(game, "$game.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter("android.intent.action.MAIN").apply { addCategory("android.intent.category.LAUNCHER") })
        login("13800000001")

        // Account 104 is launched with a password: the copy window opens and the game is started.
        val detail = openOrder(rent("104"))
        // A one-hour rent shows between 59 and 60 minutes remaining.
        settle("remaining time") { texts(detail.window.decorView).any { it.matches(Regex("剩余:00:59:\\d\\d")) } }
        detail.findViewById<View>(R.id.launchGame).performClick()
        settle("copy window") { EasyFloat.getFloatView(CopyAccountPasswordFloatWindow.TAG) != null }
        val copy = EasyFloat.getFloatView(CopyAccountPasswordFloatWindow.TAG)!!
        assertEquals(listOf("复制账号", "复制密码", "关闭"), texts(copy))
        settle("game started") { startedPackages().contains(game) }
        copy.findViewById<View>(R.id.copyPasswordBtn).performClick()
        // Copying the password puts the account's password, pw104, on the clipboard.
        assertEquals("pw104", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        // Account 101 goes through the scan flow: no copy window, but the operation panel.
        openOrder(rent("101")).findViewById<View>(R.id.launchGame).performClick()
        settle("operation panel") { EasyFloat.getFloatView(OperationPanelFloatWindow.TAG) != null }
        assertTrue(texts(EasyFloat.getFloatView(OperationPanelFloatWindow.TAG)).containsAll(listOf("截图上号", "上号说明")))
        assertEquals(game, LaunchGame.config.packageName)
    }

    /** The scan flow's screenshot: a QR code of the game's login goes to the server; a picture without one shows the failure window. */
    @Test
    fun screenshotWithTheLoginQrCodeLogsInAndOneWithoutShowsTheScanFailure() {
        login("13800000001")
        openOrder(rent("101")).findViewById<View>(R.id.launchGame).performClick()
        settle("operation panel") { EasyFloat.getFloatView(OperationPanelFloatWindow.TAG) != null }

        val matrix = QRCodeWriter().encode("https://ssl.ptlogin2.qq.com/scan?k=1", BarcodeFormat.QR_CODE, 240, 240)
        // Row-major pixels as createBitmap expects: x = it % 240 and y = it / 240, so index 241 is
        // pixel (1, 1).
        val qr = IntArray(240 * 240) { if (matrix[it % 240, it / 240]) Color.BLACK else Color.WHITE }
        screenshot(Bitmap.createBitmap(qr, 240, 240, Bitmap.Config.ARGB_8888))
        settle("login") { ShadowToast.getTextOfLatestToast() == "正在登录中，请稍后..." }
        // One QR code upload was counted.
        assertEquals(1, LaunchGame.updateUploadQrCodeNumber)

        screenshot(Bitmap.createBitmap(IntArray(240 * 240) { Color.WHITE }, 240, 240, Bitmap.Config.ARGB_8888))
        settle("scan failure") { EasyFloat.getFloatView(ScanQrCodeFailureFloatWindow.TAG) != null }
        assertTrue(texts(EasyFloat.getFloatView(ScanQrCodeFailureFloatWindow.TAG)).contains("未检测到二维码，请按照「上号说明」教程截图"))
        // Still 1: a picture without a code uploads nothing.
        assertEquals(1, LaunchGame.updateUploadQrCodeNumber)
    }

    /** 截图上号 on the panel opens the screenshot screen; the capture hands it [picture]. */
    private fun screenshot(picture: Bitmap) {
        EasyFloat.getFloatView(OperationPanelFloatWindow.TAG)!!.findViewById<View>(R.id.screenshotBtn).performClick()
        // Each poll takes one started intent off the queue until the screenshot screen is found.
        // Starts seen before it are dropped.
        var intent: android.content.Intent? = null
        settle("screenshot screen") { intent = shadowOf(app).nextStartedActivity; intent?.component?.className == ScreenshotsActivity::class.java.name }
        val screen = Robolectric.buildActivity(ScreenshotsActivity::class.java, intent).setup().get()
        // Hands the picture over as if the capture had produced it.
        screen.onScreenshotSucceed(picture)
        // The screen finishes once it has handled the picture.
        settle("screenshot done") { screen.isFinishing }
    }
}
