/*
 * Provides a base fragment that inflates its view through a subclass ViewBinding and finds an
 * optional refreshLayout. It calls initialize once each time the view is created and lazyInit on
 * the first visible resume of each view. Paged loads finish through the two refresh handlers,
 * which end the SmartRefreshLayout state and sync a caller-owned list into a BaseQuickAdapter.
 * When the view is destroyed, Rx subscriptions registered through autoDispose and pending
 * main-thread Handler messages are dropped.
 */
package com.calmevel.zubajie.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.widget.LoadingPopDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment : Fragment() {
    /**
     * Holds the subclass binding, and its root becomes mRootView.
     */
    private var _binding: ViewBinding? = null
    lateinit var mRootView: View
    @JvmField
    var mContext: Context? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * Reset in onDestroyView, so lazyInit runs again for a recreated view.
     */
    var isLoadData = false

    /**
     * 当前页数
     */
    @JvmField
    var mPageNum: Int = 0

    /**
     * 每页多少条数据
     */
    @JvmField
    var mPagerSize: Int = 40

    /**
     * 处理分页刷新接口请求失败后
     */
    open fun handleRefreshLayoutWhenResponseError() {
        // Ends a pull-to-refresh or load-more as failed, depending on which one is in progress. In
        // any other state, or with no refresh layout, it does nothing.
        mRefreshLayout?.apply {
            when {
                mRefreshLayout?.state == RefreshState.Refreshing -> finishRefresh(false)
                mRefreshLayout?.state == RefreshState.Loading -> finishLoadMore(false)
            }
        }
    }

    /**
     * 处理分页刷新接口请求成功后
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun <T, V : BaseViewHolder> handleRefreshLayoutWhenResponseSuccess(
        baseQuickAdapter: BaseQuickAdapter<T, V>,
        data: ArrayList<T>,
        newList: List<T>?,
        setNewData: Boolean = false
    ) {
        // With a refresh layout, a refresh or idle state replaces the list contents, and a
        // load-more appends to them. Other states, such as releasing, leave the list and adapter
        // untouched. With no layout, the run branch below replaces the contents.
        mRefreshLayout?.apply {
            when (state) {
                RefreshState.Refreshing -> {
                    finishRefresh(true)
                    data.clear()
                    if (newList != null) {
                        data.addAll(newList)
                    }
                    // setList hands the list to the adapter. notifyDataSetChanged only shows the
                    // change if data is already the adapter's own backing list.
                    if (setNewData) {
                        baseQuickAdapter.setList(data)
                    } else {
                        baseQuickAdapter.notifyDataSetChanged()
                    }
                }
                RefreshState.Loading -> {
                    // For example, a load-more that returns an empty or null page marks the layout
                    // as having no more data and leaves data and the adapter unchanged.
                    if (newList == null || newList.isEmpty()) {
                        finishLoadMoreWithNoMoreData()
                    } else {
                        finishLoadMore(true)
                        data.addAll(newList)
                        baseQuickAdapter.notifyDataSetChanged()
                    }
                }
                RefreshState.None -> {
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
                else -> {}
            }
        } ?: run {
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
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = getViewBinding(inflater, container)
        // Falls back to an empty View when the binding is null, so the lateinit mRootView is
        // always set.
        mRootView = _binding?.root ?: View(requireContext())
        mContext = context
        // Null when the layout has no refreshLayout id, which sends the success handler to its
        // no-layout branch.
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout)
        return mRootView
    }

    /**
     * Created on first access, and requireContext throws if the fragment is not attached at that
     * point.
     */
    internal val mLoadingPopDialog by lazy { LoadingPopDialog(requireContext()) }

    /**
     * 获取加载视图
     */
    fun getLoadingView(): View {
        // Inflated without a parent, so any layout params on the layout's root are dropped.
        return LayoutInflater.from(context).inflate(R.layout.view_loading2, null, false)
    }

    /**
     * 获取 [ViewBinding]
     */
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding?

    override fun onDestroyView() {
        super.onDestroyView()
        isLoadData = false
        mCompositeDisposable.clear()
        // Drops pending Handler posts so they don't run against the destroyed view.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // A fragment hidden at resume time defers lazyInit to a later onResume while shown,
        // because onHiddenChanged is not overridden here.
        if (!isLoadData && !isHidden) {
            lazyInit()
            isLoadData = true
        }
    }

    open fun lazyInit() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every view creation, unlike lazyInit, which also waits for the fragment to be
        // visible.
        initialize()
    }

    fun autoDispose(pl: Disposable?) {
        // A null disposable is ignored.
        pl?.let { mCompositeDisposable.add(it) }
    }

    /**
     * 初始化数据
     */
    abstract fun initialize()


    /**
     * Cleared in onDestroyView rather than disposed, so subscriptions added after the view is
     * recreated on the same instance stay active.
     */
    private val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    val mHandler by lazy { Handler(Looper.getMainLooper()) }

}
