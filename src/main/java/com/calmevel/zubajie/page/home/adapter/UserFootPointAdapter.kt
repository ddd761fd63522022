/*
 * Shows a list that mixes date rows (type 0) and account rows (type 1), built from
 * MultiItemEntityBean wrappers. For both types, selection is stored in the wrapper's isChecked,
 * and isEditModel decides whether the select icons show. After changing isEditModel or an
 * isChecked flag, the owner can notify with updateCheckDisplay or updateCheckStatus to redraw only
 * the icons.
 */
package com.calmevel.zubajie.page.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.home.AccountSimpleDetailView
import com.calmevel.zubajie.page.home.bean.GameAccountBean

import resource.getDrawable2

class UserFootPointAdapter : BaseMultiItemQuickAdapter<MultiItemEntityBean<*>, BaseViewHolder>() {
    var isEditModel = false
    init {
        addItemType(0, R.layout.item_user_foot_point_time)
        addItemType(1, R.layout.item_user_foot_point_account)
    }

    val dayRecord = ArrayList<String>()

    override fun convert(helper: BaseViewHolder, item: MultiItemEntityBean<*>) {
        when(helper.itemViewType) {
            0 -> {
                // The date text is whatever extendData prints as; a null value gives an empty
                // label.
                val dateStr = item.extendData?.toString() ?:""
                helper.setText(R.id.tv_date, dateStr)
                helper.setGone(R.id.img_select_date,!isEditModel)
                val selectImageView = helper.getView<ImageView>(R.id.img_select_date)
                // Both icon states are set explicitly because holders are reused across rows.
                if (item.isChecked) {
                    selectImageView.setImageResource(R.drawable.ic_select)
                } else {
                    selectImageView.setImageResource(R.drawable.ic_select_un)
                }

            }
            1 -> {
                // If t is not a GameAccountBean, the holder is left unbound.
                val data = item.t as? GameAccountBean ?: return
                helper.setGone(R.id.img_select,!isEditModel)
                val infoView = helper.getView<AccountSimpleDetailView>(R.id.accountInfo)
                infoView.accountBean = data
                val selectImageView = helper.getView<ImageView>(R.id.img_select)
                // Here the check flag comes from the wrapper, not from the account bean.
                if (item.isChecked) {
                    selectImageView.setImageDrawable(R.drawable.ic_select.getDrawable2())
                } else {
                    selectImageView.setImageDrawable(R.drawable.ic_select_un.getDrawable2())
                }
                // The whole item view is clickable. Taps on it and inside the detail view go to
                // the item click listener with the position at tap time.
                helper.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(this,it,helper.layoutPosition)
                }
                infoView.setOnItemClickListener {
                    onItemClickListener?.onItemClick(this,it,helper.layoutPosition)
                }
            }
        }
    }

    /**
     * Payload strings are matched by toString and then handled by view type: date rows use
     * img_select_date and account rows use img_select. Unknown payloads and view types are
     * ignored. Only the wrapper's isChecked is read here, so t is not checked.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<*>, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        payloads.forEach {
            when(it.toString()) {
                "updateCheckDisplay" -> {
                    when(holder.itemViewType) {
                        0 -> {
                            holder.setGone(R.id.img_select_date,!isEditModel)
                        }
                        1 -> {
                            holder.setGone(R.id.img_select,!isEditModel)
                        }
                    }
                }
                "updateCheckStatus" -> {
                    when(holder.itemViewType) {
                        0 -> {
                            holder.setImageResource(R.id.img_select_date,if(item.isChecked) R.drawable.ic_select else R.drawable.ic_select_un)
                        }
                        1 -> {
                            val selectImageView = holder.getView<ImageView>(R.id.img_select)
                            if (item.isChecked) {
                                selectImageView.setImageDrawable(R.drawable.ic_select.getDrawable2())
                            } else {
                                selectImageView.setImageDrawable(R.drawable.ic_select_un.getDrawable2())
                            }
                        }
                    }
                }
            }
        }
    }
}
