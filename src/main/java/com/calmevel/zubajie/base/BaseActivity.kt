package com.calmevel.zubajie.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zubajie.page.common.widget.LoadingPopDialog
import com.ddxf.c.zhzx.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Plain activity base of the app's own pages (login, order, search, user …): it sets the page's
 * binding root as content, looks up the layout's refreshLayout (null when there is none) and then
 * calls [initialize]. It carries the paging state ([mPageNum], [mPagerSize]) and the refresh
 * helpers that finish the refresh layout after a page of data, as BaseFragment does, and it
 * disposes the subscriptions given to [autoDispose] and drops [mHandler]'s callbacks on destroy.
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /** Request code of the QQ login page (the QQ SDK's Constants.REQUEST_LOGIN). */
        const val REQUEST_QQ_LOGIN = 11101
    }

    /**
     * 当前页数
     */
    var mPageNum: Int = 0

    /**
     * 每页多少条数据
     */
    var mPagerSize: Int = 40

    var mRefreshLayout: SmartRefreshLayout? = null

    val context: Context
        get() = this

    /**
     * Built on first use, so pages that never show loading never create it.
     */
    internal val mLoadingPopDialog by lazy { LoadingPopDialog(this) }

    /**
     * Disposed in onDestroy; a subscription added after that is disposed at once.
     */
    val mCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Its pending callbacks are removed in onDestroy, so none run on a destroyed page.
     */
    val mHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before the refreshLayout lookup below, which searches it.
        setContentView(getViewBinding().root)
        // Null when the layout has no refreshLayout; the error helper then does nothing, and the
        // success helper treats each answer as a first load.
        mRefreshLayout = findViewById(R.id.refreshLayout)
        // Runs with the content view and mRefreshLayout already in place.
        initialize()
    }

    /** The page's binding; its root becomes the content view. */
    abstract fun getViewBinding(): ViewBinding

    /** Sets up the page after the content view is set. */
    abstract fun initialize()

    /** Ties [disposable] to this page: it is disposed when the page is destroyed; null is ignored. */
    fun autoDispose(disposable: Disposable?) {
        disposable?.let { mCompositeDisposable.add(it) }
    }

    /**
     * 获取加载视图
     */
    fun getLoadingView(): View {
        // Inflated without a parent, so the root layout params of view_loading2 are dropped.
        return LayoutInflater.from(this).inflate(R.layout.view_loading2, null, false)
    }

    /**
     * 处理分页刷新接口请求失败后
     */
    open fun handleRefreshLayoutWhenResponseError() {
        // Only an active refresh or load-more is finished as failed.
        mRefreshLayout?.apply {
            when (state) {
                RefreshState.Refreshing -> finishRefresh(false)
                RefreshState.Loading -> finishLoadMore(false)
                else -> {}
            }
        }
    }

    /**
     * 处理分页刷新接口请求成功后: a refresh (or a first load) replaces [data] with [newList], a
     * load-more appends it, and an empty load-more page ends paging. [data] must be the list the
     * adapter holds; [setNewData] hands it to the adapter with setList instead of notifying.
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun <T, V : BaseViewHolder> handleRefreshLayoutWhenResponseSuccess(
        baseQuickAdapter: BaseQuickAdapter<T, V>,
        data: ArrayList<T>,
        newList: List<T>?,
        setNewData: Boolean = false
    ) {
        val layout = mRefreshLayout
        // The layout state tells which request this page answers; other states, such as one still
        // finishing, leave data untouched.
        when (layout?.state) {
            RefreshState.Loading -> {
                // A null or empty load-more page ends paging; data and the adapter stay as they
                // were.
                if (newList.isNullOrEmpty()) {
                    layout.finishLoadMoreWithNoMoreData()
                } else {
                    layout.finishLoadMore(true)
                    // Load-more appends, for example 40 rows plus a page of 40 gives 80.
                    data.addAll(newList)
                    baseQuickAdapter.notifyDataSetChanged()
                }
                return
            }
            RefreshState.Refreshing -> layout.finishRefresh(true)
            // With no refresh layout or no active request the answer counts as a first load, and
            // the list is replaced.
            null, RefreshState.None -> {}
            else -> return
        }
        // Cleared in place because the adapter holds this same list.
        data.clear()
        if (newList != null) {
            data.addAll(newList)
        }
        if (setNewData) {
            baseQuickAdapter.setList(data)
        } else {
            baseQuickAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Pages that read the activity results themselves (their own photo / crop launchers …) return
     * true, so the base does not take the QQ login page's result for them.
     */
    open fun customQQLoginListener(): Boolean {
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The QQ SDK is not part of this build (a stand-in answers failure), so a QQ login result
        // that the page does not handle itself is reported as failed.
        if (requestCode == REQUEST_QQ_LOGIN && !customQQLoginListener()) {
            ToastUtils.showShort("QQ授权失败，请稍后重试")
        }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no subscription or posted callback reaches the page
        // after it is destroyed.
        mCompositeDisposable.dispose()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
