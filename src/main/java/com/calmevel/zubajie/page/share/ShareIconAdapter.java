/*
 * Binds share entries to itemview_share_icon rows, setting each row's title and icon and forcing
 * its content view to the pixel width of the adapter's ViewType. Each ViewType turns its dp width
 * into pixels once, when the enum is first loaded, so every row of one adapter gets the same
 * width.
 */
package com.calmevel.zubajie.page.share;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddxf.c.zhzx.R;

import java.util.List;

public class ShareIconAdapter extends BaseQuickAdapter<ShareItemInfo, BaseViewHolder> {

    public ViewType viewType;

    public ShareIconAdapter(@Nullable List<ShareItemInfo> data, ViewType type) {
        super(R.layout.itemview_share_icon, data);
        this.viewType = type;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShareItemInfo item) {
        helper.getView(R.id.content_view).getLayoutParams().width = viewType.width;
        helper.setText(R.id.tv_title, item.getTitle())
                .setImageResource(R.id.img_icon, item.getIcon());

    }

    public enum ViewType {

        NORMAL(81), PIC(72);

        ViewType(int width) {
            this.width = SizeUtils.dp2px(width);
        }

        public int width;
    }
}
