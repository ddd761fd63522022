package com.calmevel.safety.check

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.view.View
import android.widget.TextView
import com.calmevel.safety.check.dialog.GameLauncherDownloadDialog
import com.calmevel.safety.check.widget.DownloadComponent
import com.calmevel.zhwmodule.RentedGameTestBase
import com.calmevel.zubajie.page.order.ConfirmOrderActivity
import com.calmevel.zubajie.base.WebViewActivity
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.ddxf.c.zhzx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Accounts played through the launcher: ordering offers the launcher and game for download; a multi-platform order starts the launcher. */
@RunWith(RobolectricTestRunner::class)
class LauncherGamesTest : RentedGameTestBase() {

    private val launcher = "com.calmevel.multilauncher"
    private val game = "com.tencent.tmgp.pubgmhd"

    /** Installs [pkg] at [version], signed with [sign] (the certificate whose MD5 the server names). */
    private fun install(pkg: String, version: String, sign: String) {
        // Installed through the shadow package manager, so the app's installed, version and
        // signature checks see it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = version
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
            // The signature bytes are those of the given string, so they must match the
            // certificate the server names.
            signingInfo = SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature(sign.toByteArray()))) }
        })
    }

    @Test
    fun theLauncherDownloadsAndOnceInstalledAMultiPlatformOrderStartsIt() {
        login("13800000003")
        val confirm = Robolectric.buildActivity(ConfirmOrderActivity::class.java,
            Intent(app, ConfirmOrderActivity::class.java).putExtra("id", "205")).setup().get()
        // Waits for a real quote: not empty and not "0".
        settle("quote") { confirm.findViewById<View>(R.id.realPrice).findViewById<TextView>(R.id.moneyTenView).text.let { it.isNotEmpty() && it != "0" } }
        // Without the launcher installed, this tap offers the download dialog instead of ordering.
        confirm.findViewById<View>(R.id.slRecentAccount).performClick()
        settle("launcher dialog") { views(confirm.window.decorView).any { it is GameLauncherDownloadDialog } }
        val item = confirm.window.decorView.findViewById<View>(R.id.launcherItem)
        // 2.1.0 is the version the launcher is installed at below.
        assertTrue(texts(item).containsAll(listOf("多开助手", "Calmevel 工作室", "版本:2.1.0  1.2MB")))
        val download = views(item).filterIsInstance<DownloadComponent>().single()
        val status = download.findViewById<TextView>(R.id.tvStatus)
        assertEquals("下载", status.text)
        item.findViewById<View>(R.id.appDetail).performClick()     // 应用详情: the launcher's page
        var web: Intent? = null
        // Polls, consuming started activities, until the launcher's web page comes up.
        settle("app detail") { web = shadowOf(app).nextStartedActivity; web?.component?.className == WebViewActivity::class.java.name }
        assertEquals("https://app.example.invalid/multilauncher", web!!.getStringExtra("web_url"))
        download.performClick()
        // The status text changes once the download has finished.
        settle("downloaded") { status.text == "免流量安装" }

        // The launcher at the offered version, plus the game, lets the same tap go on to the
        // order.
        install(launcher, "2.1.0", "multilauncher-release")
        install(game, "1.26.21", "pubgmhd-release")
        confirm.findViewById<View>(R.id.slRecentAccount).performClick()
        // Peeked, not taken, so the started activity stays queued.
        settle("order") { shadowOf(confirm).peekNextStartedActivity()?.component?.className == OrderDetailActivity::class.java.name }

        // The launcher starts only through a MAIN/LAUNCHER activity, so one is registered for the
        // launch intent to resolve.
        val main = ComponentName(launcher, "$launcher.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val detail = openOrder(rent("206"))
        startedPackages()
        detail.findViewById<View>(R.id.launchGame).performClick()
        var started: Intent? = null
        settle("launcher started") { started = shadowOf(app).nextStartedActivity; started?.component?.packageName == launcher }
        assertTrue(started!!.getStringExtra("orderData")!!.isNotEmpty())
        // Must lie within 100 s below one hour, allowing for time spent since the order.
        val left = started!!.getLongExtra("expireTime", 0) - System.currentTimeMillis()     // the order's one hour
        assertTrue("$left ms", left in 3_500_000L..3_600_000L)

        // 2.0.0 is below the offered 2.1.0, so the launch is refused with a toast.
        install(launcher, "2.0.0", "multilauncher-release")     // an older launcher is not enough
        detail.findViewById<View>(R.id.launchGame).performClick()
        settle("older launcher") { ShadowToast.getTextOfLatestToast() == "请先安装最新版本的启动器" }
    }
}
