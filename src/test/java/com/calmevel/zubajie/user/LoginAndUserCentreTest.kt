/*
 * Robolectric UI tests that drive the app's login, mine tab, VIP pay dialog, settings, profile
 * editing, avatar upload and phone binding against the test server that BackendTestBase provides
 * as `server`. Each test either starts from the splash screen or builds one page directly. Screens
 * that the app opens are taken from Robolectric's started-activity queue, checked and built in
 * turn. Asynchronous results are awaited by polling view texts, toasts or `UserManager` state
 * through `settle` and `waitFor`. Login state in `UserManager` and the server's recorded SMS codes
 * and stored profiles are shared across steps, so the steps within a test must run in the order
 * written.
 */
package com.calmevel.zubajie.user

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.common.user.UserManager
import com.calmevel.zubajie.AppLauncherTest.Companion.allViews
import com.calmevel.zubajie.AppLauncherTest.Companion.printTree
import com.calmevel.zubajie.AppLauncherTest.Companion.settle
import com.calmevel.zubajie.AppLauncherTest.Companion.texts
import com.calmevel.zubajie.net.BackendTestBase
import com.calmevel.zubajie.page.login.activity.PhoneLoginActivity
import com.calmevel.zubajie.page.main.activity.MainActivity
import com.calmevel.zubajie.page.main.activity.SplashActivity
import com.calmevel.zubajie.page.main.navigation.BottomNavigationView
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.page.user.activity.EditUserIconActivity
import com.calmevel.zubajie.page.user.activity.LoginBindPhoneActivity
import com.calmevel.zubajie.page.user.activity.SettingActivity
import com.calmevel.zubajie.page.wallet.WalletDetailActivity
import com.ddxf.c.zhzx.R
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import kotlin.math.abs

