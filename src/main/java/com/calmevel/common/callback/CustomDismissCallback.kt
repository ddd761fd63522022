package com.calmevel.common.callback

/**
 * Told when a popup built with PopupBuilder goes away: confirm is true when one of the popup's
 * own buttons closed it, false when it was dismissed otherwise (back key, touch outside).
 */
interface CustomDismissCallback {
    /**
     * Called at most once per popup, when its view leaves the window.
     */
    fun onDismiss(confirm: Boolean)
}
