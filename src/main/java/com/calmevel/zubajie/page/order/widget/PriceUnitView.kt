/*
 * Displays a price split into four text views from view_price_unit: currency symbol, integer part,
 * decimal part and unit. Styled attributes set their text, colour, size, visibility, initial
 * amount and animation duration when the view is built. setMoney splits a string on '.' to fill
 * the integer and decimal views. setAnimMoney runs a ValueAnimator with AmountEvaluator from the
 * current amount to a new one and pushes every frame through setMoney. currentMoney holds the last
 * string given to setMoney and decides whether the next setAnimMoney animates or jumps.
 */
package com.calmevel.zubajie.page.order.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ddxf.c.zhzx.R
import com.calmevel.qugame.util.interpolator.AmountEvaluator
import com.calmevel.zubajie.utils.listener.AnimatorEndListener
import com.vallario.expand.getDp
import com.vallario.expand.safetyExecute
import java.math.BigDecimal

class PriceUnitView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * The integer part goes to moneyTenView and the dot plus fraction go to moneyDecimalView, so
     * the two can have different sizes.
     */
    private val moneyDecimalView: TextView
    private val moneyTenView: TextView
    private val symbolView: TextView
    private val unitView: TextView

    /**数值动画时间*/
    private var animDuration: Long = 500

    /**当前值*/
    private var currentMoney: String = ""

    /**数值动画器*/
    private var valueAnim: ValueAnimator? = null

    init {
        inflate(context, R.layout.view_price_unit, this)

        symbolView = findViewById(R.id.symbolView)
        moneyTenView = findViewById(R.id.moneyTenView)
        moneyDecimalView = findViewById(R.id.moneyDecimalView)
        unitView = findViewById(R.id.unitTextView)

        // Attributes are read below by raw TypedArray index, so each index must match that
        // attribute's position in R.styleable.PriceUnitView.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.PriceUnitView)

		/**获取控件属性*/
        val symbol: String? = a.getString(5)
        val unit: String? = a.getString(11)
        val textColor: Int = a.getColor(7, Color.BLACK)
        val symbolTextSize: Float = a.getDimension(4, getDp(14f))
        val moneyTenTextSize: Float =
            a.getDimension(1, getDp(24f))
        val moneyDecimalTextSize: Float =
            a.getDimension(2, getDp(18f))
        val unitTextSize: Float = a.getDimension(10, getDp(12f))
        // A colour of 0 means "not set", and the unit then takes textColor (see below).
        val unitColor: Int = a.getColor(9, 0)
        val unitMarginStart: Float =
            a.getDimension(8, 0f)
        // The integer is assigned directly as a View visibility, so the attribute must hold
        // VISIBLE, INVISIBLE or GONE values.
        val unitVisibility: Int = a.getInt(12, VISIBLE)
        val symbolVisibility: Int = a.getInt(6, VISIBLE)
        val money: String? = a.getString(3)
        animDuration = a.getInt(0, 500).toLong()

        // Every read happens before recycle, because the TypedArray must not be used after it.
        a.recycle()


        /**初始化控件数值*/
        setSymbol(symbol)
        setUnit(unit)
        setTextColor(textColor)
        setTextSize(symbolView, symbolTextSize)
        setTextSize(moneyTenView, moneyTenTextSize)
        setTextSize(moneyDecimalView, moneyDecimalTextSize)
        setTextSize(unitView, unitTextSize)
        // The bottom margin always starts at 0. This call needs unitView's layout params to be
        // ConstraintLayout params.
        setUnitMargin(unitMarginStart, 0f)
        if (unitColor != 0) {
            unitView.setTextColor(unitColor)
        } else {
            unitView.setTextColor(textColor)
        }
        setUnitVisibility(unitVisibility)
        setSymbolVisibility(symbolVisibility)


        /**设置字体样式*/
        if (!isInEditMode) {
            // Skipped in edit mode, so the layout preview does not load the asset font.
            setFontStyle()
        }

        // A missing or empty money attribute shows "0.00".
        if (!TextUtils.isEmpty(money)) {
            setMoney(money)
        } else {
            setMoney("0.00")
        }

    }

    /**
     * 设置字体样式
     */
    private fun setFontStyle() {
        // createFromAsset throws when the asset is missing, so that font file must exist for the
        // constructor to finish.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/gotham_medium.otf")
        typeface?.let {
            moneyTenView.typeface = it
            moneyDecimalView.typeface = it
        }
    }

    /**
     * 设置控件字体颜色
     */
    private fun setTextColor(color: Int) {
        symbolView.setTextColor(color)
        moneyTenView.setTextColor(color)
        moneyDecimalView.setTextColor(color)
    }

    /**
     * 组件值数字动画
     */
    fun setAnimMoney(money: String?) {
        // Animates only when a non-empty amount other than "0.00" is already shown. Starting from
        // "" or "0.00", the value jumps straight to the new one.
        if (!TextUtils.isEmpty(currentMoney) && !TextUtils.equals("0.00", currentMoney)) {
            safetyExecute {
                valueAnim?.cancel()
                // Frames keep the scale of the new value, at least 0. For example, a target of
                // "12.50" gives frames cut to 2 decimals, and "100" gives whole numbers. A null
                // money fails here, inside safetyExecute.
                val decimalSize = 0.coerceAtLeast(BigDecimal(money!!).scale())
                val oldMoney = BigDecimal(currentMoney).toDouble()
                val currentMoneyD = BigDecimal(money ?: "0").toDouble()
                // Any running animation was cancelled above. The start point is currentMoney,
                // which may be a mid-animation frame value.
                valueAnim = ValueAnimator.ofObject(AmountEvaluator(), oldMoney, currentMoneyD)
                valueAnim?.apply {
                    addUpdateListener { animation: ValueAnimator ->
                        val v = animation.animatedValue.toString()
                        // Each frame goes through setMoney, so currentMoney always follows the
                        // value on screen.
                        setMoney(
                            BigDecimal(v).setScale(decimalSize, BigDecimal.ROUND_DOWN)
                                .toPlainString()
                        )
                    }
                    addListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd() {
                        }
                    })
                    interpolator = AccelerateDecelerateInterpolator()
                    // Set from the animDuration attribute, which defaults to 500 ms.
                    duration = animDuration
                    start()
                }
            }
        } else {
            setMoney(money)
        }
    }

    /**
     * 设置数值
     */
    fun setMoney(money: String?) {
        // Stored before parsing, so currentMoney changes even when the split below shows nothing
        // new. A null money stores "" and leaves the text views as they were.
        currentMoney = money ?: ""

        try {
            money?.let {
                // For example, "12.50" gives ["12", "50"], which shows "12" and ".50". "12" hides
                // the decimal view. "1.2.3" shows "1" and ".2".
                val moneys: List<String> = it.split(".")
                if (moneys.isNotEmpty()) {
                    moneyDecimalView.visibility =
                        if (moneys.size > 1) View.VISIBLE else View.GONE
                    if (moneys.size > 1) {
                        val ten: String? = moneys[0]
                        val decimal: String? = moneys[1]

                        moneyTenView.text = ten
                        moneyDecimalView.text = ".$decimal"
                    } else {
                        val ten: String? = moneys[0]
                        moneyTenView.text = ten
                    }
                }
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * 修改单位的边距
     */
    fun setUnitMargin(start: Float, bottom: Float) {
        // Throws ClassCastException unless unitView sits in a ConstraintLayout. Pixel values are
        // truncated to Int.
        val params: ConstraintLayout.LayoutParams =
            unitView.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = start.toInt()
        params.bottomMargin = bottom.toInt()
        unitView.layoutParams = params
    }

    /**
     * 设置textView的文字大小
     */
    private fun setTextSize(textView: TextView, size: Float) {
        // Sizes are pixels because getDimension already converted them from the attribute's unit.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * 设置货币符号
     */
    fun setSymbol(symbol: String?) {
        // A null symbol keeps the current text rather than clearing it; setUnit below does the
        // same.
        symbol?.let {
            symbolView.text = it
        }
    }

    /**
     * 设置货币的显示状态
     */
    fun setSymbolVisibility(visibility: Int) {
        symbolView.visibility = visibility
    }

    /**
     * 设置货币单位
     */
    fun setUnit(unit: String?) {
        unit?.let {
            unitView.text = it
        }
    }

    /**
     * 设置货币单位的显示状态
     */
    fun setUnitVisibility(visibility: Int) {
        unitView.visibility = visibility
    }
}
