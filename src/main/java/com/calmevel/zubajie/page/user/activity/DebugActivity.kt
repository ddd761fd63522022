package com.calmevel.zubajie.page.user.activity

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.calmevel.common.user.UserManager
import com.calmevel.httpmodule.HttpManager
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityDebugBinding

/**
 * The developer page reached from the (hidden) debug row of the settings: what this build is and
 * where it talks to — package, version, the API base address and the signed-in user.
 */
class DebugActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, DebugActivity::class.java))
        }
    }

    private val binding by lazy { ActivityDebugBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding = binding

    override fun initialize() {
        // One fact per line. The user line shows the id only while logged in, and "未登录" otherwise.
        binding.tvInfo.text = listOf(
            "包名：$packageName",
            "版本：${AppUtils.getAppVersionName()}",
            "接口地址：${HttpManager.baseUrl()}",
            "用户：${if (UserManager.isLogin()) UserManager.getUserId() else "未登录"}",
        ).joinToString("\n")
    }
}
