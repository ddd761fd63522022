/*
 * Decides whether the app described by a LauncherGameInfo is installed as expected by passing its
 * package name, version and signature to SafetyCheckUtils.checkIsInstallCorrect, with nulls turned
 * into empty strings.
 */
package com.calmevel.safety.check.utils

import com.calmevel.common.bean.LauncherGameInfo

class SandBoxUtils {

    companion object {

        fun isInstallApplication(data: LauncherGameInfo?): Boolean {
            if (data == null) {
                return false
            }
            return try {
                val packageName = data.packageName ?: ""
                val version = data.version ?: ""
                val sign = data.appSign ?: ""
                SafetyCheckUtils.checkIsInstallCorrect(
                    packageName,
                    version,
                    sign,
                    data.isLauncher
                )
            } catch (e: Exception){
                // Any exception thrown by the check counts as not installed instead of reaching
                // the caller.
                e.printStackTrace()
                false
            }
        }
    }
}
