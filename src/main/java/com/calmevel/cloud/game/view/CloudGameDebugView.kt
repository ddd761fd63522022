/*
 * Debug panel whose buttons drive the hosting activity through its messageManage: deleting,
 * updating and querying the database, and launching or exiting the game. Each click casts the
 * view's context to BaseCloudGameActivity, so a click throws ClassCastException if the view sits
 * in any other context. The update button first downloads SQL text with OkHttp, then forwards the
 * body as an UPDATE_DATA_BASE message.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.cloud.game.base.BaseCloudGameActivity
import com.calmevel.cloud.game.databinding.LibCloudGameViewCloudGameDebugBinding
import com.calmevel.cloud.game.enums.MessageTypeEnum
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class CloudGameDebugView : FrameLayout {
    /**
     * Inflated without a parent, so the constructor attaches the root with addView.
     */
    private val viewBind = LibCloudGameViewCloudGameDebugBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        addView(viewBind.root)
        initView()
    }

    private fun initView() {
        viewBind.deleteBtn.setOnClickListener {
            (context as BaseCloudGameActivity).messageManage.sendMessage(MessageTypeEnum.DELETE_DATA_BASE, "")
        }
        viewBind.updateBtn.setOnClickListener {
            try {
                val client = OkHttpClient()
                val request = Request.Builder()
                    .url("https://static.example/middleWare/test/sql.txt")
                    .build()
                // enqueue runs the call on OkHttp's background threads, so the message below is
                // sent off the main thread; a null body is forwarded as an empty string.
                client.newCall(request).enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        val sql = response.body?.string() ?: ""
                        Log.i("===>>>", "读取更新sql成功:${sql}")
                        (context as BaseCloudGameActivity).messageManage.sendMessage(MessageTypeEnum.UPDATE_DATA_BASE, sql)
                    }

                    // A network failure is only logged, and no message reaches the activity.
                    override fun onFailure(call: Call, e: IOException) {
                        Log.i("===>>>", "读取更新sql失败:${e}")
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewBind.launchGame.setOnClickListener {
            (context as BaseCloudGameActivity).messageManage.sendMessage(MessageTypeEnum.LAUNCH_GAME,"")
        }
        viewBind.exitGame.setOnClickListener {
            (context as BaseCloudGameActivity).messageManage.sendMessage(MessageTypeEnum.EXIT_GAME,"")
        }
        viewBind.queryAllData.setOnClickListener {
            (context as BaseCloudGameActivity).messageManage.sendMessage(MessageTypeEnum.QUERY_DATA_BASE,"")
        }
    }
}
