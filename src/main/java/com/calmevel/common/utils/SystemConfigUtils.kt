package com.calmevel.common.utils

import com.calmevel.common.api.CommonApiService
import com.calmevel.common.bean.SysConfigBean
import com.google.gson.Gson
import com.vallario.network.request.ApiRequest

/**
 * The server's system config (/api/common/getSysConf). The last config fetched is kept in memory
 * and in MMKV, so [getSysConfigBean] answers from the previous run until a fetch succeeds.
 */
object SystemConfigUtils {

    private const val KEY_SYS_CONFIG = "sys_config_bean"

    private var cached: SysConfigBean? = null

    /** Same as [getSysConfigBean]; property form for Kotlin callers. */
    @get:JvmName("sysConfigBeanValue")
    val sysConfigBean: SysConfigBean?
        get() = getSysConfigBean()

    /** The config last fetched (this run, or stored by an earlier one), or null if none ever was. */
    @JvmStatic
    fun getSysConfigBean(): SysConfigBean? {
        // Memory first; MMKV and Gson are touched only until a config has been loaded or saved.
        cached?.let { return it }
        val json = try {
            MKUtils.getMK().getString(KEY_SYS_CONFIG, null)
        } catch (e: Exception) {
            null
        }
        // Nothing stored yet: cached stays null, so the next call looks in MMKV again.
        if (json.isNullOrEmpty()) return null
        // Stored JSON that fails to parse gives null, and the next call tries to parse it again.
        cached = try {
            Gson().fromJson(json, SysConfigBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return cached
    }

    /**
     * Fetches the config; on success stores it and calls [callback] with it on the main thread. If
     * the fetch fails, [callback] gets the stored config, when there is one.
     */
    @JvmStatic
    fun updateSysConfigFromServer(callback: (SysConfigBean) -> Unit) {
        ApiRequest.safeApiRequest<SysConfigBean> {
            showToast = false
            setApi {
                ApiRequest.getDefaultApiService(CommonApiService::class.java).getSysConfig()
            }
            // Saved before the callback, so the callback and later getSysConfigBean calls see the
            // same config.
            onSuccess { bean ->
                save(bean)
                callback(bean)
            }
            // With nothing stored, the callback is never called on failure.
            onFailed { _, _ ->
                getSysConfigBean()?.let(callback)
            }
        }
    }

    /**
     * Memory is updated first, so this run keeps the new config even if the MMKV write fails.
     */
    private fun save(bean: SysConfigBean) {
        cached = bean
        try {
            MKUtils.getMK().putString(KEY_SYS_CONFIG, Gson().toJson(bean))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
