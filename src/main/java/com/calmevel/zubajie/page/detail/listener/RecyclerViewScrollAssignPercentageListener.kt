package com.calmevel.zubajie.page.detail.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * Watches how far a list has scrolled, as a percentage of the list's own height, and reports once
 * each time it crosses [percentage]: [onGreaterThan] when it passes it going down, [onLessThan]
 * when it comes back above it.
 */
abstract class RecyclerViewScrollAssignPercentageListener(private val percentage: Float) :
    RecyclerView.OnScrollListener() {

    private var scrolledY = 0
    /**
     * Null until the first measured scroll, so that scroll always reports one side.
     */
    private var greater: Boolean? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrolledY = (scrolledY + dy).coerceAtLeast(0)
        val height = recyclerView.height
        if (height <= 0) return
        // For example, 600px scrolled in a 2000px-high list is 30%, so a percentage of 25 reports
        // onGreaterThan.
        val isGreater = scrolledY * 100f / height > percentage
        if (isGreater == greater) return
        greater = isGreater
        if (isGreater) onGreaterThan() else onLessThan()
    }

    abstract fun onGreaterThan()

    abstract fun onLessThan()
}
