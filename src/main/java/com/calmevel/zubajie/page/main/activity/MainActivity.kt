/*
 * Runs the app's main screen: a bottom navigation bar picks which of several fragments, kept in a
 * map keyed by item id, is shown in one container. Login, logout, WeChat-bind and tab-select
 * requests arrive through EventBus and ViewModel LiveData. Startup runs from initData in a set
 * order: register for events, build the fragments, set up navigation, subscribe to registrations,
 * then hold the rest of setup until privacy is agreed. After that, a system-config fetch starts
 * the IM service, the YiDun SDK, the unread count and a possible upgrade dialog. The login and
 * logout handlers update the same managers and views in opposite directions.
 */
package com.calmevel.zubajie.page.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.bean.AppUpdateBean
import com.calmevel.common.bean.LoginBean
import com.calmevel.common.user.UserManager
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.common.utils.DeviceInfoManage
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.router.RouterManage
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zubajie.AppBus
import com.calmevel.zubajie.MainApplication
import com.calmevel.zubajie.databinding.ActivityMainBinding
import com.calmevel.zubajie.global.GlobalLiveData
import com.calmevel.zubajie.page.common.activity.VersionUpgradeDialogActivity
import com.calmevel.zubajie.page.common.cbean.BottomTabSelectEvent
import com.calmevel.zubajie.page.common.manager.ThemeManager
import com.calmevel.zubajie.page.common.widget.AgreementDialog
import com.calmevel.zubajie.page.home.HomeMineFragment
import com.calmevel.zubajie.page.login.bean.LoginRequestBean
import com.calmevel.zubajie.page.login.bean.LoginSuccessBus
import com.calmevel.zubajie.page.main.navigation.NavigationChangeListener
import com.calmevel.zubajie.page.main.navigation.NavigationItemData
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.calmevel.zubajie.page.user.activity.AccountSecurityActivity
import com.calmevel.zubajie.page.user.bean.WxBindBus
import com.calmevel.zubajie.page.user.boot.NewUserBootUtils
import com.calmevel.zubajie.router.RouteTo
import com.ddxf.c.zhzx.R
import com.vallario.base.activity.BaseActivity
import com.vallario.base.fragment.BaseFragment
import com.vallario.expand.safeResume
import com.vallario.request.permission.RequestPermissionBuilder
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import event.LogoutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainActivityViewModel, ActivityMainBinding>(),
    NavigationChangeListener, NewUserBootUtils.OnNewUserDialogStatus {
    private val fragmentHelper by lazy { HomeFragmentHelper() }
    /**
     * Filled by fragmentHelper and keyed by navigation item id; switchFragment looks fragments up
     * here and registers each one with the fragment manager under "TAG" plus that id.
     */
    private val fragments: HashMap<String, BaseFragment<*, *>> = HashMap()
    /**
     * Null until the first switch; the fragment held here is hidden before the next one is shown.
     */
    private var currentFragment: BaseFragment<*, *>? = null
    /**
     * Time of the last back press in milliseconds; starting at zero means the first press always
     * shows the toast.
     */
    private var mBackTime: Long = 0
    /**
     * Runs for each successful login, either from the integrated-login LiveData or from a type 4
     * LoginRequestBean. The login bean is saved before the YiDun login, which reads the user id
     * and nickname back from UserManager.
     */
    private fun doLoginSuccess(data: LoginBean) {
        RequestPermissionBuilder(this).addPermissions("com.android.permission.GET_INSTALLED_APPS")
            .permissionsDesc("我们需要访问您的已安装应用列表，以帮助您检测潜在的恶意软件，并保障设备的安全。").request()
        UserManager.saveLoginBean(data)
        initImService()
        viewModel.newUserReceive(0)
        NewUserBootUtils.checkShowDialog(this, true, this)
        ZuHaoWangBridge.yiDunLogin(UserManager.getUserId(), UserManager.getNickName())
        // The config is refreshed with an empty callback, so unlike startup this does not show an
        // upgrade dialog.
        SystemConfigUtils.updateSysConfigFromServer {}

        EventBus.getDefault().post(LoginSuccessBus())
        GlobalLiveData.loginStatusChange.value = 1
        viewModel.getUnReaderMsgNumber()
        viewBinding.newUserLoginView.updateLoginStatus()
        ClipboardHelper().showPermissionNotice(this)
    }


    /**
     * Undoes the login side effects: the IM bridge is stopped, YiDun is logged out, the monkey id
     * and token are cleared and the unread badge is reset to 0.
     */
    private fun doLogoutSuccess() {
        SystemConfigUtils.updateSysConfigFromServer {}
        ZuHaoWangBridge.stop(this)
        ZuHaoWangBridge.yiDunLoginOut()
        MonkeyDataManager.monkeyUserId = ""
        MonkeyDataManager.monkeyToken = ""
        viewBinding.bottomNavigation.setUnreadNumber(0)
        viewBinding.newUserLoginView.updateLoginStatus()
    }


    private fun initFragments() {
        // The map is cleared first so a repeated call does not keep entries from an earlier fill.
        fragments.clear()
        fragmentHelper.getFragments(fragments)
    }

    private fun initImService() {
        // An empty domain is used when no config has loaded yet. Because this also runs inside the
        // config callback in initializeOthers, it is called again once the domain is known.
        val monkeyWsDomain = SystemConfigUtils.sysConfigBean?.monkeyWsDomain ?: ""
        ZuHaoWangBridge.start(this, monkeyWsDomain, MonkeyDataManager.monkeyUserId)
    }


    private fun initNavigation() {
        viewBinding.bottomNavigation.setOnNavigationChangeListener(this)
        viewBinding.bottomNavigation.initialize()
    }

    @SuppressLint("SetJavaScriptEnabled", "CheckResult")
    private fun initializeOthers() {
        // A launch route from the "browserUrl" extra is executed after 1500 ms; an empty or
        // missing extra does nothing.
        ThreadUtils.runOnUiThreadDelayed({
            val lunchRoute = intent?.getStringExtra("browserUrl") ?: ""
            if (lunchRoute.isNotEmpty()) {
                RouterManage.executeRouter(this, lunchRoute)
            }
        }, 1500)
        // The callback receives the loaded config as it, which also feeds the VIP float view and
        // the update check.
        SystemConfigUtils.updateSysConfigFromServer {
            initImService()
            val dunSwitch = SystemConfigUtils.sysConfigBean?.dunSwitch ?: ""
            ZuHaoWangBridge.initYiDunSdk(
                MainApplication.mContext, UserManager.getUserId(), UserManager.getNickName(),
                dunSwitch
            )

            viewBinding.vipFloatView.setData(it)
            viewModel.getUnReaderMsgNumber()
            it.update?.let { update ->
                if (isShowUpdate(update)) {
                    VersionUpgradeDialogActivity.startActivity(this, update)
                }
            }
        }

        // The theme config replaces the navigation items and stores the splash image, using an
        // empty string when openPic is null.
        ThemeManager.pullServiceConfig { data, navigationBar ->
            viewBinding.bottomNavigation.setNewInstance(navigationBar)
            ThemeManager.saveSplashImage(data.openPic ?: "")
        }
    }

    /**
     * Type 1 is shown unless appVersion equals the version saved under "no_normal_update_version"
     * (saved "2.3.0" with server "2.3.0" gives false). Type 2 is always shown, and any other type
     * never is.
     */
    private fun isShowUpdate(bean: AppUpdateBean): Boolean {
        return when (bean.updateType) {
            1 -> {
                bean.appVersion != SPStaticUtils.getString("no_normal_update_version", "")
            }

            2 -> true

            else -> {
                false
            }
        }
    }


    /**
     * Suspends until the agreement dialog's callback fires, then resumes with true; nothing here
     * resumes with false.
     */
    private suspend fun showAgreementDialog() = suspendCancellableCoroutine<Boolean> {
        AgreementDialog(this@MainActivity) {
            it.safeResume(true)
        }.showDialog()
    }


    private fun switchFragment(fragmentTag: String?) {
        // An empty or null tag is ignored. An unknown tag, or the fragment already current, also
        // changes nothing.
        if (TextUtils.isEmpty(fragmentTag)) {
            return
        }
        val nextFragment = fragments[fragmentTag]
        if (currentFragment != nextFragment && nextFragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            if (currentFragment != null) {
                ft.hide(currentFragment!!)
                // BaseFragment's visibility callbacks are called by hand next to hide and show.
                currentFragment!!.onInvisible()
            }
            // The fragment is added only when it is neither added nor found by its tag; otherwise
            // it is just shown. Both commits allow state loss.
            if (!nextFragment.isAdded && supportFragmentManager.findFragmentByTag("TAG$fragmentTag") == null) {
                ft.add(R.id.fragmentContent, nextFragment, "TAG$fragmentTag").commitAllowingStateLoss()
            } else {
                ft.show(nextFragment).commitAllowingStateLoss()
            }
            nextFragment.onVisible()
            currentFragment = nextFragment
            // Dark status-bar text is used for every tab except HomeMineFragment.
            changeStatusBar(nextFragment !is HomeMineFragment)
        }
    }

    override fun createdObserve() {
        // The login result is acted on only while the activity is neither destroyed nor finishing;
        // it!! assumes the value is non-null.
        viewModel.getIntegratedLogin().observeForever {
            if (!this.isDestroyed && !this.isFinishing) {
                doLoginSuccess(it!!)
            }
        }
        viewModel.getLoginResult().observe(this){

        }
        GlobalLiveData.unReaderNumberData.observe(this) {
            // A null count is shown as 0.
            viewBinding.bottomNavigation.setUnreadNumber(it ?: 0)
        }
    }

    override fun initData() {
        changeStatusBar(true)
        EventBus.getDefault().register(this)
        // Fragments are built before navigation is initialized, so the home tab checked when
        // initialization completes can find its fragment.
        initFragments()
        initNavigation()
        initVm()
        showAgreement()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存页面状态
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The first back press, or one made more than 2000 ms after the last, shows a toast and
        // records the time; a press within 2000 ms finishes. For example, a press at 10000 shows
        // the toast, and a press at 11500 (1500 later) finishes.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mBackTime > 2000) {
                ToastUtils.showShort("再按一次退出APP")
                mBackTime = System.currentTimeMillis()
            } else {
                finish()
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginReq(loginRequestBean: LoginRequestBean) {
        // Type 1 sends content to the integrated login, whose result comes back through the
        // getIntegratedLogin observer. Type 4 carries a ready LoginBean and returns when it is
        // null. Other types are ignored.
        when (loginRequestBean.type) {
            1 -> {
                viewModel.postIntegratedLogin(loginRequestBean.content, 0)

            }

            4 -> {
                doLoginSuccess(loginRequestBean.loginBean ?: return)
            }
        }
    }


    override fun onNavigationChange(data: NavigationItemData?) {
        // Null data is ignored; the id goes to both floating views and serves as the fragment key.
        if (data != null) {
            viewBinding.vipFloatView.setTabType(data.id)
            viewBinding.newUserLoginView.setTabType(data.id)
            switchFragment(data.id)
        }
    }

    override fun onNavigationInitializeComplete() {
        val homeId = NavigationUtils.getId(R.string.navigation_id_home)
        viewBinding.bottomNavigation.checkedItem(homeId)
    }

    /**
     * Returns true, opening login, when no user is logged in; this tells the navigation bar the
     * tab change needs login.
     */
    override fun onNavigationNeedLogin(): Boolean {
        if (UserManager.isLogin()) {
            return false
        }
        RouteTo.goLogin()
        return true
    }

    override fun onResume() {
        super.onResume()
        try {
            // The soft keyboard is hidden 100 ms after each resume.
            ThreadUtils.runOnUiThreadDelayed({
                KeyboardUtils.hideSoftInput(this@MainActivity)
            }, 100)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabSelected(event: BottomTabSelectEvent) {
        // MainActivity is started again before the requested tab is checked; a null id becomes an
        // empty string.
        startActivity(Intent(this, MainActivity::class.java))
        var id = event.id
        if (id == null) {
            id = ""
        }
        viewBinding.bottomNavigation.checkedItem(id)
    }

    /**
     * 微信登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxBindSuccess(wxBindBus: WxBindBus) {
        // Ignored while AccountSecurityActivity is in the stack; otherwise the code, or an empty
        // string when null, is used for WeChat login with type 1.
        if (ActivityUtils.isActivityExistsInStack(AccountSecurityActivity::class.java)) return
        viewModel.wechatLogin(wxBindBus.code ?: "", 1)
    }

    /**
     * 动态设置"状态"字体颜色（黑色用于白色背景、白色用于黑色背景）
     *
     * @param isBlack 图标是否黑色
     */
    private fun changeStatusBar(isBlack: Boolean = true) {
        configBar(0, isBlack, R.color.white, true, false, true, false)
    }

    @SuppressLint("CheckResult")
    private fun initVm() {
        // Each registration event re-checks the new-user dialog and refreshes the login view.
        AppBus.registerSubject.subscribe {
            NewUserBootUtils.checkShowDialog(this, true, this)
            viewBinding.newUserLoginView.updateLoginStatus()
        }
    }

    private fun showAgreement() {
        launch {
            // If privacy is already agreed, setup continues at once. Otherwise it waits for the
            // dialog, records agreement and starts the privacy-gated SDKs. On both paths
            // initializeOthers runs once.
            if (DeviceInfoManage.isAgreePrivacy()) {
                initializeOthers()
                return@launch
            }
            val agree = showAgreementDialog()
            if (agree) {
                DeviceInfoManage.setAgreePrivacy(true)
                MainApplication.privacySdkInit()
            }
            initializeOthers()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(logoutEvent: LogoutEvent) {
        doLogoutSuccess()
    }

    override fun onNewUserDialogStatus(showed: Boolean) {
        // The home image dialog is checked only when the new-user dialog was not shown.
        if (!showed) {
            viewModel.checkHomeCommonImageDialog()
        }

    }


}
