package com.calmevel.zubajie.page.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.calmevel.common.user.UserManager
import com.calmevel.httpmodule.HttpManager

/**
 * The developer page reached from the (hidden) debug row of the settings: what this build is and
 * where it talks to — package, version, the API base address and the signed-in user.
 */
class DebugActivity : AppCompatActivity() {

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, DebugActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val info = TextView(this).apply {
            text = listOf(
                "包名：$packageName",
                "版本：${AppUtils.getAppVersionName()}",
                "接口地址：${HttpManager.baseUrl()}",
                "用户：${if (UserManager.isLogin()) UserManager.getUserId() else "未登录"}",
            ).joinToString("\n")
        }
        setContentView(ScrollView(this).apply { addView(info) })
    }
}
