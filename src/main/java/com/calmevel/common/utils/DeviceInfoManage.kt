package com.calmevel.common.utils

/**
 * Device-level state that outlives a login: whether the user accepted the privacy agreement,
 * stored in MMKV.
 */
object DeviceInfoManage {

    private const val KEY_AGREE_PRIVACY = "device_agree_privacy"

    @JvmStatic
    fun isAgreePrivacy(): Boolean = MKUtils.getMK().getBoolean(KEY_AGREE_PRIVACY, false)

    @JvmStatic
    fun setAgreePrivacy(agree: Boolean) {
        MKUtils.getMK().putBoolean(KEY_AGREE_PRIVACY, agree)
    }
}
