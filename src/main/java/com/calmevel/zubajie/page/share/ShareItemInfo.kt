/*
 * Each constant pairs a label with a drawable id; ShareDialogFragment switches on the constant and
 * reports its name in behavior events.
 */
package com.calmevel.zubajie.page.share

import com.ddxf.c.zhzx.R

enum class ShareItemInfo(val title: String, val icon: Int) {
    IMAGE("生成海报", R.drawable.icon_v3_share_image),
    WECHAT("微信好友", R.drawable.icon_v3_wechat),
    MOMENTS("朋友圈", R.drawable.icon_v3_moments),
    QQ("QQ好友", R.drawable.icon_v3_qq),
    QZONE("QQ空间", R.drawable.icon_v3_qzone),
    LINK("复制链接", R.drawable.icon_v3_link),
    DOWNLOAD("保存本地", R.drawable.icon_v3_download_image),
}
