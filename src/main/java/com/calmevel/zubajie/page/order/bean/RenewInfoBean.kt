/*
 * Carries renewal data as mutable fields: balance and worth strings, payment type strings,
 * short-rent price options and per-hour discount entries. A fresh instance has non-null defaults
 * except the three lists, which start null.
 */
package com.calmevel.zubajie.page.order.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RenewInfoBean : Serializable {

    var diamondBalance: String? = "" //钻石

    var worth: String? = ""

    var payTypeList: MutableList<String>? = null

    var shortRentPrices: MutableList<ShortRentPricesBean>? = null

    var tradeAccountDiscountVos: MutableList<TradeAccountDiscountVosBean>? = null


    var currentWxPayType: Int? = -1

    var blockVipCardNo: String? = ""

    /**
     * Nested classes also implement Serializable, so a RenewInfoBean with filled lists still
     * serializes.
     */
    @Keep
    class ShortRentPricesBean : Serializable {

        var model: Int? = 0

        var hour: Int? = 0

        var price: String? = ""

        var discount //折扣
                : Float? = 0f

        var isDefault: Boolean? = false
    }

    @Keep
    class TradeAccountDiscountVosBean : Serializable {
        var hour: Int? = 0

        var discount: String? = "" //折扣

        var color: String? = ""

        var desc: String? = ""
    }


}
