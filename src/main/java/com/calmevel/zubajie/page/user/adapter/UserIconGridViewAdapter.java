/*
 * Shows a grid of avatar strings, each passed to an AvatarImageView, and shows the selection mark
 * only on the item equal to selectedAvatar; Objects.equals means a null selection marks only null
 * items. Assigning selectedAvatar changes nothing on screen until the rows are bound again.
 */
package com.calmevel.zubajie.page.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ddxf.c.zhzx.R;
import com.calmevel.zubajie.page.common.widget.AvatarImageView;

import java.util.Objects;

/**
 * 头像选择列表
 */
public class UserIconGridViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String selectedAvatar;

    @Override
    public void convert(BaseViewHolder helper, String item) {
        AvatarImageView ivUserIcon = helper.getView(R.id.ivUserIcon);
        ivUserIcon.setAvatar(item);
        helper.setVisible(R.id.img_avatar_select, Objects.equals(selectedAvatar, item));
    }

    protected UserIconGridViewAdapter() {
        super(R.layout.item_user_icon);
    }
}
