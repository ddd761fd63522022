/*
 * Buffers user-behavior traces as a JSON array in shared preferences and uploads the stored batch
 * through CommonRepo. addRecycleViewListener wires a TraceHelper so that each fully visible list
 * item becomes an expose trace via addTrace. onFront starts a timer that posts the batch every 10
 * seconds. onBack stops that timer and posts once immediately. addTrace drops a repeat of a stored
 * trace that comes within EXPOSE_MIN_GAP of its last copy.
 */
package com.calmevel.zubajie.trace

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.zubajie.page.common.crepo.CommonRepo
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.trace.bean.TraceBean
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.vallario.expand.safetyExecute
import java.util.Timer
import java.util.TimerTask

object TraceManager {
    val SP_TRACE = "SP_TRACE"
    /**
     * The gap is measured in milliseconds.
     */
    val EXPOSE_MIN_GAP = 5000L//曝光时间至少间隔

    private val commonRepo by lazy { CommonRepo() }
    private var time: Timer? = null

    // The timer's upload and the UI's addTrace both read and rewrite the one stored batch, so they
    // take turns: a trace added meanwhile is neither overwritten nor cleared unsent.
    @Synchronized
    private fun postToServer() {
        val listStr = SPStaticUtils.getString(SP_TRACE)
        if (listStr.isNotEmpty()) {
            // The stored string is cleared only after recommendBehaviorBatch returns. If parsing
            // or the call throws, the put is skipped and the batch stays for the next attempt.
            safetyExecute {
                val datas = GsonUtils.fromJson(listStr, JsonArray::class.java)
                commonRepo.recommendBehaviorBatch(datas)
                SPStaticUtils.put(SP_TRACE, "")
            }
        }
    }

    /**
     * The handler maps an adapter position to its item, and positions mapped to null produce no
     * trace. The helper is returned so the caller can trigger dealScrollEventDelayed.
     */
    fun addRecycleViewListener(
        recyclerView: RecyclerView,
        handler: (position: Int) -> GameAccountBean?
    ): TraceHelper {
        val traceHelper = TraceHelper()
        traceHelper.setOnScrollStatusListener(recyclerView, object : TraceHelper.OnScrollStatusListener {
                override fun onSelectEnterPosition(position: Int) {
                    val item = handler.invoke(position)
                    if (item != null) addTrace(
                        TraceBean(
                            item.id,
                            TraceType.曝光.bhvType,
                            "",
                            item.trace,
                            System.currentTimeMillis()
                        )
                    )
                }

                override fun onSelectExitPosition(position: Int) {

                }
            })
        return traceHelper
    }

    fun onBack() {
        // Stops the periodic upload, then flushes whatever is stored on the calling thread.
        time?.cancel()
        postToServer()
    }

    fun onFront() {
        // Cancelling first keeps repeated onFront calls from leaving several timers uploading at
        // once.
        time?.cancel()

        time = Timer().apply {
            // The first run comes after 10 s and then repeats every 10 s on the Timer's own
            // background thread.
            schedule(object : TimerTask() {
                override fun run() {
                    postToServer()
                }
            }, 1000 * 10, 1000 * 10)
        }
    }

    @Synchronized
    fun addTrace(trace: TraceBean) {
        safetyExecute {
            val listStr = SPStaticUtils.getString(SP_TRACE, "")
            if (listStr.isEmpty()) {
                val arr = ArrayList<TraceBean>()
                arr.add(trace)
                SPStaticUtils.put(SP_TRACE, GsonUtils.toJson(arr))
            } else {
                val listData: ArrayList<TraceBean> =
                    GsonUtils.fromJson(listStr, object : TypeToken<ArrayList<TraceBean>>() {}.type)

                //判断列表是否存在改点击曝光
                if (listData.contains(trace)) {
                    //存在且时间大于曝光设置的至少时间，加入缓存
                    if (System.currentTimeMillis() - (listData.findLast { it == trace }?.createTime ?: 0L) > EXPOSE_MIN_GAP) {
                        listData.add(trace)
                    }
                } else {
                    //不存在，加入缓存
                    listData.add(trace)
                }
                // The whole list is re-serialized on each add and keeps growing until postToServer
                // clears it.
                SPStaticUtils.put(SP_TRACE, GsonUtils.toJson(listData))
            }
        }
    }

    /**
     * bhvType is the string sent as the behavior type. Only 曝光 is used in this file.
     */
    enum class TraceType(var bhvType: String){
        曝光("expose"),
        点击("click"),
        收藏("collect"),
        加购("cart"),
        购买("buy"),
        不喜欢("dislike")
    }
}
