package com.calmevel.safety.check.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.safety.check.bean.AppSignBean

/**
 * Checks that a game (or its launcher) is installed, at the expected version and signed with the
 * expected certificate. Signatures are compared as MD5 hex, ignoring case and ':' separators.
 */
object SafetyCheckUtils {

    /**
     * Example: "AB:CD:EF " and "abcdef" both become "abcdef".
     */
    private fun normalize(sign: String) = sign.replace(":", "").trim().lowercase()

    /**
     * Null when the package is not installed, so a missing launcher never matches a version.
     */
    private fun versionName(packageName: String): String? = try {
        Utils.getApp().packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic
    fun checkIsInstallApp(packageName: String?): Boolean =
        !packageName.isNullOrEmpty() && AppUtils.isAppInstalled(packageName)

    @JvmStatic
    fun checkSign(context: Context?, appSign: String?, packageName: String?): Boolean {
        // A null or uninstalled package fails, even when no signature is expected.
        if (packageName.isNullOrEmpty() || !checkIsInstallApp(packageName)) return false
        // An empty expected signature skips the comparison, so any installed copy passes.
        if (appSign.isNullOrEmpty()) return true
        val expected = normalize(appSign)
        // Matching any one of the package's signing certificates is enough.
        return AppUtils.getAppSignaturesMD5(packageName).any { normalize(it) == expected }
    }

    /** True when any of the listed packages is installed. */
    @JvmStatic
    fun checkMultipleIsInstallApp(list: List<AppSignBean>): Boolean =
        list.any { checkIsInstallApp(it.packageName) }

    /** True when an installed package of the list carries its expected signature. */
    @JvmStatic
    fun checkMultipleSign(context: Context?, list: List<AppSignBean>): Boolean =
        list.any { checkIsInstallApp(it.packageName) && checkSign(context, it.appSign, it.packageName) }

    /**
     * Installed with the right signature; a launcher must also be at exactly [version] (an older or
     * newer launcher is replaced), a game only needs to be installed.
     */
    @JvmStatic
    fun checkIsInstallCorrect(packageName: String?, version: String?, appSign: String?, isLauncher: Boolean): Boolean {
        // checkSign rejects a null or uninstalled package, which makes the !! below hold.
        if (!checkSign(null, appSign, packageName)) return false
        // The version must be an exact string match. An empty version skips this check.
        if (isLauncher && !version.isNullOrEmpty()) return versionName(packageName!!) == version
        return true
    }
}
