/*
 * Shared Kotlin helpers for list screens, number strings and visibility. The two refresh handlers
 * close a SmartRefreshLayout's current refresh or load-more and then replace or append the
 * adapter's data. The other helpers give null-tolerant defaults, bounds-checked list access,
 * BigDecimal arithmetic on strings with downward rounding, and a visibility toggle.
 */
package com.calmevel.zubajie.extension

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vallario.expand.safetyExecute
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.math.BigDecimal

/**
 * Only an active refresh or load-more is closed as failed. Any other state, or a null layout, is
 * left untouched.
 */
fun handleRefreshLayoutWhenResponseError(layout: SmartRefreshLayout?) {
    val state = layout?.state ?: return
    when {
        state == RefreshState.Refreshing -> layout.finishRefresh(false)
        state == RefreshState.Loading -> layout.finishLoadMore(false)
    }
}

/**
 * Keeps a caller-owned list in step with the layout state. Refreshing or idle replaces the
 * contents, while Loading appends. The optional function runs after the data changes but before
 * the adapter is notified.
 */
@SuppressLint("NotifyDataSetChanged")
fun <T, V : BaseViewHolder> SmartRefreshLayout?.handleRefreshLayoutWhenResponseSuccess(
    baseQuickAdapter: BaseQuickAdapter<T, V>,
    data: ArrayList<T>,
    list: List<T>?,
    function: (() -> Unit)? = null
) {
    // Without a layout this is treated as a full replace.
    if (this == null) {
        data.clear()
        data.addAll(list ?: emptyList())
        function?.invoke()
        baseQuickAdapter.notifyDataSetChanged()
        return
    }
    when (this.state) {
        RefreshState.Loading -> {
            // An empty page during load-more marks the end of data and leaves both data and
            // adapter unchanged.
            if (list.isNullOrEmpty()) {
                this.finishLoadMoreWithNoMoreData()
            } else {
                this.finishLoadMore(true)
                data.addAll(list)
                function?.invoke()
                baseQuickAdapter.notifyDataSetChanged()
            }
        }
        RefreshState.Refreshing -> {
            this.finishRefresh(true)
            data.clear()
            data.addAll(list ?: emptyList())
            function?.invoke()
            baseQuickAdapter.notifyDataSetChanged()
        }
        else -> {
            data.clear()
            data.addAll(list ?: emptyList())
            function?.invoke()
            baseQuickAdapter.notifyDataSetChanged()
        }
    }
}

/**
 * Does the same as the extension above, but lets the adapter own its data: setNewInstance replaces
 * the list and addData appends a load-more page.
 */
@SuppressLint("NotifyDataSetChanged")
fun <T, V : BaseViewHolder> handleRefreshLayoutWhenResponseSuccess(
    layout: SmartRefreshLayout?,
    baseQuickAdapter: BaseQuickAdapter<T, V>,
    list: MutableList<T>?,
) {
    if (layout == null) {
        baseQuickAdapter.setNewInstance(list)
        return
    }
    when (layout.state) {
        RefreshState.Loading -> {
            if (list.isNullOrEmpty()) {
                layout.finishLoadMoreWithNoMoreData()
            } else {
                layout.finishLoadMore(true)
                baseQuickAdapter.addData(list)
            }
        }

        RefreshState.Refreshing -> {
            layout.finishRefresh(true)
            baseQuickAdapter.setNewInstance(list)
        }

        else -> {
            baseQuickAdapter.setNewInstance(list)
        }
    }
}

/**
 * 为空返回默认值
 */
infix fun Int?.nullOr(defaultVal: Int): Int {
    return this ?: defaultVal
}

/**
 * 为空返回false
 */
fun Boolean?.nullAsFalse(): Boolean {
    return this ?: false
}


fun <T> List<T>?.safeGet(index: Int): T? {
    // Out-of-range indexes give null instead of throwing. For example, with size 3, lastIndex is
    // 2, so index 3 gives null.
    return if (this == null || index < 0 || this.lastIndex < index) null else get(index)
}

fun String?.subtract(target: String): Float {
    // The difference is cut, not rounded, to 2 decimals: "5.678" minus "1" gives 4.678, which
    // becomes 4.67.
    return BigDecimal(this).subtract(BigDecimal(target)).setScale(2, BigDecimal.ROUND_DOWN).toFloat()
}

fun String?.divRatio(ratio: String, newScale: Int): String {
    var ret = ""
    // ret is only overwritten once the division completes. If the block ends before that, the
    // empty initial value is returned.
    safetyExecute {
        val value = BigDecimal(this)
        val value2 = BigDecimal(ratio)
        // The quotient is truncated to newScale digits: "10" divided by "3" with scale 2 gives
        // "3.33".
        ret = value.divide(value2, newScale, BigDecimal.ROUND_DOWN).toPlainString()
    }
    return ret
}

/**
 * is view's visibility
 */
fun View.isVisibility(visibility: Boolean) {
    when {
        // Assigns only when the value would change. Hiding only acts on VISIBLE, so an INVISIBLE
        // view stays INVISIBLE rather than becoming GONE.
        visibility -> if (this.visibility != View.VISIBLE) {
            this.visibility = View.VISIBLE
        }

        else -> if (this.visibility == View.VISIBLE) {
            this.visibility = View.GONE
        }
    }
}
