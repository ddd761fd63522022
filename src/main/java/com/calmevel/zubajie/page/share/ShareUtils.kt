package com.calmevel.zubajie.page.share

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.zubajie.page.detail.bean.ShareInfoBean
import com.calmevel.zubajie.page.user.extend.toUri
import java.io.File

/**
 * Hands a share to the app the tapped entry stands for (WeChat for friends and moments, QQ for
 * friends and QZone) through Android's send intent: a link share sends the title, description and
 * link as text, an image share sends the saved picture. When that app is missing the user is told
 * so; entries with no target app (link, poster, download) are handled by the dialogs themselves.
 */
object ShareUtils {

    private const val WECHAT_PACKAGE = "com.tencent.mm"
    private const val QQ_PACKAGE = "com.tencent.mobileqq"

    /**
     * Null for entries with no target app; send then does nothing for them.
     */
    private fun targetPackage(item: ShareItemInfo): String? = when (item) {
        ShareItemInfo.WECHAT, ShareItemInfo.MOMENTS -> WECHAT_PACKAGE
        ShareItemInfo.QQ, ShareItemInfo.QZONE -> QQ_PACKAGE
        else -> null
    }

    /**
     * Only called from send, once a package is known. Any package other than WeChat's is named QQ.
     */
    private fun appName(item: ShareItemInfo): String =
        if (targetPackage(item) == WECHAT_PACKAGE) "微信" else "QQ"

    /** Shares [info]'s link (with its title and description) to the app of [item]. */
    fun shareLink(item: ShareItemInfo, info: ShareInfoBean) {
        // Null or empty parts are dropped. For example, title "A", no description and link "L"
        // give "A\nL".
        val text = listOfNotNull(info.title, info.description, info.link)
            .filter { it.isNotEmpty() }
            .joinToString("\n")
        send(item, Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, info.title ?: "")
            putExtra(Intent.EXTRA_TEXT, text)
        })
    }

    /** Shares the picture saved at [path] to the app of [item]. */
    fun shareImg(item: ShareItemInfo, path: String) {
        val file = File(path)
        if (!file.exists()) {
            ToastUtils.showShort("图片不存在，请稍后重试")
            return
        }
        send(item, Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, file.toUri())
            // Lets the receiving app read the file's uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        })
    }

    private fun send(item: ShareItemInfo, intent: Intent) {
        val pkg = targetPackage(item) ?: return
        // The top activity is preferred. Starting from the application context needs
        // FLAG_ACTIVITY_NEW_TASK, added below.
        val context: Context = ActivityUtils.getTopActivity() ?: Utils.getApp()
        // With the package set, only that app can receive the intent. When it is not installed,
        // startActivity throws ActivityNotFoundException and the user gets a toast.
        intent.setPackage(pkg)
        if (context === Utils.getApp()) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort("未安装${appName(item)}，无法分享")
        }
    }
}
