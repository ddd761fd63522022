/*
 * Holds distinct integer request codes from 0x11 to 0x18 that tell apart results from camera,
 * crop, gallery, invite, usage-permission and other requests. Any new code must not reuse one of
 * these values.
 */
package com.calmevel.zubajie.page.user.bean;

public interface Code {

    int REQUEST_COMMENT_PUBLISH_CODE    = 0x11;

    /**
     * 打开系统相机
     */
    int REQUEST_SYSTEM_CAMERA           = 0x12;

    /**
     * 系统裁剪
     */
    int REQUEST_SYSTEM_CROP             = 0x13;

    /**
     * 打开系统相册
     */
    int REQUEST_SYSTEM_GALLERY          = 0x14;

    /**
     * 邀请码
     */
    int REQUEST_USER_INVITE             = 0x15;

    /**
     * 使用权限返回code
     */
    int USAGE_STATS_CODE                = 0x16;

    int REQUEST_USER_COMMENT            = 0x17;

    int REQUEST_USER_VIDEO              = 0x18;
}
