/*
 * Uploads stored tracking records to the server in batches, running on the IO dispatcher. A shared
 * atomic flag on TrackSDK lets only one upload run at a time. Each batch is read from the DAO,
 * parsed into JSON objects and posted. On success its rows are deleted by id, and the next batch
 * follows by calling the method again.
 */
package com.calmevel.track.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.track.TrackSDK
import com.calmevel.track.api.TrackApiService
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class UploadUtils {
    companion object {
        suspend fun uploadData(): Boolean {
            return withContext(Dispatchers.IO) {
                // Checking and claiming the flag is one atomic step, so a second caller gets false
                // at once instead of waiting.
                if (!TrackSDK.isReporting.compareAndSet(false, true)) {
                    return@withContext false
                }
                try {
                    val trackApi = ApiRequest.getApiService("ZHW_HOST", TrackApiService::class.java)
                    val trackDao = TrackSDK.trackDao
                    val localData = trackDao?.getTrackByPriorityLimit()
                    val localSize = localData?.size ?: 0
                    // A missing DAO or an empty batch counts as success.
                    if (localSize <= 0) {
                        return@withContext true
                    }
                    val jsonArray = ArrayList<JSONObject>()
                    val idList = ArrayList<Long>()
                    localData?.forEach {
                        try {
                            // A null jsonData becomes an empty string, which does not parse. Rows
                            // that fail to parse are skipped and their ids are not collected, so
                            // they are never deleted.
                            val element = JSONObject(it.jsonData ?: "")
                            jsonArray.add(element)
                            idList.add(it.id)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    val result = ApiRequest.apiRequestAwait {
                        val requestBody = RequestBody.create(null, jsonArray.toString())
                        trackApi.userBehaviorBatch(requestBody)
                    }
                    if (result?.isSucceed() == true) {
                        LogUtils.e("TrackSDK", "上报${idList.size}条埋点数据:${GsonUtils.toJson(jsonArray)}")
                        trackDao?.deleteDataByIds(idList)
                        val logDao = trackDao?.getAllLog()
                        val logSize = logDao?.size ?: 0
                        // Records are still pending: upload the next batch after a short pause.
                        // Only when this batch removed rows: rows whose JSON does not parse stay
                        // stored, and uploading them again would loop for ever.
                        if (logSize > 0 && idList.isNotEmpty()) {
                            delay(300)
                            // The flag must be cleared first, or the nested call's compareAndSet
                            // would fail and return false at once. Its result is ignored, so this
                            // call still returns true.
                            TrackSDK.isReporting.set(false)
                            uploadData()
                        }
                        return@withContext true
                    } else return@withContext false

                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext false
                } finally {
                    // Runs on every exit, including the early returns and caught exceptions, so
                    // the flag never stays set.
                    TrackSDK.isReporting.set(false)
                }
            }
        }
    }

}
