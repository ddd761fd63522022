/*
 * Binds one date row of a selectable date list. It draws the row's checkbox from the bean's
 * isSelect flag and reports taps through onSelectHandler. setEditable and startEdit reveal the
 * checkbox by sliding the date text aside.
 */
package com.calmevel.zubajie.page.home.viewHolder

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.user.bean.FootPointDateBean
import com.vallario.expand.getDp
import app.spantext.ResourceUtils

class FootPointDateViewHolder(itemView: View) : BaseViewHolder(itemView) {
    fun configUI(data: FootPointDateBean?) {
        // With null data the row keeps its previous text, icon and click listener.
        data?.let {
            setText(R.id.tv_date, data.date)
            val selectImg: ImageView = getView(R.id.img_select_date)
            if (data.isSelect) {
                selectImg.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.ic_select))
            } else {
                selectImg.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.ic_select_un))
            }
            // A tap flips isSelect on the bean and notifies the owner. The icon is drawn from
            // isSelect again the next time configUI runs.
            itemView.setOnClickListener {
                data.isSelect = !data.isSelect
                onSelectHandler?.invoke()
            }
        }
    }

    var onSelectHandler: (() -> Unit)? = null

    private var isEditable: Boolean = false

    /**
     * Views are touched only when the mode changes.
     */
    fun setEditable(b: Boolean) {
        if (b != isEditable) {
            isEditable = b
            startEdit(b)
        }
    }

    fun isEditable(): Boolean {
        return this.isEditable
    }

    private fun startEdit(b: Boolean) {
        val rootView = getView<View>(R.id.tv_date)
        val imgSelect: ImageView = getView(R.id.img_select_date)
        // Uses the float overload of getDp. The date text moves 40dp right in edit mode and back
        // to 0 when leaving it.
        val tx = getDp(40.0f).toFloat()
        if (b) {
            rootView.translationX = tx
            imgSelect.visibility = View.VISIBLE
        } else {
            rootView.translationX = 0f
            imgSelect.visibility = View.GONE
        }
    }
}
