/*
 * Holds the detail data for one game account and derives view-ready values from its raw fields.
 * The spanning getters turn nullable counts and lists into safe defaults, so null, zero and empty
 * all mean "absent". The same extendAttribute JSON is parsed into a different list type depending
 * on gameId, and it is parsed again on every call. Parse failures are swallowed and return null
 * rather than throwing, so callers only need to check for null or empty.
 */
package com.calmevel.zubajie.page.detail.bean

import android.text.TextUtils
import androidx.annotation.Keep
import com.blankj.utilcode.util.GsonUtils
import com.calmevel.common.bean.LauncherGameInfo
import com.calmevel.common.game.GameEnum
import com.calmevel.zubajie.page.common.bean.ServerPropsInfoBean
import com.calmevel.zubajie.page.order.bean.CouponBean
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * Most fields are nullable, so every derived getter below treats null as zero or empty instead of
 * failing.
 */
@Keep
data class AccountDetailBean(
    val areaName: String?,
    val areaType: Int?,
    val cloud: Int?,
    val collect: Int?,
    val couponDiamond: Int?,
    val couponNum: Int?,
    val coupons: List<CouponBean>?,
    var describe: String?,
    val gameId: String?,
    val gameName: String?,
    val gameImg: String?,
    val hasProp: Int?,
    val hourDiscount: List<HourDiscount>?,
    val id: String,
    var images: List<String>?,
    val labels: List<Label>?,
    val longPrice: List<LongPrice>?,
    var tradeAccountPriceVo: AccountPriceBean?,
    val model: Int?,
    val orderNum: Int?,
    val priceHour: String?,
    var propCounts: List<PropCount>?,
    val price24: String?,
    var propList: List<PropCountBean>?,
    val rentStatus: Int?,
    var serverName: String?,
    val showStatus: Int?,
    val tcs: List<Tc>?,
    var title: String?,
    val shareInfo: ShareInfoBean?,
    val serverType: Int?,
    var extraMinute: Int?,
    var accountReal: Int?,
    var worth: Float?,
    var rentEndTime: Long?,
    var coolTime: Long?,
    var longPriceHour: String,
    var startType: Int,
    var hot: Int?,
    var hotTips: String?,
    var countdown: Int?,
    var rule: String?,
    var collectPicUrl: String?,
    var collectNum: Int?,
    var directPay: Int?,
    var payTypeList: List<String>?,
    var currentWxPayType: Int?,
    var idCardAuth: Int?,
    var extendAttribute: String?,
    var template: Int?,
    var detailImages: ArrayList<String>?,
    var launcherGameInfo: LauncherGameInfo?,
    var launcherInfoVo: LauncherGameInfo?,
    var wzNationalHeroes: List<WzNationalHeroes>?,
    var minHour: Int?,
    var gameType: Int?,
    var downPageOpen: Int?,
    var propDesc: String?,
    val propUrl: String?,
    var checkUrl: String?,
    var propEachRowNum: Int?,//每行几个道具
    var templateSpider: Boolean? = false,
) {
    // Columns for the prop grid: a null, zero or negative propEachRowNum falls back to 4, so 3
    // gives 3 and -2 gives 4.
    fun getPropSpanCount(): Int {
        val count = if ((propEachRowNum ?: 0) <= 0) 4 else propEachRowNum ?: 4
        return count
    }

    // Only for the 和平精英 gameId, extendAttribute is read as a PeaceHonourVo list; any other game,
    // or malformed JSON, yields null.
    fun getPeaceHonour(): List<PeaceHonourVo>? {
        if (gameId == GameEnum.和平精英.id) {
            try {
                return GsonUtils.fromJson(
                    extendAttribute,
                    object : TypeToken<List<PeaceHonourVo>>() {}.type
                )
            } catch (e: Exception) {

            }
        }
        return null
    }

    // Same pattern for 王者荣耀, reading extendAttribute as WzSkinTypeCountVo, so that field's JSON
    // shape depends on gameId.
    fun getSkinTypeCounts(): List<WzSkinTypeCountVo>? {
        if (gameId == GameEnum.王者荣耀.id) {
            try {
                return GsonUtils.fromJson(
                    extendAttribute,
                    object : TypeToken<List<WzSkinTypeCountVo>>() {}.type
                )
            } catch (e: Exception) {

            }
        }
        return null
    }

    // True when describe has text or detailImages has at least one entry; a null list counts as
    // zero.
    val isExistCustomAccountInfo: Boolean get() {
        return !TextUtils.isEmpty(describe) || (detailImages?.size ?: 0) > 0
    }

    // True when any props source has an element, covering the flat lists plus the per-game parsed
    // lists, and each check re-parses extendAttribute.
    val isExistSpiderPropsInfo: Boolean get() {
        return (propCounts?.size
            ?: 0) > 0 || (getPeaceHonour()?.size
            ?: 0) > 0 || (propList?.size ?: 0) > 0 || (getSkinTypeCounts()?.size
            ?: 0) > 0 || ((wzNationalHeroes?.size
            ?: 0) > 0) || (getPeaceHonour()?.size ?: 0) > 0
    }

    // One rental option; isSelected is mutable UI state that starts false.
    @Keep
    data class Tc(
        val accountPriceType: Int?,
        val maxHour: Int?,
        val minHour: Int?,
        val recHour: Int?,
        val backColor: String?,
        val lineColor: String?,
        val name: String?,
        val outPrice: String?,
        val price: String?,
        val time: String?,
        var isSelected: Boolean = false,
        var hourPrice: String?,
        var countdown: Int?,
    ) : Serializable

    // Only a collect value of exactly 1 counts as collected; null or any other number is false.
    val isCollect: Boolean get() {
        return collect?.toInt() == 1
    }

    // A startType of 9 is reported as a cloud game and 10 as a multi game; any other value makes
    // both flags false.
    val isCloudGame: Boolean get() {
        return startType == 9
    }

    val isMultiGame: Boolean get() {
        return startType == 10
    }

    fun replaceData(serverPropsInfo: ServerPropsInfoBean?) {

    }
}
