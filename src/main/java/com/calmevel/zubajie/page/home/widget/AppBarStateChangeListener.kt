package com.calmevel.zubajie.page.home.widget

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns the app bar's offsets into three states (expanded at offset 0, collapsed at the full
 * scroll range, idle in between) and reports only the changes of state.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * The state starts at IDLE. A first offset of 0 therefore reports EXPANDED, while a first
     * offset in between reports nothing.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            // This is checked before the range, so a bar with scroll range 0 reports EXPANDED,
            // never COLLAPSED.
            verticalOffset == 0 -> State.EXPANDED
            // Offsets are negative while scrolled up.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, status: State)
}
