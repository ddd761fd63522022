/*
 * Fills each row of the resolution list from a ResolutionInfoBean. The row's slider background
 * shows whether that resolution is selected. Its text shows the resolution name in one fixed
 * color. Rows are inflated from DialogLayoutIds.decode_comment_item_layout.
 */
package com.calmevel.cloud.game.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R.color as ButtonColorIds
import com.ddxf.c.zhzx.R.id as CloudGameViewIds
import com.calmevel.cloud.game.DialogLayoutIds
import com.calmevel.cloud.game.LoadingResources
import com.calmevel.cloud.game.bean.ResolutionInfoBean
import com.calmevel.cloud.game.expand.toColor

internal class ResolutionAdapter :
    BaseQuickAdapter<ResolutionInfoBean, BaseViewHolder>(DialogLayoutIds.decode_comment_item_layout) {

    override fun convert(holder: BaseViewHolder, item: ResolutionInfoBean) {

        // The selection flag only picks the slider's background drawable, so a selection change
        // shows only after the adapter rebinds the row.
        if (item.isSelect) {
            holder.getView<View>(CloudGameViewIds.slider)?.setBackgroundResource(LoadingResources.video_down_btn_select_bg)
        } else {
            holder.getView<View>(CloudGameViewIds.slider)?.setBackgroundResource(LoadingResources.video_down_btn_unselect_bg)
        }
        // The text color is the same whether the row is selected or not, so the background alone
        // marks the selection.
        holder.setTextColor(
            CloudGameViewIds.decode_comment_item_txt,
            context.toColor(ButtonColorIds.decode_comment_item_layout)
        )
        // A bean whose data is null shows an empty label instead of failing.
        holder.setText(
            CloudGameViewIds.decode_comment_item_txt, item.data?.name ?: ""
        )
    }

}
