/*
 * Shows a full-screen explanation of why a permission is requested, before the request itself.
 * onCreate fills one or two title and description slots in the bound layout, chosen by the
 * PermissionType given to the constructor. showDialog wraps this view with PopupFactory and shows
 * it with no animation. Back presses and outside taps do not dismiss it.
 */
package com.calmevel.permission

import popup.PopupFactory
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.calmevel.permission.RxPermissionUtils.PermissionType
import com.calmevel.permission.databinding.LibPermissionDialogPermissionFullScreenBinding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView

@SuppressLint("ViewConstructor")
class PermissionFullScreenDialog(context: Context,var type: PermissionType) :
    FullScreenPopupView(context) {

    companion object {
        var TAG = "PermissionFullScreenDialog"
    }

    /**
     * Bound lazily on first use in onCreate, against popupImplView rather than the whole popup.
     */
    private val viewBinding by lazy { LibPermissionDialogPermissionFullScreenBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        // Types that need one permission fill only item 1. Types that need two also make item 2
        // visible. Types not listed keep the layout's own texts.
        when(type){
            PermissionType.相机 -> {
                viewBinding.tvTitle1.text = "相机权限申请说明"
                viewBinding.tvDesc1.text = "为了使用拍摄功能上传头像/图片/视频，需要申请相机权限。"
            }

            PermissionType.手机状态 -> {
                viewBinding.tvTitle1.text = "手机/电话权限申请说明"
                viewBinding.tvDesc1.text = "校验IMEI码，为保证您安全使用APP，防止信息被盗用。"
            }
            PermissionType.读写存储 -> {
                viewBinding.tvTitle1.text = "存储权限申请说明"
                viewBinding.tvDesc1.text = "您下载/上传文件、图片，或者从相册上传头像时，需要您授权存储权限。"
            }
            PermissionType.相机和存储->{
                // storage already granted: only the camera explanation is shown
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    viewBinding.rlItem1.visibility = View.GONE
                }else{
                    viewBinding.rlItem1.visibility = View.VISIBLE
                    viewBinding.tvTitle1.text = "存储权限申请说明"
                    viewBinding.tvDesc1.text = "您下载/上传文件、图片，或者从相册上传头像时，需要您授权存储权限。"
                }
                // Item 2 always holds the camera text, whether or not storage is granted.
                viewBinding.rlItem2.visibility = View.VISIBLE
                viewBinding.tvTitle2.text = "相机权限申请说明"
                viewBinding.tvDesc2.text = "为了使用拍摄功能上传头像，需要申请相机权限。"
            }
            // Device information goes in item 1 and storage in item 2.
            PermissionType.海马云->{
                viewBinding.tvTitle1.text = "获取设备信息权限申请说明"
                viewBinding.tvDesc1.text = "为保证您安全的使用App，防止信息被盗用，需要申请获取设备信息权限。"

                viewBinding.rlItem2.visibility = View.VISIBLE
                viewBinding.tvTitle2.text = "存储权限申请说明"
                viewBinding.tvDesc2.text = "您下载/上传文件、图片，或者从相册上传头像时，需要您授权存储权限。"
            }
            PermissionType.语音 -> {
                viewBinding.tvTitle1.text = "麦克风权限申请说明"
                viewBinding.tvDesc1.text = "获取麦克风权限，支持客服聊天时发送语音消息。"
            }
            // Microphone goes in item 1 and camera in item 2.
            PermissionType.录制视频 -> {
                viewBinding.tvTitle1.text = "麦克风权限申请说明"
                viewBinding.tvDesc1.text = "获取麦克风权限，支持视频录制声音。"

                viewBinding.rlItem2.visibility = View.VISIBLE
                viewBinding.tvTitle2.text = "相机权限申请说明"
                viewBinding.tvDesc2.text = "为了使用拍摄功能上传头像/图片/视频，需要申请相机权限。"
            }
            else -> {}
        }
    }

    /**
     * The builder settings apply only to this call; the dialog's content depends on the type set
     * before it is created.
     */
    fun showDialog(){
        PopupFactory.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(this)
            .show()
    }

    /**
     * The layout from PermissionLayouts must contain the views that viewBinding binds, or bind
     * fails.
     */
    override fun getImplLayoutId(): Int {
        return PermissionLayouts.permissionFullScreen
    }

}
