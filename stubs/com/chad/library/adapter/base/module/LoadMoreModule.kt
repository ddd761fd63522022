// Stand-in for com.github.CymChad:BaseRecyclerViewAdapterHelper (module.LoadMoreModule, module.BaseLoadMoreModule): only the members this project calls.
package com.chad.library.adapter.base.module

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener

/** Marker: an adapter implementing this gets a [BaseLoadMoreModule] as its loadMoreModule. */
interface LoadMoreModule

/**
 * Adds a "load more" row after the data. When that row is bound (the list was scrolled to its end)
 * and the module is idle, it switches to loading and calls the listener; the caller then reports
 * loadMoreComplete() (more pages may follow) or loadMoreEnd() (no more data).
 */
open class BaseLoadMoreModule(private val baseQuickAdapter: BaseQuickAdapter<*, *>) {

    /**
     * There is no Fail state or loadMoreFail here, unlike the library's LoadMoreStatus.
     */
    private enum class Status { Complete, Loading, End }

    private var loadMoreListener: OnLoadMoreListener? = null
    private var status = Status.Complete
    private var enabled = false

    var isEnableLoadMore: Boolean
        get() = enabled
        set(value) = updateRow { enabled = value }

    /** Setting a listener also enables loading more. */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) = updateRow {
        loadMoreListener = listener
        enabled = true
    }

    /** Applies [change] and tells the adapter if the load-more row appeared or went away. */
    private inline fun updateRow(change: () -> Unit) {
        val had = hasLoadMoreView()
        val position = loadMoreViewPosition()
        change()
        val has = hasLoadMoreView()
        if (had && !has) {
            baseQuickAdapter.notifyItemRemoved(position)
        } else if (!had && has) {
            status = Status.Complete
            baseQuickAdapter.notifyItemInserted(loadMoreViewPosition())
        }
    }

    /** The page finished loading; the next scroll to the end asks for another one. */
    fun loadMoreComplete() {
        if (!hasLoadMoreView()) return
        status = Status.Complete
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition())
    }

    /** No more pages: the row shows that and no further load is requested. */
    fun loadMoreEnd() {
        // The library's loadMoreEnd(gone) can remove the row; here the row always stays and shows
        // the end text.
        if (!hasLoadMoreView()) return
        status = Status.End
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition())
    }

    internal fun hasLoadMoreView(): Boolean =
        loadMoreListener != null && isEnableLoadMore && baseQuickAdapter.data.isNotEmpty()

    internal fun loadMoreViewPosition(): Int = baseQuickAdapter.itemCount - 1

    /** New data replaced the old list: start over from the first page. */
    internal fun reset() {
        status = Status.Complete
    }

    internal fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        minHeight = (40 * resources.displayMetrics.density).toInt()
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    internal fun bind(view: View) {
        if (status == Status.Complete) {
            status = Status.Loading
            // Not during the bind itself: the listener usually changes the adapter's data.
            view.post { if (status == Status.Loading) loadMoreListener?.onLoadMore() }
        }
        (view as TextView).text = if (status == Status.End) "没有更多数据" else "正在加载..."
    }
}
