package com.calmevel.zubajie.upgrade

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.calmevel.common.bean.AppUpdateBean
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.common.utils.DeviceInfoManage
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.zubajie.net.BackendTestBase
import com.calmevel.zubajie.page.common.activity.VersionUpgradeDialogActivity
import com.calmevel.zubajie.page.main.activity.MainActivity
import com.calmevel.zubajie.page.user.activity.SettingActivity
import com.ddxf.c.zhzx.R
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
import java.io.File

/** The served version against the app's own: a newer one is offered at start and in settings and downloads; an equal one is not. */
@RunWith(RobolectricTestRunner::class)
class VersionUpgradeTest : BackendTestBase() {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Starts the main screen once the config it fetches has come; answers the upgrade page it opened, if any. */
    private fun start(): Intent? {
        // The old reference is kept so the wait ends on a new config object (identity, not
        // equality).
        val before = SystemConfigUtils.sysConfigBean
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("config") { SystemConfigUtils.sysConfigBean !== before }
        // Starts before the upgrade page are consumed and dropped; null when nothing in the queue
        // is the upgrade page.
        return generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == VersionUpgradeDialogActivity::class.java.name }
    }

    private fun checkInSettings() =
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().findViewById<android.view.View>(R.id.tiCurrentVersion).performClick()

    @Test
    fun newerVersionIsOfferedAndDownloadsAndAnEqualOneIsNot() {
        DeviceInfoManage.setAgreePrivacy(true)      // a user who accepted the privacy terms before
        // The mutable package info lets the test raise the installed versionName later in the same
        // run.
        val installed = shadowOf(RuntimeEnvironment.getApplication().packageManager).getInternalMutablePackageInfo(AppUtils.getAppPackageName())
        val offer = start()!!
        val update = offer.getSerializableExtra("updateBean") as AppUpdateBean
        assertEquals("9.9.9", update.appVersion)
        val page = Robolectric.buildActivity(VersionUpgradeDialogActivity::class.java, offer).setup().get()
        val decor = page.window.decorView as ViewGroup
        val dialog = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<AppCenterDialog>().single()
        assertEquals("发现新版本 9.9.9", dialog.findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<TextView>(R.id.okBtn).performClick()      // 立即更新

        // Each distinct progress text is kept once, in order, so a failing assertion shows the
        // whole sequence seen.
        val seen = linkedSetOf<String>()
        waitFor("install") {
            app.latestPopupWindow?.contentView?.findViewById<TextView>(R.id.mTvProgress)?.text?.let { seen += it.toString() }
            // Peek, not next, so the install intent is still queued for the read below.
            app.peekNextStartedActivity()?.action == Intent.ACTION_VIEW
        }
        val install = app.nextStartedActivity
        // The path handed to the installer is a file on disk whose length must be 204,800 bytes.
        assertEquals(204_800L, File(install.data!!.path!!).length())
        assertTrue(seen.toString(), "100%" in seen)

        checkInSettings()
        // With the newer version still served, the settings check opens the upgrade page again.
        assertEquals(VersionUpgradeDialogActivity::class.java.name, app.nextStartedActivity.component?.className)

        // the app now is at the served version: nothing is offered, at start or in settings
        installed.versionName = update.appVersion
        // Equal versions: start() finds no upgrade page among the starts.
        assertNull(start())
        checkInSettings()
        assertNull(app.nextStartedActivity)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }
}
