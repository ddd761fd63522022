/*
 * Splash screen that shows a themed image, starts a game-info refresh and then opens MainActivity,
 * forwarding any launch URI. The jump waits for two conditions: the one-second delay posted in
 * onCreate has passed and the activity is resumed. mCanJump tracks this; onResume and
 * goToMainActivityDirect set it, and onPause clears it.
 */
package com.calmevel.zubajie.page.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.calmevel.zubajie.databinding.ActivitySplashBinding
import com.calmevel.zubajie.page.common.manager.GameManage
import com.calmevel.zubajie.page.common.manager.ThemeManager
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : FragmentActivity() {

    private val viewBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    private var mBrowserUrl: String? = null
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * The first caller of goToMainActivityDirect that finds this false only sets it, and the next
     * call jumps. Example: if the activity is paused at 0.5 s, the timer at 1 s only sets the
     * flag, and onResume then jumps.
     */
    private var mCanJump: Boolean = false //true为 直接进入主页

    private fun goToMainActivityDirect() {
        if (!mCanJump) {
            mCanJump = true
            return
        }
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        if (!mBrowserUrl.isNullOrEmpty()) {
            intent.putExtra("browserUrl", mBrowserUrl)
        }
        startActivity(intent)
        // Zero animations, so the switch to MainActivity shows no transition.
        overridePendingTransition(0, 0)
        finish()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(viewBinding.root)
        // When a launcher MAIN intent reaches a task that already has activities below this one,
        // the splash finishes at once and the running task stays as it was.
        if (!isTaskRoot && intent.hasCategory("android.intent.category.LAUNCHER")
            && intent.action != null && intent.action.equals("android.intent.action.MAIN")
        ) {
            finish()
            return
        }
        ImmersionBar.with(this)
            .transparentStatusBar()
            .transparentNavigationBar()
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .init()

        val intent = intent
        // The launch URI, if any, is passed to MainActivity as browserUrl.
        mBrowserUrl = intent?.data?.toString()
        GameManage.updateGameInfoFromServer {}
        val imgSplashFullView = viewBinding.imgSplashFullView
        ThemeManager.loadSplashImage(imgSplashFullView)
        mHandler.postDelayed({
            goToMainActivityDirect()
        }, 1000)
    }

    override fun onPause() {
        super.onPause()
        mCanJump = false
    }

    override fun onResume() {
        super.onResume()
        if (mCanJump) {
            goToMainActivityDirect()
        }
        mCanJump = true
    }

}
