/*
 * Removes every item decoration from a RecyclerView inside safetyExecute.
 */
package com.vallario.expand

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeAllItemDecoration() {
    safetyExecute {
        val count = this.itemDecorationCount
        // 从后往前删除，避免下标随删除而偏移
        for (i in count - 1 downTo 0) {
            this.removeItemDecorationAt(i)
        }
    }
}
