/*
 * Small Kotlin extensions for strings and nullable values: launching an app by package name,
 * joining a list, turning null into empty or false, parsing HTML and showing toasts. Each function
 * stands alone. launchGame and toast use the application-wide helpers of the blankj utilcode
 * library, so they take no Context.
 */
package com.calmevel.zhwmodule.extension

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.common.game.GameEnum

/**
 * 启动游戏：优先通过 scheme 打开，失败时按包名启动
 */
fun String?.launchGame() {
    // For two package names from GameEnum, an ACTION_VIEW intent with that app's URL scheme is
    // tried first, and the package is launched by name if starting it throws. Any other value goes
    // straight to AppUtils.launchApp, with null passed as an empty string.
    try {
        if (this == GameEnum.和平精英.packageName) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("pubgmhd1106467070://"))
                // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
                // application context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Utils.getApp().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.launchApp(this ?: "")
            }
        } else if (this == GameEnum.王者荣耀.packageName) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("smoba://"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Utils.getApp().startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.launchApp(this ?: "")
            }
        } else {
            AppUtils.launchApp(this ?: "")
        }
    } catch (e: Exception) {
        // This outer catch also takes exceptions from the fallback launches, so they are printed
        // rather than thrown.
        e.printStackTrace()
    }
}

/**
 * Null elements become empty strings but keep their separator: ["a", null, "b"] with "," gives
 * "a,,b". An empty list gives "".
 */
fun List<String?>.list2String(separator: String): String {
    if (isEmpty()) return ""
    val stringBuilder = StringBuilder()
    for (i in indices) {
        stringBuilder.append(this[i] ?: "").append(separator)
    }
    var str = ""
    if (stringBuilder.isNotEmpty()) {
        // Remove the trailing separator, then trim the result.
        str = stringBuilder.toString().removeSuffix(separator).trim()
    }
    return str
}

fun String?.nullAsBlank(): String {
    return this ?: ""
}

fun Boolean?.nullAsFalse(): Boolean {
    return this ?: false
}

fun String.toHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun String.toast(isShort: Boolean = true) {
    if (isShort) {
        ToastUtils.showShort(this)
    } else {
        ToastUtils.showLong(this)
    }
}
