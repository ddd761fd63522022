package com.calmevel.permission

import android.Manifest
import android.app.Activity
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import permissionrequest.PermissionRequester
import popup.PopupFactory

object RxPermissionUtils {
    private var isNever = false

    /**
     * Only a non-null activity is used. A null one returns without invoking the callback.
     */
    fun requestPermission(activity: Activity?, type: PermissionType, callback: (Boolean) -> Unit, allowNeverDialog: Boolean = true) {
        if (activity == null) {
            return
        }
        // isNever lives on the shared object, so it is reset on each request. Otherwise a denial
        // from an earlier call would stop this call's delayed dialog.
        isNever = false
        val dialog = PermissionFullScreenDialog(activity, type)
        // From Android 13 the system denies the legacy storage permissions without asking, and
        // pictures are picked and saved there without them, so they are left out of the request.
        val permissions = type.permissions.filter {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                (it != Manifest.permission.WRITE_EXTERNAL_STORAGE && it != Manifest.permission.READ_EXTERNAL_STORAGE)
        }.toTypedArray()
        // When PermissionUtils.isGranted reports true for all of the type's permissions, the
        // callback gets true at once and no dialog or request is made.
        if (PermissionUtils.isGranted(*permissions)) {
            callback(true)
        } else {
            // The dialog is posted after 300 ms and shown only if no result has set isNever by
            // then.
            ThreadUtils.runOnUiThreadDelayed({
                if (!isNever) dialog.showDialog()
            }, 300)

            PermissionRequester(activity)
                .request(*permissions).subscribe { aBoolean ->
                    if (aBoolean) {
                        isNever = true
                        dialog.dismiss()
                        callback(true)
                    } else {
                        // Set before dismissing, so a delayed show that has not run yet is
                        // skipped.
                        isNever = true

                        dialog.dismiss()
                        if (allowNeverDialog) {
                            // The confirm button opens the app's settings. Cancel does nothing.
                            PopupFactory.Builder(activity).dismissOnTouchOutside(true).asConfirm(
                                "温馨提示",
                                type.refuseMsg,
                                "取消",
                                "确定",
                                {
                                    PermissionUtils.launchAppDetailsSettings()
                                },
                                { },
                                false
                            )
                                .show()
                        }

                        // The callback gets false after the popup is shown, not after the user
                        // answers it.
                        callback(false)
                    }
                }

        }
    }

    /**
     * 权限处理
     */
    enum class PermissionType(var type: Int, var refuseMsg: String, var permissions: List<String>) {

        /**
         * refuseMsg is the text of the popup shown after a denial, so it should name the
         * permissions in the list.
         */
        手机状态(1, "你需要在“权限管理”中，允许“获取手机信息”权限，否则无法继续。", listOf(Manifest.permission.READ_PHONE_STATE)),
        读写存储(2, "你需要在“权限管理”中，允许“读写手机存储”权限，否则无法继续。", listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)),
        相机和存储(3, "你需要在“权限管理”中，允许“相机”权限，否则无法继续。", listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)),
        语音(4, "你需要在“权限管理”中，允许“录音”权限，否则无法继续。", listOf(Manifest.permission.RECORD_AUDIO)),
        海马云(5, "你需要在“权限管理”中，允许“手机信息和手机存储”权限，否则无法继续。", listOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)),
        录制视频(6, "你需要在“权限管理”中，允许“录音”和“相机“权限，否则无法继续。", listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)),
        相机(7, "你需要在“权限管理”中，允许“相机“权限，否则无法继续。", listOf(Manifest.permission.CAMERA)),
    }
}
