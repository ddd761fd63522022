/*
 * RecyclerView setup helpers. They install a layout manager and adapter together with spacing
 * decorations, draw optional divider lines, and remove decorations before adding new ones. Other
 * helpers turn off change animations, report accumulated scroll distance, and force a fixed width
 * on each child as it attaches.
 */
package com.calmevel.zubajie.extension

import recycler.decoration.DividerDrawer
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calmevel.zubajie.utils.decoration.Gravity
import com.calmevel.zubajie.utils.decoration.GridItemDecoration
import com.calmevel.zubajie.utils.decoration.LinearItemDecoration
import kotlin.math.abs

/**
 * 滑动到底部因notifyItemChanged Item刷新
 *
 */
fun RecyclerView.closeNotifyItemAnim() {
    // The type check also skips a null animator. Turning off change animations stops
    // notifyItemChanged from cross-fading the rebound item.
    itemAnimator.apply {
        if (this is SimpleItemAnimator) {
            supportsChangeAnimations = false
        }
    }
}

/**
 * 是否是最后一行
 */
fun hasLastLine(view: RecyclerView?, index: Int): Boolean {
    var isLastItem = false
    if (view == null) {
        return isLastItem
    }
    val layoutManager = view.layoutManager
    // Only grid layouts can report true; any other layout manager gives false.
    if (layoutManager is GridLayoutManager) { //网格型布局
        (1..layoutManager.spanCount).forEach { idx ->
            val lastIndex: Int = index - idx
            // The spanCount items before index are checked, for example items 6, 5 and 4 for index
            // 7 with 3 spans. Any item wider than one span makes this return false.
            if (layoutManager.spanSizeLookup.getSpanSize(lastIndex) != 1) { //前面有不止占据一个columns的item，则不是最后一行
                return isLastItem
            }
        }
        isLastItem = true
    }
    return isLastItem
}

/**
 * 设置 GridLayoutManager RecyclerView
 * @params spanCount Number of columns in the grid
 *
 * @params horizontalSpaceWidth 水平分隔间距
 *
 * @params verticalSpaceWidth 垂直分隔间距
 */

fun RecyclerView.initGrid(
    adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    spanCount: Int,
    horizontalSpaceWidth: Int,
    verticalSpaceWidth: Int
) {
    // Old decorations are cleared first so repeated calls don't stack spacing.
    removeAllItemDecoration()
    val gridLayoutManager = GridLayoutManager(context, spanCount)
    addItemDecoration(
        GridItemDecoration(
            horizontalSpaceWidth,
            verticalSpaceWidth,
            true, true
        )
    )
    this.layoutManager = gridLayoutManager
    this.adapter = adapter
}

/**
 * 设置 LinearLayoutManager RecyclerView
 * @params firstSpaceWidth 垂直表示为上下间距
 *
 * @params secondSpaceWidth 垂直表示为左右间距
 */
fun RecyclerView.initLinear(
    adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    firstSpaceWidth: Int = 0,
    secondSpaceWidth: Int = 0,
    firstSpaceIncludeBorder: Boolean = true,
    secondSpaceIncludeBorder: Boolean = true,
    dividerWidth: Int = 0,
    dividerColor: Int = 0,
    orientation: Int = RecyclerView.VERTICAL
) {
    layoutManager = LinearLayoutManager(context, orientation, false)
    this.adapter = adapter
    // Decorations are replaced only when some spacing is requested. With both widths at 0, any
    // existing decorations stay in place.
    if (firstSpaceWidth > 0 || secondSpaceWidth > 0) {
        removeAllItemDecoration()
        val linearItemDecoration =
            LinearItemDecoration(firstSpaceWidth, secondSpaceWidth)
        linearItemDecoration.setFirstSpaceIncludeBorder(firstSpaceIncludeBorder)
        linearItemDecoration.setSecondSpaceIncludeBorder(secondSpaceIncludeBorder)
        if (orientation == RecyclerView.VERTICAL) {
            linearItemDecoration.setFirstBorderVisible(firstSpaceWidth > 0)
            linearItemDecoration.setSecondBorderVisible(firstSpaceWidth > 0)
        } else {
            linearItemDecoration.setFirstBorderVisible(firstSpaceIncludeBorder)
            linearItemDecoration.setSecondBorderVisible(secondSpaceIncludeBorder)
        }
        // A divider is drawn only when both a color resource and a positive width are given.
        if (dividerColor != 0 && dividerWidth > 0) {
            linearItemDecoration.setDividerDrawer(object : DividerDrawer() {
                override fun onDraw(
                    parent: RecyclerView, canvas: Canvas, verticalGravity: Gravity,
                    horizontalGravity: Gravity,
                    backupPaint: Paint, dividerRect: Rect
                ) {
                    val dividerRectTop = dividerRect.top
                    // The line runs through the vertical middle of the divider rect: top 10 and
                    // bottom 14 give y = 12.
                    val y = (dividerRectTop + (dividerRect.bottom - dividerRectTop) / 2).toFloat()
                    val startX = dividerRect.left.toFloat()
                    val stopX = dividerRect.right.toFloat()
                    backupPaint.apply {
                        // dividerColor is a color resource id, resolved against the parent's
                        // context on each draw.
                        color = ContextCompat.getColor(parent.context, dividerColor)
                    }
                    canvas.drawLine(startX, y, stopX, y, backupPaint)
                }
            })
        }
        addItemDecoration(linearItemDecoration)
    }
}

/**
 * Remove all decoration existed
 */
fun RecyclerView.removeAllItemDecoration() {
    // Removing from the last index down keeps the remaining lower indexes valid as the count
    // shrinks.
    for (i in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}

fun RecyclerView.addScrollChangeListener(callback: (topHeight: Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // State belongs to this one listener, so every call tracks its own total from the moment
        // it was added.
        var totalDy = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy is subtracted and the absolute value is reported: scrolling down 30 then up 10
            // gives totals of -30 and -20, so the callback receives 30 and then 20.
            totalDy -= dy /* y轴滑动距离正负值向上滚动为负*/
            callback.invoke(abs(totalDy))
        }
    })
}

/**
 * 设置Item Width
 * 例：
 * recyclerView.setViewHolderWidth(225.pxValue())
 *
 * @param newWidth 未设置时默认包裹内容
 */
fun RecyclerView.setViewHolderWidth(newWidth: Int = RecyclerView.LayoutParams.WRAP_CONTENT) {
    // Every call adds another listener, and each one sets the width on every child that attaches
    // afterwards.
    this.addOnChildAttachStateChangeListener(object :
        RecyclerView.OnChildAttachStateChangeListener {

        override fun onChildViewAttachedToWindow(view: View) {//卡片添加到RecyclerView回调
            // The cast assumes each child's layout params are MarginLayoutParams.
            val param = view.layoutParams as ViewGroup.MarginLayoutParams
            param.width = newWidth
            // The params are assigned back so the width change triggers a new layout of the child.
            view.layoutParams = param
        }

        override fun onChildViewDetachedFromWindow(view: View) { //卡片从RecyclerView中删除回调
            //we don't need this
        }
    })
}