/** Login from the app's start, and the mine tab with its VIP dialog, settings and profile pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginAndUserCentreTest : BackendTestBase() {

    /**
     * Its diamond balance drives the VIP arithmetic later: 20 less the 15 price shown leaves 5.
     */
    private val phone = "13800000003"   // 周末租客 in backend-data.json, 20 diamonds

    /**
     * Starts the app the way a launch does: the splash page runs first, and `MainActivity` is then
     * built from the very intent the splash issued, so any extras it set reach the main page.
     */
    private fun startApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Peeks rather than pops, so the intent is still queued for the next line to take.
        settle(1500) { shadowOf(splash).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /**
     * The tab is named by a string resource, which `NavigationUtils.getId` maps to a navigation id
     * before the bar checks that item.
     */
    private fun tab(main: MainActivity, tab: Int) =
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).checkedItem(NavigationUtils.getId(tab))

    /** The next screen the app starts, built and shown. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // Reads the application's queue of started activities, so callers need not know which page
        // issued the start.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        settle(3000) { app.peekNextStartedActivity() != null }
        // Popping the intent means the next call to `opened` waits for a later start, not this
        // one.
        val intent = app.nextStartedActivity
        // Fails with a null class name if nothing was started within the 3 seconds.
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Matches by substring. The second check alone decides the result, so a timeout gives false
     * and callers can attach their own assert message.
     */
    private fun shows(root: View, text: String, millis: Long = 6000): Boolean {
        settle(millis) { texts(root).any { it.contains(text) } }
        return texts(root).any { it.contains(text) }
    }

    /** Taps the list row (or view) showing [text]. */
    private fun tap(root: View, text: String) {
        // Unlike `shows`, this needs an exact, visible match, and it throws if no such view
        // exists.
        var v: View = allViews(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs from the text up to the child of a `RecyclerView`, so the row itself is clicked
        // and the adapter's item listener fires. With no list above it, the fallback clicks the
        // first text view with that text, even a hidden one.
        while (v.parent !is RecyclerView && v.parent is View && v.parent !== root) v = v.parent as View
        (if (v.parent is RecyclerView) v else allViews(root).first { it is TextView && it.text.toString() == text }).performClick()
    }

    /**
     * Returns the latest toast even after a timeout, so a failing `assertEquals` shows the text
     * that actually appeared.
     */
    private fun toast(text: String) = settle(6000) { ShadowToast.getTextOfLatestToast() == text }.let { ShadowToast.getTextOfLatestToast() }

    /**
     * Only fills in and submits the form. Callers wait for the outcome themselves.
     */
    private fun PhoneLoginActivity.enter(code: String) {
        findViewById<EditText>(R.id.etCode).setText(code)
        findViewById<View>(R.id.loginBtn).performClick()
    }

    @Test
    fun rightSmsCodeFromTheAppsStartLogsInAndTheMineTabShowsTheUser() {
        // No login has happened yet, so the app opens logged out.
        val main = startApp()
        val decor = main.window.decorView
        tab(main, R.string.navigation_id_mine)
        assertTrue("logged out, the mine tab shows its login header", shows(decor, "登录/注册"))
        tab(main, R.string.navigation_id_collect)        // login-gated: opens the login page
        val login = opened(PhoneLoginActivity::class.java)
        login.findViewById<EditText>(R.id.etPhone).setText(phone)
        login.findViewById<View>(R.id.getCodeBtn).performClick()
        // The server records each code it issues, so the test reads the right code instead of
        // guessing it.
        waitFor("the SMS code") { server.lastCode(phone) != null }
        // `imgLoginCheck` is ticked before submitting, as in every login here.
        login.findViewById<View>(R.id.imgLoginCheck).performClick()
        login.enter(server.lastCode(phone))
        waitFor("login") { UserManager.isLogin() }
        // The login page closes itself once login succeeds.
        assertTrue(login.isFinishing)

        tab(main, R.string.navigation_id_mine)
        assertTrue(shows(decor, "周末租客"))
        printTree("MainActivity / mine, logged in", decor)
        val seen = texts(decor)
        // These texts appear only once the mine tab has loaded this user's profile.
        assertTrue(seen.toString(), seen.containsAll(listOf("ID：9003", "开通会员", "处罚记录", "设置")))
        // A prefix check, so a balance shown as "20.0" also passes.
        assertTrue(seen.toString(), seen.any { it.startsWith("20") })     // the balance
        tap(decor, "钻石明细")
        // This user has no wallet records, so the detail page shows its empty-state text.
        assertTrue(shows(opened(WalletDetailActivity::class.java).window.decorView, "当前还没有记录哦~"))
    }

    @Test
    fun emptyAndWrongSmsCodesAreRefused() {
        // Built directly, without the splash, since only the login form is under test.
        val login = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etPhone).setText(phone)
        login.findViewById<View>(R.id.getCodeBtn).performClick()
        waitFor("the SMS code") { server.lastCode(phone) != null }
        login.findViewById<View>(R.id.imgLoginCheck).performClick()
        login.enter("")
        // The empty code is refused before any request, so the toast is checked at once without
        // waiting.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        // Sends a code that surely differs from the issued one: "111111" if the real code is
        // "000000", otherwise "000000".
        login.enter(if (server.lastCode(phone) == "000000") "111111" else "000000")
        // The server's refusal arrives asynchronously, hence the polling `toast`.
        assertEquals("验证码错误", toast("验证码错误"))
        assertFalse(UserManager.isLogin())
        assertFalse(login.isFinishing)
    }

    @Test
    fun mineTabOpensVipDialogSettingsAndProfile() {
        // Logged in before the app starts, so the mine tab opens with the user's data.
        login(phone)
        val main = startApp()
        val decor = main.window.decorView
        tab(main, R.string.navigation_id_mine)
        assertTrue(shows(decor, "每月享123元优惠"))

        // VIP: price, pay types and the diamond deduction; Alipay ends unpaid
        tap(decor, "开通会员")
        assertTrue(shows(decor, "支付宝"))
        printTree("VIP pay dialog", decor)
        assertTrue(texts(decor).toString(), texts(decor).containsAll(listOf("微信", "-¥15.0")))
        // With diamonds off, the full price is left for the chosen pay type.
        decor.findViewById<CompoundButton>(R.id.switchBtn).performClick()       // no diamonds
        // Gives the toggle time to update the dialog before a pay type is chosen.
        settle(300)
        tap(decor, "支付宝")
        decor.findViewById<View>(R.id.payBtn).performClick()
        assertEquals("支付失败", toast("支付失败"))
        tap(decor, "开通会员")                                                   // diamonds cover the price
        assertTrue(shows(decor, "支付宝"))
        // Reopened with the defaults, the diamonds cover the whole price, so paying succeeds
        // without any pay app.
        decor.findViewById<View>(R.id.payBtn).performClick()
        assertEquals("支付成功", toast("支付成功"))
        tap(decor, "开通会员")
        assertTrue("5 of the 20 diamonds are left", shows(decor, "-¥5.0"))
        decor.findViewById<View>(R.id.closeBtn).performClick()

        // settings: labels, version, cache size; clearing the cache; edit profile; log out
        File(main.cacheDir, "pic.bin").writeBytes(ByteArray(4096))
        // The 4096-byte file just written to the cache directory makes the cache size shown
        // nonzero.
        tap(decor, "设置")
        val settings = opened(SettingActivity::class.java)
        val root = settings.window.decorView
        // The size text comes in later than the labels, so the test waits for its unit.
        assertTrue(shows(root, "KB"))
        printTree("SettingActivity", root)
        assertTrue(texts(root).containsAll(listOf("清理缓存", "编辑资料", "版本v1.0.0-100", "退出登录")))
        settings.findViewById<View>(R.id.tiClearCache).performClick()
        assertEquals("缓存清理成功", toast("缓存清理成功"))
        // Checked without polling, because the success toast already came after the size was
        // reset.
        assertTrue(texts(root).contains("0K"))

        settings.findViewById<View>(R.id.tiEditInfo).performClick()
        val edit = opened(EditUserIconActivity::class.java)
        edit.findViewById<EditText>(R.id.etUserName).setText("周日租客")
        edit.findViewById<View>(R.id.submitBtn).performClick()
        // The edit page finishes only after the save completes.
        waitFor("profile saved") { edit.isFinishing }

        // a logout the server refuses leaves the user signed in, its error handled
        val unhandled = mutableListOf<Throwable>()
        // Errors that escape every subscriber reach RxJava's global handler, which collects them
        // here.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        // Only the next logout request is answered with 500 and this message.
        server.failNext("/api/user/logout", 500, "退出失败")
        settings.findViewById<View>(R.id.tvLogout).performClick()
        assertEquals("退出失败", toast("退出失败"))
        // Reset before the assert, so a failure here leaves no collecting handler behind for later
        // code.
        RxJavaPlugins.reset()
        assertTrue(UserManager.isLogin() && unhandled.isEmpty())
        settings.findViewById<View>(R.id.tvLogout).performClick()
        // The second logout gets a normal answer, so the session ends and settings closes.
        waitFor("logout") { !UserManager.isLogin() && settings.isFinishing }
        // Logging in again reads the profile back from the server, proving the new name was stored
        // there.
        assertEquals("the stand-in kept the new name", "周日租客", login(phone).nickName)
    }

    /** 相册 on the profile's picture, on an Android that never grants the legacy storage permissions: the picked picture, cut to a square of 128dp, is what the server keeps as the new avatar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAlbumPictureBecomesTheAvatarTheServerKeeps() {
        login(phone)
        val app = RuntimeEnvironment.getApplication()
        // With the legacy storage permissions denied, the album path must work through content
        // Uris alone.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val picked = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "red.png"); put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!                                                   // a red picture in the phone's gallery
        // Writes a 256 by 256 PNG of a single colour, whose centre pixel is checked after upload.
        app.contentResolver.openOutputStream(picked)!!.use { Bitmap.createBitmap(IntArray(256 * 256) { Color.rgb(200, 40, 40) }, 256, 256,
            Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val edit = Robolectric.buildActivity(EditUserIconActivity::class.java).setup().get()
        // Remembers the previous dialog, so the wait ends only on the new chooser, not a stale
        // one.
        fun choose(param: Int) {
            val before = ShadowDialog.getLatestDialog()
            edit.findViewById<View>(R.id.ivUserIcon).performClick()
            settle(1000) { ShadowDialog.getLatestDialog().let { it != null && it !== before } }
            ShadowDialog.getLatestDialog().findViewById<View>(param).performClick()
        }
        // Camera permission is granted so the capture intent is actually issued.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        choose(R.id.tvParam1)                                   // 拍照, cancelled: ends quietly
        settle(2000) { shadowOf(edit).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertEquals("content", camera.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)?.scheme)   // a file Uri can't leave the app
        val toasts = ShadowToast.shownToastCount()
        // Cancelling the camera must show no toast and start nothing further.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_CANCELED, null)
        settle(1000)
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertEquals(null, shadowOf(edit).peekNextStartedActivityForResult())
        choose(R.id.tvParam2)                                   // 相册
        settle(2000) { shadowOf(edit).peekNextStartedActivityForResult() != null }
        val album = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, album.action)
        // Returns the picked gallery Uri as the album result.
        shadowOf(edit).receiveResult(album, Activity.RESULT_OK, Intent().setData(picked))
        var url = ""
        // Upload is done once `userIcon` points at the server's base URL. `url` keeps the last
        // value read.
        waitFor("uploaded") { url = edit.userIcon; url.startsWith(server.baseUrl()) }
        edit.findViewById<View>(R.id.submitBtn).performClick()
        waitFor("profile saved") { edit.isFinishing }
        // After saving, the server's stored avatar is exactly the uploaded URL.
        assertEquals(url, login(phone).icon)

        val kept = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
        // The 256-pixel source is expected to come back 128 pixels wide and high.
        assertEquals(128, kept.width)
        assertEquals(128, kept.height)
        val colour = kept.getPixel(64, 64)
        // Each channel may drift by under 10 after scaling and compression. The hex colour is the
        // failure message.
        assertTrue(Integer.toHexString(colour), abs(Color.red(colour) - 200) < 10 && abs(Color.green(colour) - 40) < 10 && abs(Color.blue(colour) - 40) < 10)
    }

    @Test
    fun bindPhoneKeepsTheUserLoggedInAndRefusesAnotherUsersPhone() {
        // Kept so the test can show that binding did not switch accounts.
        val userId = login(phone).userId
        val bind = Robolectric.buildActivity(LoginBindPhoneActivity::class.java).setup().get()
        bind.findViewById<View>(R.id.ivLoginCheck).performClick()
        fun bindTo(number: String) {
            bind.findViewById<EditText>(R.id.etInputPhone).setText(number)
            bind.findViewById<View>(R.id.tvGetVerifyCode).performClick()
            waitFor("the SMS code") { server.lastCode(number) != null }
            bind.findViewById<EditText>(R.id.etInputVerifyCode).setText(server.lastCode(number))
            bind.findViewById<View>(R.id.tvBindPhone).performClick()
        }
        // This number already belongs to another account, so the server refuses the bind.
        bindTo("13800000001")
        assertEquals("该手机号已绑定其他账号", toast("该手机号已绑定其他账号"))
        // A number no account holds, so the bind succeeds.
        bindTo("13900000009")
        assertEquals("手机号绑定成功", toast("手机号绑定成功"))
        assertTrue(UserManager.isLogin() && UserManager.isBindPhone())
        // The same user id means binding updated the session rather than logging in as someone
        // else.
        assertEquals(userId, UserManager.getUserId())
    }
}
