/*
 * Checks and requests the app's exemption from Android battery optimization; both calls need API
 * 23 and read the package name from MainApplication.mContext.
 */
package com.calmevel.zubajie.page.common.widget.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import androidx.annotation.RequiresApi

import com.calmevel.zubajie.MainApplication

object PowerUtils {


    /**
     * 判断是否忽略电池优化
     */

    @RequiresApi(Build.VERSION_CODES.M)
    fun isIgnoringBatteryOptimizations(): Boolean {
        val pm = MainApplication.mContext.getSystemService(Context.POWER_SERVICE)
        // If the service is not a PowerManager, the app is reported as not exempt.
        return if (pm is PowerManager) {
            pm.isIgnoringBatteryOptimizations(MainApplication.mContext.packageName);
        } else {
            false;
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations(context: Context) {
        // Opens the system prompt for this package; any exception from startActivity, such as no
        // Activity handling the intent, is caught and only printed.
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:" + MainApplication.mContext.packageName)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
