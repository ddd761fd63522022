/*
 * Provides a base activity that sets its content from a subclass ViewBinding, finds an optional
 * refreshLayout, styles the status bar and then calls initialize. Rx subscriptions passed to
 * autoDispose and main-thread Handler messages are released in onDestroy.
 */
package com.calmevel.zubajie.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.ddxf.c.zhzx.R
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragmentActivity : FragmentActivity() {

    /**
     * 当前页数
     */
    var mPageNum: Int = 0

    /**
     * 每页多少条数据
     */
    var mPageSize: Int = 30
    var mRefreshLayout: SmartRefreshLayout? = null
    val context: Context
        get() = this

    /**
     * 绑定当前 xml 布局文件
     * @return ViewBinding
     */
    abstract val viewBinding: ViewBinding

    val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    val mHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, which runs the hook for setup that has to happen
        // before the layout is set.
        doBeforeContentView()
        setContentView(viewBinding.root)
        // Null when the layout lacks refreshLayout. The lookup only works after setContentView.
        mRefreshLayout = findViewById(R.id.refreshLayout)
        initStatusBar()
        initialize()
    }

    /**
     * 设置状态栏
     */
    open fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.c_f7f7f7)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * 初始化数据
     */
    abstract fun initialize()

    override fun onDestroy() {
        // This disposes rather than clears, so any disposable added after destruction is disposed
        // right away.
        mCompositeDisposable.dispose()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    open fun autoDispose(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     * 设置布局之前调用
     */
    open fun doBeforeContentView() = Unit
}
