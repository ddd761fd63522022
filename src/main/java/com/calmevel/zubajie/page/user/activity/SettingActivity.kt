/*
 * Settings screen for a logged-in user: each row opens a web page, a system settings page, a
 * dialog or a background task, and logout closes the screen. initialize registers the activity
 * with the default EventBus and onDestroy unregisters it, so refresh only gets UserAuthBus events
 * while the screen is alive. The cache size is read and cleared on a cached-pool thread, and the
 * result is posted back to the UI thread to update the clear-cache row. Version and recommendation
 * rows depend on the shared SystemConfigUtils.sysConfigBean when they are set up or tapped.
 */
package com.calmevel.zubajie.page.user.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.bean.SysConfigBean
import com.calmevel.common.user.UserManager
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.zubajie.H5Address
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.base.WebViewActivity
import com.calmevel.zubajie.databinding.ActivitySettingBinding
import com.calmevel.zubajie.page.common.activity.VersionUpgradeDialogActivity
import com.calmevel.zubajie.page.login.activity.LoginManager
import com.calmevel.zubajie.page.user.bean.UserAuthBus
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import com.calmevel.zubajie.router.RouteTo
import com.calmevel.zubajie.utils.VersionComparator
import com.vallario.expand.safetyExecute

import org.greenrobot.eventbus.ThreadMode

