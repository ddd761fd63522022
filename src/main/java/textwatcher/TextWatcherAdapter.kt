package textwatcher

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that hands the text after each change to its [OnTextChangedListener]. */
class TextWatcherAdapter : TextWatcher {

    private var listener: OnTextChangedListener? = null

    /**
     * Replaces the single listener; passing null stops the callbacks.
     */
    fun setListener(listener: OnTextChangedListener?) {
        this.listener = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()
        // The text is converted once so the listener and the empty check see the same string.
        listener?.afterTextChanged(text, text.isNullOrEmpty())
    }
}
