package com.calmevel.zhwmodule.screenshots

/**
 * Closes the activity without touching the float window.
 */
internal class CloseActivityAction(private val model: ScreenshotsActivityViewModel) : () -> Unit{
    override fun invoke() {
        model.closeActivity.value = true
    }
}