import app.spantext.CacheUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SettingActivity : BaseActivity() {
    companion object {
        /**
         * Opens the screen only when UserManager reports a login; otherwise it hands off to
         * LoginManager's login flow instead.
         */
        fun start(context: Context){
            if (UserManager.isLogin()) {
                ActivityUtils.startActivity(SettingActivity::class.java)
            } else {
                LoginManager.goLogin()
            }
        }
    }
    private val binding by lazy { ActivitySettingBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Request code given to startActivityForResult when the system notification or app-details
     * settings page is opened.
     */
    private val notifyMsgCode: Int = 1001
    private fun onDebugClick(activity: SettingActivity, view: View) {
        DebugActivity.startActivity(activity)
    }

    private val mUserCenterModel: UserCenterViewModel by lazy {
        ViewModelProvider(this)[UserCenterViewModel::class.java]
    }

    /**
     * Registration comes first so a UserAuthBus event posted during setup can reach refresh;
     * getCacheSize only queues background work, so the cache row is filled in after initUi and
     * initListener have run.
     */
    override fun initialize() {
        EventBus.getDefault().register(this)
        getCacheSize()
        initUi()
        initListener()
        initVm()
    }

    /**
     * Pairs with the register call in initialize so the bus stops delivering events to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initUi() {
        binding.tiCurrentVersion.setTip("检查更新")
        binding.tiCurrentVersion.setContent("版本v" + AppUtils.getAppVersionName() + "-" + 100)
        binding.tiCurrentVersion.setRightArrowVisibility(true)
        // Visitor accounts get no logout button; every other user sees it.
        binding.tvLogout.visibility =
            if (UserManager.isVisitor()) View.GONE else View.VISIBLE

    }

    /**
     * 消息推送
     */
    private fun messageNotice() {
        // On Android O (API 26) and later this targets the app's notification settings page;
        // earlier versions use the app-details page. Any exception while building or starting the
        // intent falls back to the app-details page.
        try {
            val intent: Intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, applicationInfo.uid)
            } else {
                intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            startActivityForResult(intent, notifyMsgCode)
        } catch (e: Exception) {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
            startActivityForResult(intent, notifyMsgCode)
        }
    }

    private fun initListener() {
        binding.tiCommonProblem.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.RENT_AGREEMENT_URL)
        }
        binding.tiPushInfo.setOnClickListener {
            messageNotice()
        }
        // The row shows only when the config exists and its flag is exactly 1; a null config, null
        // flag or any other value such as 0 or 2 hides it.
        val sysBean: SysConfigBean? = SystemConfigUtils.sysConfigBean
        if (sysBean?.showPersonalizedRecommend == 1) {
            binding.tiPersonalizedRecommendations.visibility = View.VISIBLE
            binding.tiPersonalizedRecommendations.setOnClickListener {
                RouteTo.baseAppWeb(H5Address.PERSONALIZED_RECOMMENDATIONS_URL)
            }
        } else {
            binding.tiPersonalizedRecommendations.visibility = View.GONE
        }
        binding.tiQiYu.setOnClickListener {
            WebViewActivity.openQiYuService(this,"消息")
        }
        binding.tiClearCache.setOnClickListener {
            clearCache()
        }
        binding.tiAccountSave.setOnClickListener {
            ActivityUtils.startActivity(AccountSecurityActivity::class.java)
        }
        binding.tiEditInfo.setOnClickListener {
            if (UserManager.isLogin()) {
                ActivityUtils.startActivity(EditUserIconActivity::class.java)
            } else {
                RouteTo.goLogin()
            }
        }
        binding.tiCurrentVersion.setOnClickListener {
            // A missing config or missing update entry counts as already up to date.
            if (SystemConfigUtils.sysConfigBean?.update == null) {
                ToastUtils.showShort("当前已是最新版本")
                return@setOnClickListener
            }
            SystemConfigUtils.sysConfigBean?.update?.run {
                val version = this.appVersion ?: ""
                // A missing appVersion is compared as an empty string. The upgrade dialog opens
                // only when compareVersions returns 1 for the configured version against the
                // installed version name; any other result shows the up-to-date toast.
                if (VersionComparator.compareVersions(version, AppUtils.getAppVersionName()) == 1) {
                    // A null updateType is treated as 0. Types 0, 1 and 2 open the dialog; any
                    // other type does nothing and shows no toast.
                    when (this.updateType ?: 0) {
                        0, 1, 2 -> {
                            VersionUpgradeDialogActivity.startActivity(this@SettingActivity, this)
                        }
                    }
                } else {
                    ToastUtils.showShort("当前已是最新版本")
                }
            }
        }
        binding.tiAboutUs.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.ABOUT_US)
        }
        binding.tiAboutUs.setTip("关于" + AppUtils.getAppName())
        binding.tiUserInfoCollectList.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.USER_INFO_COLLECT_LIST)
        }
        binding.tiThirdPartyCollectList.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.THIRD_PARTY_COLLECT_LIST)
        }
        binding.tvLogout.setOnClickListener {
            LoginManager.logout {
                // Runs after LoginManager finishes logging out and closes the settings screen.
                finish()
            }
        }
        // The debug row and build time are hidden every time the screen is set up.
        binding.tiDebug.visibility = View.GONE
        binding.buildTime.visibility = View.GONE
    }

    /**
     * 清理缓存
     */
    private fun clearCache() {
        // Clearing and re-measuring run off the main thread. The row then shows the size measured
        // after clearing. If an exception is thrown, it is printed, and neither the row nor the
        // toast is updated.
        ThreadUtils.getCachedPool().execute {
            try {
                CacheUtils.clearCache(this)
                val formattedSize: String = CacheUtils.getTotalCacheSize(this)
                runOnUiThread {
                    binding.tiClearCache.setContent(formattedSize)
                    ToastUtils.showShort("缓存清理成功")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    private fun initVm() {}
    private fun getCacheSize() {
        // Reads the size in the background and wraps the work in safetyExecute; only the view
        // update is posted to the UI thread.
        ThreadUtils.getCachedPool().execute {
            safetyExecute {
                val cacheSize: String = CacheUtils.getTotalCacheSize(this@SettingActivity)
                runOnUiThread {
                    binding.tiClearCache.setContent(cacheSize)
                }
            }
        }


    }

    /**
     * Delivered on the main thread. Each UserAuthBus event asks the shared UserCenterViewModel to
     * reload bind info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(bus: UserAuthBus) {
        mUserCenterModel.getBindInfo()
    }


}
