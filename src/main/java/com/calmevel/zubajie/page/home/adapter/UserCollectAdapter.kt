/*
 * Shows GameAccountBean entries in a two-type list: type 0 account rows with a detail view and a
 * select icon, and a type 1 header with an arrow. The flags isEditModel and headerExpand are only
 * read at bind time, so after changing them the owner has to notify the adapter, either fully or
 * with one of the string payloads handled by the payload overload.
 */
package com.calmevel.zubajie.page.home.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.extension.isVisibility
import com.calmevel.zubajie.page.common.bean.CommonAdapterBean
import com.calmevel.zubajie.page.home.AccountSimpleDetailView
import com.calmevel.zubajie.page.home.bean.GameAccountBean

import resource.getDrawable2

class UserCollectAdapter : BaseMultiItemQuickAdapter<CommonAdapterBean<GameAccountBean>, BaseViewHolder>() {
    /**
     * When true, the type 1 arrow is turned 180 degrees; when false, it stays at 0.
     */
    var headerExpand = false
    /**
     * When false, every account row hides its select icon.
     */
    var isEditModel = false
    init {
        // Items must report itemType 0 or 1 to get one of these layouts.
        addItemType(0, R.layout.item_user_collect_account)
        addItemType(1, R.layout.item_user_collect_account_lose_header)
    }

    override fun convert(helper: BaseViewHolder, item: CommonAdapterBean<GameAccountBean>) {
        when (helper.itemViewType) {
            0 -> {
                val data = item.data ?: return
                // The bean's rootViewVisible decides whether the row body shows; the
                // updateExpandStatus payload reapplies only this.
                helper.getView<FrameLayout>(R.id.rootContent).isVisibility(data.rootViewVisible)
                helper.setGone(R.id.img_select,!isEditModel)
                val infoView = helper.getView<AccountSimpleDetailView>(R.id.accountInfo)
                infoView.accountBean = data
                val selectImageView = helper.getView<ImageView>(R.id.img_select)
                if (data.isChecked) {
                    selectImageView.setImageDrawable(R.drawable.ic_select.getDrawable2())
                } else {
                    selectImageView.setImageDrawable(R.drawable.ic_select_un.getDrawable2())
                }
                // The listeners are set again on each bind and read layoutPosition at tap time, so
                // a click reports the row's current position. Taps on the row and inside the
                // detail view both go to the item click listener.
                helper.getView<View>(R.id.content).setOnClickListener {
                    onItemClickListener?.onItemClick(this,it,helper.layoutPosition)
                }
                infoView.setOnItemClickListener {
                    onItemClickListener?.onItemClick(this,it,helper.layoutPosition)
                }

            }
            1 -> {
                val expandStatusView = helper.getView<TextView>(R.id.tvExpandStatus)
                val expandImageView = helper.getView<ImageView>(R.id.imgExpandStatus)
                if (headerExpand) {
                    expandImageView.rotation = 180f
                } else {
                    expandImageView.rotation = 0f
                }
            }
        }
    }

    /**
     * Handles partial updates by comparing each payload's toString. For example,
     * notifyItemChanged(pos, "updateCheckStatus") after flipping isChecked swaps only the icon,
     * without rebinding the detail view. Unknown payloads do nothing.
     */
    override fun convert(holder: BaseViewHolder, item: CommonAdapterBean<GameAccountBean>, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        when (holder.itemViewType) {
            0 -> {
                // As in the full bind, null data skips every payload for this row.
                val data = item.data ?: return
                payloads.forEach {
                    when(it.toString()) {
                        "updateCheckStatus" -> {
                            val selectImageView = holder.getView<ImageView>(R.id.img_select)
                            if (data.isChecked) {
                                selectImageView.setImageDrawable(R.drawable.ic_select.getDrawable2())
                            } else {
                                selectImageView.setImageDrawable(R.drawable.ic_select_un.getDrawable2())
                            }

                        }
                        "updateCheckDisplay" -> {
                            holder.setGone(R.id.img_select,!isEditModel)
                        }
                        "updateExpandStatus" -> {
                            holder.getView<FrameLayout>(R.id.rootContent).isVisibility(data.rootViewVisible)
                        }
                        else -> {

                        }
                    }
                }
            }
            // The header ignores the payload contents and always reapplies the arrow rotation.
            1 -> {
                val expandStatusView = holder.getView<TextView>(R.id.tvExpandStatus)
                val expandImageView = holder.getView<ImageView>(R.id.imgExpandStatus)
                if (headerExpand) {
                    expandImageView.rotation = 180f
                } else {
                    expandImageView.rotation = 0f
                }
            }
        }
    }
}
