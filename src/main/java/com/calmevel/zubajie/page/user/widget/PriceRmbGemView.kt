package com.calmevel.zubajie.page.user.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calmevel.common.expand.toPrice
import com.ddxf.c.zhzx.R

/**
 * An amount in yuan: the "¥" symbol and the value, given as a number or a numeric string and shown
 * without trailing zeros. [price] is the amount last set (0 for a missing or unreadable value).
 */
class PriceRmbGemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private val symbolView: TextView
    private val moneyView: TextView

    var price: Float = 0f
        private set

    init {
        inflate(context, R.layout.view_price_rmb_gem, this)
        symbolView = findViewById<TextView>(R.id.tv_rmb_symbol)
        moneyView = findViewById<TextView>(R.id.tv_rmb_money)
        symbolView.text = "¥"
        config(null)
    }

    /** Shows the amount; null or an unreadable value shows 0. */
    fun config(money: Any?) {
        // Null becomes an empty text; surrounding spaces are dropped before parsing.
        val text = money?.toString()?.trim().orEmpty()
        // "12.50" gives 12.5; anything unreadable gives 0.
        price = text.toFloatOrNull() ?: 0f
        // Text that parses as a number goes through toPrice; anything else shows "0".
        moneyView.text = if (text.toDoubleOrNull() != null) text.toPrice() else "0"
    }
}
