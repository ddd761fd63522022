/*
 * Binds one row in a list of saved game accounts and switches that row between a normal mode and
 * an edit mode. configUI is declared external, so its body is supplied through JNI. The private
 * companion handlers each act by calling one of the four nullable callbacks that the owner sets on
 * the holder. The collect toggle also flips the bean's flag and redraws the checkbox. Edit mode is
 * stored in isEditable and is only pushed to the views through startEdit.
 */
package com.calmevel.zubajie.page.home.viewHolder

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.vallario.expand.getDp
import app.spantext.ResourceUtils

class CollectItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

    // Click handlers used by the native configUI
    companion object{
        /**
         * The flag is flipped before update runs, so the icon shows the new state by the time
         * onSelectHandler fires.
         */
        private fun handleCollectToggleClick(bean: GameAccountBean, holder: CollectItemViewHolder, view: View){
            bean.isCollect = !bean.isCollect
            holder.update(bean.isCollect)
            holder.onSelectHandler?.invoke()
        }
        /**
         * The dialog asks the user to confirm un-collecting the account. onDeleteHandler runs only
         * from the OK button, and the cancel button does nothing here.
         */
        private fun handleCancelCollectClick(
            view: View,
            holder: CollectItemViewHolder,
            itemView: View
        ) {
            AppCenterDialog(
                view.context, desc = "确认将这个账号取消收藏？",
                okBtnStr = "确定", cancelBtnStr = "我再想想",
                okBtnClick = {
                    holder.onDeleteHandler?.invoke()
                }
            ).showDialog()
        }
        private fun handleHeaderFoldClick(holder: CollectItemViewHolder, view: View) {
            holder.onHeaderFoldHandler?.invoke()
        }

        private fun handleRemarkClick(holder: CollectItemViewHolder, view: View) {
            holder.onRemarkHandler?.invoke()
        }
    }

    /**
     * A null callback means the click changes only local state, or nothing at all.
     */
    var onSelectHandler: (() -> Unit)? = null
    var onHeaderFoldHandler: (() -> Unit)? = null
    var onDeleteHandler: (() -> Unit)? = null
    var onRemarkHandler: (() -> Unit)? = null

    external fun configUI(bean: GameAccountBean?)

    /**
     * A true state shows ic_select and a false state shows ic_select_un, both on img_select.
     */
    private fun update(state: Boolean) {
        val selectImg = getView<ImageView>(R.id.img_select)
        if (state) {
            selectImg.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.ic_select))
        } else {
            selectImg.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.ic_select_un))
        }
    }

    private var isEditable: Boolean = false

    /**
     * The views are changed only when the mode actually changes, so repeated calls with the same
     * value do no work.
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

    /**
     * Entering edit mode shifts accountInfo 40dp to the right and shows the checkbox and the top
     * mask. Leaving edit mode sets the translation back to 0 and hides both views with GONE, so
     * they take no space.
     */
    private fun startEdit(b: Boolean) {
        val rootView = getView<View>(R.id.accountInfo)
        val imgSelect: ImageView = getView(R.id.img_select)
        val maskView = getView<View>(R.id.view_top_mask)
        val tx = getDp(40).toFloat()
        if (b) {
            rootView.translationX = tx
            imgSelect.visibility = View.VISIBLE
            maskView.visibility = View.VISIBLE
        } else {
            rootView.translationX = 0f
            imgSelect.visibility = View.GONE
            maskView.visibility = View.GONE
        }
    }

}
