/*
 * Collects the installed apps that have a launcher activity, with each app's label, version,
 * signing MD5 and a system flag, and offers filtered views plus an upload form of that list. Every
 * query calls getAllInstallAppSign, which runs the full package scan each time. A filtered call
 * does not reuse an earlier result. Signatures come from getSignMd5Str as colon-free lowercase
 * text, and the filters compare against that exact form.
 */
package com.calmevel.common.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.annotation.Keep

import com.blankj.utilcode.util.AppUtils
import com.vallario.expand.safeGet

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppSignUtils {

    /**
     * Matches by exact package-name equality, and an empty targetNames gives an empty result.
     */
    suspend fun getAllAppInfoByPackageNames(context: Context, targetNames: List<String>): List<AppInfoV2> {
        return getAllInstallAppSign(context).filter { info ->
            targetNames.contains(info.appPackage)
        }
    }

    /**
     * Targets only match if they use the colon-free lowercase form that getSignMd5Str produces.
     */
    suspend fun getAllAppInfoBySigns(context: Context, targetAppSign: List<String>): List<AppInfoV2> {
        return getAllInstallAppSign(context).filter { info ->
            targetAppSign.contains(info.appSign)
        }
    }

    suspend fun getAllThirdAppInfo(context: Context): List<AppInfoV2> {
        return getAllInstallAppSign(context).filter {
            !it.isSystemApp
        }
    }

    /**
     * Uses only the first MD5 entry from AppUtils, so "AB:CD:EF" becomes "abcdef". Without a first
     * entry the result stays "".
     */
    fun getSignMd5Str(packageName: String?): String? {
        var md5Str = ""
        try {
            val packageInfo = AppUtils.getAppSignaturesMD5(packageName)
            val signs = packageInfo

            val md5 = signs.safeGet(0)
            if (md5 != null) {
                md5Str=md5.replace(":", "").lowercase(Locale.ROOT)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // A package that is not found also yields "".
            return ""
        }
        return md5Str

    }

    /**
     * Arguments are passed by position as name, package, version and sign, with nulls turned into
     * empty strings.
     */
    fun List<AppInfoV2>.toUploadAppInfoList(): List<UploadAppInfoV2> {
        return this.map {
            UploadAppInfoV2(it.appName.orEmpty(), it.appPackage.orEmpty(), it.appVersion.orEmpty(), it.appSign.orEmpty())
        }
    }


    @Keep
    data class UploadAppInfoV2(
        val n: String,
        val p: String,
        val v: String,
        val s: String,
    )

    @Keep
    data class AppInfoV2(
        val appName: String?,
        val appPackage: String?,
        val appVersion: String?,
        val appSign: String?,
        val isSystemApp: Boolean
    )

    private fun isSystemApp(packageInfo: PackageInfo): Boolean {
        return packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 1
                || packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 1
    }

    /**
     * Runs on the IO dispatcher because it makes several PackageManager calls for every resolved
     * activity.
     */
    suspend fun getAllInstallAppSign(context: Context): List<AppInfoV2> =
        withContext(Dispatchers.IO) {
            val pm: PackageManager = context.packageManager
            val mainIntent = Intent(Intent.ACTION_MAIN, null)
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            //这里来读取所有应用程序，每一个ResolveInfo对应着一个Activity
            val apps = pm.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL)
                .filter {
                    it.activityInfo.applicationInfo.flags != 1
                }
            // A package with several launcher activities adds one entry per activity, so the same
            // package can appear more than once.
            return@withContext mutableListOf<AppInfoV2>().apply {
                for (ri in apps) {
                    val packageName = ri.activityInfo.packageName
                    val packageInfo = pm.getPackageInfo(packageName, 0)
                    val appInfo = AppInfoV2(
                        appPackage = packageName,
                        appName = ri.loadLabel(pm).toString(),
                        appVersion = packageInfo.versionName,
                        appSign = getSign(pm, packageName),
                        isSystemApp = isSystemApp(packageInfo)
                    )
                    add(appInfo)
                }
            }
        }

    fun getSign(packageManager: PackageManager, packageName: String): String {
        return getSignMd5Str(packageName) ?: ""
    }
}
