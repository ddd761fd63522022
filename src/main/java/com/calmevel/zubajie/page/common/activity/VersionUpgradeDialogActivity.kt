/*
 * Shows an app update offer in a dialog that cannot be dismissed. If the user accepts, it either
 * opens a store route or downloads the package, showing progress in a popup and starting the
 * install when the download finishes. startActivity passes the AppUpdateBean as a serializable
 * extra. onCreate reads it before building the dialog and closes the page if it is missing.
 * Download callbacks run through a main-looper handler whose pending posts are cleared in
 * onDestroy.
 */
package com.calmevel.zubajie.page.common.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.common.bean.AppUpdateBean
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.download.DownloadManager
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.databinding.ActivityVersionUpgradeDialogBinding
import com.calmevel.zubajie.page.common.crepo.CommonRepo
import com.calmevel.zubajie.page.common.widget.DownloadProgressPopupWindow
import com.gyf.immersionbar.ImmersionBar
import java.io.File

open class VersionUpgradeDialogActivity : AppCompatActivity(), DownloadManager.SimpleDownloadListener {

    val mCommonRepo: CommonRepo by lazy {
        CommonRepo()
    }

    private val viewBinding: ActivityVersionUpgradeDialogBinding by lazy {
        ActivityVersionUpgradeDialogBinding.inflate(layoutInflater)
    }

    private var mContext: Context? = null

    private var mAppUpdateBean: AppUpdateBean? = null
    /**
     * The popup is created on first use, by then the bean is set. It reads the bean at that
     * moment, and updateType 2 passes false as its second argument.
     */
    private val mProgressPopupWindow: DownloadProgressPopupWindow by lazy {
        DownloadProgressPopupWindow(
            this, mAppUpdateBean?.updateType != 2, mAppUpdateBean?.url
        )
    }

    /**
     * Callbacks are re-posted through this main-looper handler, so popup and install work runs on
     * the main thread whatever thread the download reports from.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    companion object {

        fun startActivity(context: Context, updateBean: AppUpdateBean) {
            val intent = Intent(context, VersionUpgradeDialogActivity::class.java)
            intent.putExtra("updateBean", updateBean)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(
                android.R.anim.fade_in, android.R.anim.fade_out
            )
        }

        @JvmStatic
        fun onNegativeClick(
            bean: AppUpdateBean,
            activity: VersionUpgradeDialogActivity,
            view: View
        ) {
            // Type 1 stores appVersion under "no_normal_update_version" before closing. Type 2
            // quits the whole app. Any other type just closes the page.
            if (bean.updateType == 1) {
                SPStaticUtils.put("no_normal_update_version", bean.appVersion)
                activity.finish()
            } else if (bean.updateType == 2) {
                AppUtils.exitApp()
            } else {
                activity.finish()
            }
        }

        @JvmStatic
        fun onPositiveClick(
            bean: AppUpdateBean,
            activity: VersionUpgradeDialogActivity,
            view: View
        ) {
            // 没有商店路由时直接下载安装包
            if (bean.storeRoute.isNullOrEmpty()) {
                // The activity is passed as the download listener, so the onTask callbacks below
                // drive the progress popup and the install.
                DownloadManager.startTask(bean.url, activity)
            } else {
                RouterManage.executeRouter(activity, bean.storeRoute ?: "")
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        mContext = this
        // initIntent must run before initUpdateLogical, because the dialog is built from the bean
        // it reads.
        initIntent()
        initUi()
        initUpdateLogical()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending posts stops popup or install work queued by late download callbacks
        // from running after the page is gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun initUi() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        BarUtils.setNavBarVisibility(this, false)
    }

    private fun initIntent() {
        val bean = intent.getSerializableExtra("updateBean")
        mAppUpdateBean = bean as? AppUpdateBean
    }

    /** Shows the update offer: confirm updates, cancel leaves (forced update) or closes; no offer closes the page. */
    private fun initUpdateLogical() {
        // With no bean in the intent, the page finishes at once instead of showing an empty
        // dialog.
        val bean = mAppUpdateBean ?: return finish()
        // The dialog cannot be closed by touching outside or pressing back. The cancel label reads
        // as quitting the app only for updateType 2.
        AppCenterDialog(this, bean.title, bean.content, "立即更新", if (bean.updateType == 2) "退出应用" else "以后再说",
            outTouchDismiss = false, outBackDismiss = false,
            cancelBtnClick = { onNegativeClick(bean, this, window.decorView) },
            okBtnClick = { onPositiveClick(bean, this, window.decorView) }).showDialog()
    }

    override fun onBackPressed() {
        //不能点返回键
    }

    override fun onTaskComplete(filePath: String) {
        mHandler.post {
            mProgressPopupWindow.dismiss()
            // The popup is dismissed first, then the downloaded file at filePath is handed to the
            // system installer.
            AppUtils.installApp(File(filePath))
        }
    }

    override fun onTaskError() {
        mHandler.post {
            mProgressPopupWindow.dismiss()
        }
    }

    override fun onTaskProgress(progress: Int) {
        mHandler.post {
            mProgressPopupWindow.updateProgress(progress)
        }
    }

    override fun onTaskStart() {
        mHandler.post {
            // The navigation bar is hidden again before the popup is shown centred over the
            // window.
            BarUtils.setNavBarVisibility(this, false)
            mProgressPopupWindow.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        }
    }
}
