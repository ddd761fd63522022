/*
 * Collects key/value pairs for one tracking event and, on submit, stores it only if its type
 * passes a bitwise check against TrackSDK.logLevel. Setters return this so calls chain. Business
 * params are nested as one JSON string under the "param" key. The session id and timestamp are
 * added on an IO coroutine, and the whole map is then serialized into a TrackEntity, inserted
 * through TrackSDK.trackDao and followed by an upload trigger.
 */
package com.calmevel.track

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.track.enums.TrackPriority
import com.calmevel.track.enums.TrackType
import com.calmevel.track.room.TrackEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackBuilder {
    /**
     * Top-level fields of the stored JSON; a null value is replaced by an empty string.
     */
    private val params: HashMap<String, Any> = HashMap()
    private val businessParams: HashMap<String, Any> = HashMap()
    private var trackType: Int = TrackType.系统埋点.type
    private var trackPriority: Int = TrackPriority.中.priority

    fun addBusinessParams(key: String, value: Any?): TrackBuilder {
        businessParams[key] = value ?: ""
        return this
    }

    fun addParams(key: String, value: Any?): TrackBuilder {
        params[key] = value ?: ""
        return this
    }

    fun setTrackPriority(priority: TrackPriority): TrackBuilder {
        this.trackPriority = priority.priority
        return this
    }

    fun setTrackType(type: TrackType): TrackBuilder {
        this.trackType = type.type
        return this
    }

    /**
     * 提交数据，存入数据库，并检测是否触发上传
     */
    fun submit() {
        try {
            // 埋点类型与日志级别按位匹配
            if (trackType and TrackSDK.logLevel > 0) {
                LogUtils.dTag(TrackSDK.TAG, "当前埋点级别开关已打开，添加日志 trackType:$trackType")
                if (businessParams.size > 0) {
                    val businessParamJson = GsonUtils.toJson(businessParams)
                    params["param"] = businessParamJson
                }
                TrackSDK.scope.launch(Dispatchers.IO) {
                    try {
                        addParams("sessionId", TrackSDK.sessionId)
                        // The timestamp is taken when the coroutine runs, not when submit was
                        // called.
                        addParams("bhvTimestamp", System.currentTimeMillis())
                        val trackEntity = TrackEntity(
                            trackType = trackType,
                            trackPriority = trackPriority,
                            jsonData = GsonUtils.toJson(params)
                        )
                        // With no DAO yet the insert is skipped, but the upload is still
                        // triggered.
                        TrackSDK.trackDao?.insertData(trackEntity)
                        TrackSDK.triggerUpload()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            } else {
                LogUtils.dTag(TrackSDK.TAG, "当前埋点级别开关已关闭，跳过 trackType:$trackType")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
