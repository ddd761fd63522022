/*
 * Provides a money-amount input for recharges that accepts only whole numbers not starting with 0
 * or a dot, caps them at a settable maximum, and reports accepted text to an optional listener.
 * All checks run in the TextWatcher's onTextChanged. When it rewrites the text, the watcher fires
 * again on the new text, so a clear ends in the empty-text branch and a cap ends in the listener
 * branch. The hint and the unit label follow whether the field is empty.
 */
package com.calmevel.zubajie.page.wallet.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zubajie.databinding.ViewRechargeCustomMoneyInputBinding
import com.vallario.expand.safetyExecute

class RechargeCustomMoneyInput : FrameLayout {

    private val viewBinding: ViewRechargeCustomMoneyInputBinding by lazy {
        ViewRechargeCustomMoneyInputBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Starts at Long.MAX_VALUE, so no cap applies until setMaxValue is called. A new limit only
     * affects later text changes.
     */
    private var maxValue = Long.MAX_VALUE

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(viewBinding.root)

        viewBinding.root.setOnClickListener {
            viewBinding.inputMoney.requestFocus()
            KeyboardUtils.showSoftInput(viewBinding.inputMoney)
        }

        // Returning true for Done or an Enter key event consumes it, so the editor takes no
        // further default action.
        viewBinding.inputMoney.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                true
            } else event?.keyCode == KeyEvent.KEYCODE_ENTER
        }

        viewBinding.inputMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any leading zero clears the field. The setText call re-enters this method with
                // empty text, which restores the hint and sends an empty value.
                if (s?.startsWith("0") == true) {
                    viewBinding.inputMoney.setText("")
                    return
                }

                if (s?.startsWith(".") == true) {
                    viewBinding.inputMoney.setText("")
                    return
                }

                if (!TextUtils.isEmpty(s)) {
                    viewBinding.inputMoney.hint = ""

                    safetyExecute {
                        // toLong throws for text like "12.5" or for values beyond the Long range,
                        // so neither branch below runs for such text.
                        val inputValue = s.toString().toLong()
                        // With maxValue 5000, input 5001 becomes 5000. The re-entered call then
                        // sees 5000, which is not above the limit, and reports it to the listener.
                        if (inputValue > maxValue) {
                            viewBinding.inputMoney.setText(maxValue.toString())
                            viewBinding.inputMoney.text?.let {
                                viewBinding.inputMoney.setSelection(it.length)
                            }

                            ToastUtils.showShort("单日充值限额${maxValue.toString()}元")
                        } else {
                            changeListener?.onChange(s?.toString() ?: "")
                        }
                    }
                } else {
                    viewBinding.inputMoney.hint = "输入充值金额"
                    changeListener?.onChange("")
                }

                // This line is skipped after the early returns above. In that case the re-entered
                // empty-text call hides the unit instead.
                viewBinding.unit.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * The listener stays null until it is set, so changes before then notify no one.
     */
    private var changeListener: OnInputChangeListener? = null


    fun setInputChangeListener(listener: OnInputChangeListener) {
        changeListener = listener
    }

    fun setMaxValue(maxValue: Long) {
        this.maxValue = maxValue
    }

    fun clearInputFocus() {
        viewBinding.inputMoney.clearFocus()
    }

    fun getText(): String {
        return viewBinding.inputMoney.text?.toString() ?: ""
    }

    fun setText(text: String?) {
        viewBinding.inputMoney.setText(text?: "")
    }

    interface OnInputChangeListener {
        fun onChange(value: String)
    }
}
