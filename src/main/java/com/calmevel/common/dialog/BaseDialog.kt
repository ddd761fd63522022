/*
 * A full-screen dialog base that subclasses cannot cancel with back or outside touches. onCreate
 * sets the subclass layout, sizes the window to fill the screen, then calls the initialize hook.
 * onStart draws content behind a transparent status bar. show can be called from any thread. A
 * shared main-looper handler turns off window animations shortly after showing, and onStop clears
 * anything left pending on it.
 */
package com.calmevel.common.dialog

import com.ddxf.c.zhzx.R.style as StyleIds
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ThreadUtils

abstract class BaseDialog(
    context: Context,
    themeResId: Int = StyleIds.baseDialogTheme
) : Dialog(context, themeResId) {

    /**
     * Created lazily on the main looper; show and onStop use it, and subclasses may post to it
     * too.
     */
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.decorView?.setPadding(0, 0, 0, 0)
        // The attributes are read, changed, then written back so the MATCH_PARENT width and height
        // take effect.
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = layoutParams
        window?.setGravity(Gravity.CENTER)
    }

    abstract fun getLayoutId(): Int

    abstract fun initialize()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view comes first, then the window setup, then initialize, so subclasses can
        // find their views inside initialize.
        this.setContentView(getLayoutId())
        initView()
        initialize()
    }

    override fun onStart() {
        super.onStart()
        val decorView = window?.decorView
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window?.attributes
            lp?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    override fun onStop() {
        super.onStop()
        // Passing null removes every pending callback, including the animation reset if the dialog
        // stops within 1000 ms of showing.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun show() {
        ThreadUtils.runOnUiThread {
            // The reset waits 1000 ms, so the window's own show animation is left to run first.
            super.show()
            //禁用显示动画
            mHandler.postDelayed({ window?.setWindowAnimations(0) }, 1000)
        }
    }

}
