package textwatcher

/** Told the text after each change, and whether it is empty. */
interface OnTextChangedListener {
    /**
     * isEmpty is true both for null and for empty text.
     */
    fun afterTextChanged(s: String?, isEmpty: Boolean)
}
