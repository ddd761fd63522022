// Stand-in for com.github.CymChad:BaseRecyclerViewAdapterHelper (BaseQuickAdapter): only the members this project calls.
package com.chad.library.adapter.base

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.animation.BaseAnimation
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * A RecyclerView adapter over [data]: each item gets a row inflated from [layoutResId] and is bound
 * by [convert]. Rows are laid out as: one header row (all header views), the data rows, one footer
 * row (all footer views), then the load-more row. While data is empty and an empty view is set,
 * the list shows only the empty view. Listener positions are indexes into [data].
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    companion object {
        const val HEADER_VIEW = 0x10000111
        const val LOAD_MORE_VIEW = 0x10000222
        const val FOOTER_VIEW = 0x10000333
        const val EMPTY_VIEW = 0x10000555
    }

    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    private var headerLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null
    private var emptyLayout: FrameLayout? = null
    private var useEmpty = true

    /** When true, data rows run the adapter animation the first time they appear. */
    var animationEnable: Boolean = false
        @JvmName("setAnimationEnableValue") set

    private var adapterAnimation: BaseAnimation? = null
    private var lastAnimatedPosition = -1

    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnItemChildClickListener: OnItemChildClickListener? = null

    /** The listener given to setOnItemClickListener, for rows that report clicks themselves. */
    val onItemClickListener: OnItemClickListener?
        get() = mOnItemClickListener

    val onItemChildClickListener: OnItemChildClickListener?
        get() = mOnItemChildClickListener
    private var gridSpanSizeLookup: GridSpanSizeLookup? = null
    private val childClickViewIds = LinkedHashSet<Int>()

    private val loadMoreModuleOrNull: BaseLoadMoreModule? =
        if (this is LoadMoreModule) BaseLoadMoreModule(this) else null

    /** Only for adapters that implement [LoadMoreModule]. */
    val loadMoreModule: BaseLoadMoreModule
        get() = loadMoreModuleOrNull
            ?: throw IllegalStateException("Please implement LoadMoreModule to use loadMoreModule")

    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    private var lastParentContext: Context? = null

    /** The context of the RecyclerView this adapter is attached to. */
    val context: Context
        get() = recyclerViewRef?.get()?.context ?: lastParentContext
            ?: throw IllegalStateException("Adapter is not attached to a RecyclerView yet")

    protected abstract fun convert(holder: VH, item: T)

    /** Partial rebind through notifyItemChanged(position, payload); does nothing unless overridden. */
    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    // ------------------------------------------------------------------ RecyclerView.Adapter

    override fun getItemCount(): Int {
        if (hasEmptyView()) return 1
        val loadMore = if (loadMoreModuleOrNull?.hasLoadMoreView() == true) 1 else 0
        return headerCount() + data.size + footerCount() + loadMore
    }

    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) return EMPTY_VIEW
        val headers = headerCount()
        if (position < headers) return HEADER_VIEW
        val index = position - headers
        if (index < data.size) return getDefItemViewType(index)
        return if (index - data.size < footerCount()) FOOTER_VIEW else LOAD_MORE_VIEW
    }

    /** View type of the data item at [position]. */
    protected open fun getDefItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        lastParentContext = parent.context
        val special: View? = when (viewType) {
            HEADER_VIEW -> headerLayout
            FOOTER_VIEW -> footerLayout
            EMPTY_VIEW -> emptyLayout
            LOAD_MORE_VIEW -> loadMoreModule.createView(parent)
            else -> null
        }
        if (special != null) {
            (special.parent as? ViewGroup)?.removeView(special)
            return createBaseViewHolder(special)
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        bindViewClickListener(holder)
        return holder
    }

    /** Creates a data row holder; the default inflates [layoutResId]. */
    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    protected fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH = BaseViewHolder(view) as VH

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (holder.itemViewType) {
            HEADER_VIEW, FOOTER_VIEW, EMPTY_VIEW -> Unit
            LOAD_MORE_VIEW -> loadMoreModule.bind(holder.itemView)
            else -> convert(holder, getItem(position - headerCount()))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        when (holder.itemViewType) {
            HEADER_VIEW, FOOTER_VIEW, EMPTY_VIEW -> Unit
            LOAD_MORE_VIEW -> loadMoreModule.bind(holder.itemView)
            else -> convert(holder, getItem(position - headerCount()), payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        val type = holder.itemViewType
        // This stub never makes these rows full-span in a StaggeredGridLayoutManager, whereas the
        // library does.
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOAD_MORE_VIEW) return
        val animation = adapterAnimation
        // With no animation set, rows stay still in this stub, whereas the library falls back to
        // AlphaInAnimation.
        if (animationEnable && animation != null && holder.layoutPosition > lastAnimatedPosition) {
            for (animator: Animator in animation.animators(holder.itemView)) {
                animator.start()
            }
            lastAnimatedPosition = holder.layoutPosition
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewRef = WeakReference(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            val default = manager.spanSizeLookup
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOAD_MORE_VIEW) {
                        return manager.spanCount
                    }
                    val lookup = gridSpanSizeLookup ?: return default.getSpanSize(position)
                    return lookup.getSpanSize(manager, type, position - headerCount())
                }
            }
        }
    }

    // ------------------------------------------------------------------ clicks

    private fun bindViewClickListener(holder: VH) {
        mOnItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(this, v, position - headerCount())
                }
            }
        }
        mOnItemChildClickListener?.let { listener ->
            for (id in childClickViewIds) {
                holder.itemView.findViewById<View>(id)?.setOnClickListener { v ->
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemChildClick(this, v, position - headerCount())
                    }
                }
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        mOnItemChildClickListener = listener
    }

    /** Child views (by id) whose clicks go to the OnItemChildClickListener. */
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setGridSpanSizeLookup(spanSizeLookup: GridSpanSizeLookup?) {
        gridSpanSizeLookup = spanSizeLookup
    }

    fun setAnimationEnable(enable: Boolean) {
        animationEnable = enable
    }

    /** The built-in row animations that setAnimationWithDefault picks from. */
    enum class AnimationType {
        AlphaIn
    }

    /** Turns animation on with one of the built-in animations. */
    fun setAnimationWithDefault(animationType: AnimationType) {
        animationEnable = true
        adapterAnimation = when (animationType) {
            AnimationType.AlphaIn -> com.chad.library.adapter.base.animation.AlphaInAnimation()
        }
    }

    fun setAdapterAnimation(animation: BaseAnimation) {
        animationEnable = true
        adapterAnimation = animation
    }

    // ------------------------------------------------------------------ data

    open fun getItem(position: Int): T = data[position]

    /** Uses [list] itself as the adapter's data. */
    open fun setNewInstance(list: MutableList<T>?) {
        if (list === data) return
        data = list ?: arrayListOf()
        loadMoreModuleOrNull?.reset()
        lastAnimatedPosition = -1
        notifyDataSetChanged()
    }

    /** Replaces the content of the adapter's data with a copy of [list]. */
    open fun setList(list: Collection<T>?) {
        val copy = list?.let { ArrayList(it) }
        data.clear()
        copy?.let { data.addAll(it) }
        loadMoreModuleOrNull?.reset()
        lastAnimatedPosition = -1
        notifyDataSetChanged()
    }

    open fun replaceData(newData: Collection<T>) {
        if (newData !== data) {
            val copy = ArrayList(newData)
            data.clear()
            data.addAll(copy)
        }
        notifyDataSetChanged()
    }

    open fun addData(data: T) {
        changeData({ this.data.add(data) }) { notifyItemInserted(headerCount() + this.data.size - 1) }
    }

    open fun addData(position: Int, data: T) {
        changeData({ this.data.add(position, data) }) { notifyItemInserted(headerCount() + position) }
    }

    open fun addData(newData: Collection<T>) {
        val start = data.size
        changeData({ data.addAll(newData) }) { notifyItemRangeInserted(headerCount() + start, newData.size) }
    }

    open fun removeAt(position: Int) {
        // This stub ignores a negative position, whereas the library only guards the upper bound
        // and throws on a negative one.
        if (position < 0 || position >= data.size) return
        changeData({ data.removeAt(position) }) {
            notifyItemRemoved(headerCount() + position)
            notifyItemRangeChanged(headerCount() + position, data.size - position)
        }
    }

    @Deprecated("Use removeAt", ReplaceWith("removeAt(position)"))
    open fun remove(position: Int) = removeAt(position)

    /** Runs [change]; notifies precisely unless the row structure (empty view, load-more row) changed. */
    private inline fun changeData(change: () -> Unit, notify: () -> Unit) {
        val hadEmpty = hasEmptyView()
        val hadLoadMore = loadMoreModuleOrNull?.hasLoadMoreView() == true
        change()
        if (hadEmpty != hasEmptyView() || hadLoadMore != (loadMoreModuleOrNull?.hasLoadMoreView() == true)) {
            notifyDataSetChanged()
        } else {
            notify()
        }
    }

    // ------------------------------------------------------------------ header / footer / empty

    private fun headerCount() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    private fun footerCount() = if ((footerLayout?.childCount ?: 0) > 0) 1 else 0

    private fun hasEmptyView() = emptyLayout != null && useEmpty && data.isEmpty()

    private fun newRowLayout(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Adds a view to the header row; returns its index there. */
    fun addHeaderView(view: View): Int {
        val layout = headerLayout ?: newRowLayout(view.context).also { headerLayout = it }
        layout.addView(view)
        if (layout.childCount == 1 && !hasEmptyView()) notifyItemInserted(0)
        return layout.childCount - 1
    }

    /**
     * Adds a view to the footer row at [index] (appended when out of range), laying the row out in
     * [orientation] (LinearLayout.VERTICAL or HORIZONTAL); returns the view's index there.
     */
    @JvmOverloads
    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = footerLayout ?: newRowLayout(view.context).also { footerLayout = it }
        // This stub reapplies the orientation to the whole row on every call, whereas the library
        // uses it only when it first creates the footer row.
        if (orientation == LinearLayout.HORIZONTAL) {
            layout.orientation = LinearLayout.HORIZONTAL
            layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1 && !hasEmptyView()) notifyItemInserted(headerCount() + data.size)
        return at
    }

    fun removeAllFooterView() {
        val layout = footerLayout ?: return
        if (layout.childCount == 0) return
        layout.removeAllViews()
        if (!hasEmptyView()) notifyItemRemoved(headerCount() + data.size)
    }

    /** Shown instead of the rows while data is empty (unless turned off with setUseEmpty(false)). */
    fun setEmptyView(emptyView: View) {
        val layout = emptyLayout ?: FrameLayout(emptyView.context).also { emptyLayout = it }
        val lp = emptyView.layoutParams
        layout.layoutParams = RecyclerView.LayoutParams(
            lp?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            lp?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.removeAllViews()
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        layout.addView(emptyView)
        useEmpty = true
        notifyDataSetChanged()
    }

    fun setUseEmpty(isUseEmpty: Boolean) {
        val had = hasEmptyView()
        useEmpty = isUseEmpty
        if (had != hasEmptyView()) notifyDataSetChanged()
    }
}
