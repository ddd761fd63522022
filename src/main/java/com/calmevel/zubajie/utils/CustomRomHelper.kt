/*
 * Builds a readable name and version for the vendor Android skin on the device, choosing a
 * per-brand reader from Build.BRAND. Each reader looks up system properties through getProp, which
 * calls android.os.SystemProperties.get by reflection. A reader returns an empty string when its
 * properties are missing or the lookup throws. getCustomRomInfo keeps the first non-empty result
 * in currentInfo and reports "unknown" when no reader produced text.
 */
package com.calmevel.zubajie.utils

import android.os.Build
import android.text.TextUtils
import java.util.Locale

/**
 * 自定义rom 版本
 */
object CustomRomHelper {
    /**
     * Starts empty, so the first getCustomRomInfo call does the lookup. An empty result is stored
     * too but does not count as cached, so brands with no match repeat the lookup on every call.
     */
    private var currentInfo: String? = ""
    /**
     * Checks in this order: HarmonyOS, only when BuildEx reports the Harmony brand and the
     * platform version property is set; then MagicUI; then the bare EMUI property value with no
     * prefix.
     */
    private fun getHonor(): String {
        try {
            val optimizeSdkVersion =
                getProp("hw_sc.build.platform.version")

            if (isHarmonyOs() && !TextUtils.isEmpty(optimizeSdkVersion)) {
                return "HarmonyOS $optimizeSdkVersion"
            }

            val magicVersion = getProp("ro.build.version.magic");
            if (!TextUtils.isEmpty(magicVersion)) {
                return "MagicUI $magicVersion"
            }
            val emuiVersion = getProp("ro.build.version.emui");
            return if (!TextUtils.isEmpty(emuiVersion)) {
                emuiVersion.toString()
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Same order as getHonor without the MagicUI step: HarmonyOS with its platform version first,
     * otherwise the raw EMUI property, otherwise empty.
     */
    private fun getHuawei(): String {
        try {
            val optimizeSdkVersion = getProp("hw_sc.build.platform.version")

            if (isHarmonyOs() && !TextUtils.isEmpty(optimizeSdkVersion)) {
                return "HarmonyOS $optimizeSdkVersion"
            }

            val emuiVersion = getProp("ro.build.version.emui");
            return if (!TextUtils.isEmpty(emuiVersion)) {
                emuiVersion.toString()
            } else ""

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }


    }

    private fun getMeiZu(): String {
        try {
            // The display id gets a "Flyme " prefix, and an empty or missing id gives an empty
            // string.
            val meiZuVersion = getProp("ro.build.display.id");
            return if (!TextUtils.isEmpty(meiZuVersion)) {
                "Flyme $meiZuVersion"
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    private fun getOnePlus(): String {
        try {
            val onePlusVersion = getProp("ro.rom.version");
            return if (!TextUtils.isEmpty(onePlusVersion)) {
                "HydrogenOS $onePlusVersion"
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    private fun getOppo(): String {
        try {
            // Serves both the oppo and realme brands and puts "ColorOS " in front of the opporom
            // property.
            val realmeVersion = getProp("ro.build.version.opporom");
            return if (!TextUtils.isEmpty(realmeVersion)) {
                "ColorOS $realmeVersion"
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }


    /**
     * 获取属性
     *
     * @param property
     * @return
     */
    private fun getProp(property: String): String? {
        // Returns null when reflection fails or the invoked method yields a non-String. Callers
        // use TextUtils.isEmpty, so null and an empty value both count as missing.
        var rtn: String? = null
        var o: Any? = null
        try {
            val clz = Class.forName("android.os.SystemProperties")
            val mth = clz.getMethod("get", *arrayOf<Class<*>>(String::class.java))
            // The receiver is null because SystemProperties.get is static.
            o = mth.invoke(null, property)//调用get(property)
            rtn = if (o is String?) o else null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rtn


    }

    private fun getVivo(): String {
        try {
            val ftVersion = getProp("ro.vivo.os.version");
            return if (!TextUtils.isEmpty(ftVersion)) {
                "Funtouch $ftVersion"
            } else ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    private fun getXiaomi(): String {
        try {
            // The HyperOS incremental version takes priority and is joined to "Hyper" with no
            // space.
            val hyperVersion = getProp("ro.mi.os.version.incremental");
            if (!TextUtils.isEmpty(hyperVersion)) {
                return "Hyper$hyperVersion"
            }

            //ro.miui.ui.version.name 名称
            val miUiName = getProp("ro.miui.ui.version.name");
            val miUiCode = getProp("ro.build.version.incremental");

            // Otherwise both the MIUI name and the incremental build must be present, giving "MIUI
            // <name> <build>". If either one is missing the result is empty.
            return if (!TextUtils.isEmpty(miUiName) && !TextUtils.isEmpty(miUiCode)) "MIUI $miUiName $miUiCode" else ""


        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * 是否是鸿蒙系统
     */
    private fun isHarmonyOs(): Boolean {
        try {
            // Calls getOsBrand on Huawei's BuildEx class by reflection. Any Throwable, including
            // the class being absent on other devices, gives false. The brand comparison ignores
            // case.
            val buildExClass = Class.forName("com.huawei.system.BuildEx");
            val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)?.toString() ?: ""
            return "Harmony".equals(osBrand, true)
        } catch (e: Throwable) {
            return false
        }
    }

    fun getCustomRomInfo(): String {
        if (!TextUtils.isEmpty(currentInfo)) {
            return currentInfo ?: "unknown"
        }
        // The brand is lower-cased with Locale.ROOT so matching does not depend on the device
        // language. redmi shares the Xiaomi reader, realme shares the Oppo reader, and any other
        // brand gives an empty string.
        currentInfo = when (Build.BRAND.lowercase(Locale.ROOT)) {
            "huawei" -> getHuawei()
            "honor" -> getHonor()
            "xiaomi" -> getXiaomi()
            "redmi" -> getXiaomi()
            "oneplus" -> getOnePlus()
            "oppo" -> getOppo()
            "vivo" -> getVivo()
            "realme" -> getOppo()
            "meizu" -> getMeiZu()
            else -> ""
        }
        // An empty result becomes "unknown" for the caller, while currentInfo itself stays empty.
        return if (!TextUtils.isEmpty(currentInfo)) currentInfo ?: "" else "unknown"
    }
}
