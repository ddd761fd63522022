/*
 * Works out the distribution channel once and caches it. initChannel keeps the first non-empty
 * value from three sources, in order: the channel that Walle reads from the package, then a user
 * value stored under "appCustomChannel", then the built-in default. If initChannel has not run,
 * getChannel falls back to the default.
 */
package com.calmevel.common.utils

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.SPUtils

import com.meituan.android.walle.WalleChannelReader as ChannelReader

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.JvmStatic

object ChannelUtils {

    /**
     * Stays empty until initChannel sets it. The atomic reference lets other threads see the
     * stored value.
     */
    private val chanel = AtomicReference<String>()
    @JvmStatic
    fun getChannel(): String {
        if (!TextUtils.isEmpty(chanel.get())){
            return chanel.get()
        }
        return getCurrentDefaultChannel()
    }
    @JvmStatic
    fun initChannel(context: Context){
        try {
            //1.读取包内channel
            var channel: String? = ""
            channel = readPackageChannel(context)
            if (!TextUtils.isEmpty(channel)){
                chanel.set(channel)
                return
            }

            //2.读取自定义channel
            channel = readCustomChannel()
            if (!TextUtils.isEmpty(channel)){
                chanel.set(channel)
                return
            }
            //3.读取defChannel
            channel = getCurrentDefaultChannel()
            if (!TextUtils.isEmpty(channel)){
                chanel.set(channel)
                return
            }
            //4.设置为最原始的默认渠道
            chanel.set(getCurrentDefaultChannel())
        }catch (ignore: Exception){
            ignore.printStackTrace()
            //4.设置为最原始的默认渠道
            chanel.set(getCurrentDefaultChannel())
        }
    }

    private fun readPackageChannel(context: Context): String {
        return try {
            // A read failure or a null channel both become "", so the next source is tried.
            ChannelReader.getChannel(context).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    //设置用户自定义channel
    fun setCustomChannel(newChannel:String?){
        // Only writes the stored value. The cached channel changes on the next initChannel call.
        SPUtils.getInstance().put("appCustomChannel",newChannel)
    }
    //读取用户自定义channel
    private fun readCustomChannel(): String {
        return try {
            // A null result throws at !! and the catch turns it into "".
            SPUtils.getInstance().getString("appCustomChannel")!!
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun getCurrentDefaultChannel(): String {
        return "zhzxweb"
    }
}
