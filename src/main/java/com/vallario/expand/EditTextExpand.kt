/*
 * EditText helpers: a listener that reports only the text after each change, and a move of the
 * cursor to the end.
 */
package com.vallario.expand

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addTextChangeCallback(callback: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is reported as an empty string.
            callback(s?.toString() ?: "")
        }
    })
}


fun EditText.moveCursorToLast() {
    setSelection(if (TextUtils.isEmpty(text)) 0 else text.length)
}
