package com.calmevel.zubajie.page.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.vallario.expand.getDp

/**
 * Bottom bar of a list in edit mode: "全选" toggles every row ([OnEventListener.onSelectAll]) and
 * "删除" removes the checked ones ([OnEventListener.onDelete]); the delete button shows how many
 * rows are checked and is enabled only when there are some.
 */
class EditManageBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnEventListener {
        fun onDelete()
        fun onSelectAll(checkedAll: Boolean)
    }

    private var listener: OnEventListener? = null

    private val selectAll = CheckBox(context).apply {
        text = "全选"
        setTextColor(Color.BLACK)
    }

    private val deleteBtn = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#FF5B5B"))
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        // The check box takes all width left over by the 110dp delete button.
        addView(selectAll, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(deleteBtn, LayoutParams(110.getDp(), 40.getDp()))
        selectAll.setOnClickListener {
            // The box has already toggled when the click arrives, so this passes its new state.
            // With no listener set, taps do nothing.
            listener?.onSelectAll(selectAll.isChecked)
        }
        // onDelete is called whatever the current count is.
        deleteBtn.setOnClickListener {
            listener?.onDelete()
        }
        // Start in the nothing-selected state.
        updateDeleteBtn(0)
    }

    fun setOnEventListener(listener: OnEventListener?) {
        this.listener = listener
    }

    /** Sets the "全选" box without telling the listener. */
    fun setAllSelect(checked: Boolean) {
        // Setting isChecked does not fire the click listener, so onSelectAll is not called here.
        selectAll.isChecked = checked
    }

    fun isAllSelect() = selectAll.isChecked

    fun updateDeleteBtn(selectedSize: Int) {
        // With 3 selected the button reads "删除(3)"; with 0 it reads "删除" at half alpha.
        deleteBtn.text = if (selectedSize > 0) "删除($selectedSize)" else "删除"
        deleteBtn.alpha = if (selectedSize > 0) 1f else 0.5f
    }
}
