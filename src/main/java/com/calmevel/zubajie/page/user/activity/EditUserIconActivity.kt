/*
 * Lets the signed-in user change the avatar and nickname stored in UserManager.loginBean. Tapping
 * the avatar offers camera or album, each behind a permission request. The chosen picture is
 * cropped and uploaded through UserCenterViewModel, and the returned URL is kept in userIcon.
 * Submitting sends only the fields that differ from loginBean, and a successful edit response
 * writes both values back into loginBean, saves it and closes the screen. initialize must build
 * the view model and launchers before initUi and initVm, since both use them.
 */
package com.calmevel.zubajie.page.user.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.user.UserManager
import com.calmevel.permission.RxPermissionUtils
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityEditHeaderBinding
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import com.calmevel.zubajie.page.user.widget.BottomSelectDialog
import com.google.gson.JsonObject
import com.vallario.result.api.CropPictureFileLauncher
import com.vallario.result.api.SinglePhotoUriLauncher
import com.vallario.result.api.TakePictureUriLauncher
import java.io.File

class EditUserIconActivity : BaseActivity() {
    private val binding: ActivityEditHeaderBinding by lazy { ActivityEditHeaderBinding.inflate(layoutInflater) }
    /**
     * Avatar URL to submit. It starts as the stored icon and is replaced by each successful
     * upload, so an unchanged avatar is not resent.
     */
    var userIcon = ""
    private lateinit var mUserViewModel: UserCenterViewModel

    private lateinit var cameraLauncher: TakePictureUriLauncher
    private lateinit var photoLauncher: SinglePhotoUriLauncher
    private lateinit var cropLauncher: CropPictureFileLauncher

    private fun initUi() {
        // Validation failures are thrown as exceptions carrying the toast text, and the catch
        // below shows any non-empty message.
        binding.submitBtn.setOnEnableClickEvent {
            try {
                val mNickName = binding.etUserName.text.toString().trim()
                if (mNickName.isEmpty()) {
                    throw Exception("请输入用户昵称")
                }
                val currentUser = UserManager.loginBean
                if (currentUser == null) {
                    finish()
                    // The empty message means the catch shows no toast once the screen is closing.
                    throw Exception("")
                }
                val jsonObject = JsonObject()
                // Only changed, non-empty fields go into the request. For example, the same icon
                // with a new nickname yields a body holding nickName alone, and if nothing changed
                // the screen just closes without a request.
                if (currentUser.icon != userIcon && userIcon.isNotEmpty()) {
                    jsonObject.addProperty("userIcon", userIcon)
                }
                if (currentUser.nickName != mNickName && mNickName.isNotEmpty()) {
                    jsonObject.addProperty("nickName", mNickName)
                }
                if (jsonObject.size() > 0) {
                    mUserViewModel.editUserProfile(jsonObject)
                } else {
                    finish()
                }
            } catch (e: Exception) {
                if (!TextUtils.isEmpty(e.message)) {
                    ToastUtils.showShort(e.message.orEmpty())
                }
            }
        }

        UserManager.loginBean?.let { info ->
            userIcon = info.icon
            binding.etUserName.setText(info.nickName)
            binding.ivUserIcon.load(info.icon)
        }

        binding.ivUserIcon.setOnClickListener {
            BottomSelectDialog(
                "拍照",
                "相册",
                object : BottomSelectDialog.OnParamClick {
                    override fun onParam1Click() {
                        RxPermissionUtils.requestPermission(
                            this@EditUserIconActivity,
                            RxPermissionUtils.PermissionType.相机,
                            { result -> if (result) takeCamera() }
                        )
                    }

                    override fun onParam2Click() {
                        RxPermissionUtils.requestPermission(
                            this@EditUserIconActivity,
                            RxPermissionUtils.PermissionType.读写存储,
                            { result -> if (result) selectPhoto() }
                        )
                    }
                }).show(supportFragmentManager, BottomSelectDialog::class.java.name)
        }

        // Unlocks the nickname field for editing with the cursor at the end of the text. Tapping
        // rlContent below locks it again and shows the edit button.
        binding.imgEditUserName.setOnClickListener {
            binding.etUserName.isEnabled = true
            binding.etUserName.setSelection(binding.etUserName.text.length)
            binding.etUserName.requestFocus()
            binding.imgEditUserName.visibility = View.GONE
            KeyboardUtils.showSoftInput(binding.imgEditUserName)
        }

        binding.rlContent.setOnClickListener {
            binding.etUserName.isEnabled = false
            binding.etUserName.clearFocus()
            binding.imgEditUserName.visibility = View.VISIBLE
        }
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun initialize() {
        mUserViewModel = ViewModelProvider(this)[UserCenterViewModel::class.java]

        cameraLauncher = TakePictureUriLauncher(this)
        photoLauncher = SinglePhotoUriLauncher(this)
        cropLauncher = CropPictureFileLauncher(this)

        initUi()
        initVm()
    }

    private fun initVm() {
        // A null URL is ignored, so the previous userIcon and picture stay in place.
        mUserViewModel.mUploadImageLD.observe(this) { url ->
            url ?: return@observe
            userIcon = url
            binding.ivUserIcon.load(url)
        }

        // Only a successful response updates the saved login info, and a failed or null one keeps
        // the screen open.
        mUserViewModel.mEditUserProfileLD.observe(this) { response ->
            if (response == null || !response.isSuccess) {
                return@observe
            }
            // The nickname is read from the field again here rather than taken from the submitted
            // request.
            UserManager.loginBean?.apply {
                nickName = binding.etUserName.text.toString()
                icon = userIcon
                UserManager.saveLoginBean(this)
            }
            finish()
        }
    }

    private fun takeCamera() {
        // Crop output size in pixels, taken from the dp_128 dimension resource.
        val iconSize = resources.getDimension(R.dimen.dp_128).toInt()
        // Chain: camera capture, then a crop to iconSize, then uploadFile with the cropped file's
        // path.
        cameraLauncher.launch2camera({
            cropLauncher.launchCrop(
                it!!,
                iconSize
            ) { file -> uploadFile(file) }
        }, false)
    }

    private fun selectPhoto() {
        val iconSize = resources.getDimension(R.dimen.dp_128).toInt()
        // Same crop-and-upload chain as takeCamera, starting from a single album pick.
        photoLauncher.launch2photo({
            cropLauncher.launchCrop(
                it!!,
                iconSize
            ) { file -> uploadFile(file) }
        }, true)
    }

    /**
     * Turns a cropped file path into an upload request. A null or empty path, or any exception
     * while building the request, shows the retry toast instead.
     */
    fun uploadFile(filePath: String?) {
        try {
            if (filePath == null || TextUtils.isEmpty(filePath)) {
                ToastUtils.showShort("获取文件失败，请稍后重试")
                return
            }

            val file = File(filePath)
            mUserViewModel.uploadImage(0, file)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("获取文件失败，请稍后重试")
        }
    }

    override fun customQQLoginListener(): Boolean {
        return true
    }
}
