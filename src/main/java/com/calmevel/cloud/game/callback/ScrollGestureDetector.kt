/*
 * Gesture listener that accepts down and scroll events and calls onTrigger on a leftward fling
 * longer than value pixels; taps, show-press and long presses do nothing.
 */
package com.calmevel.cloud.game.callback

import android.view.GestureDetector
import android.view.MotionEvent
import com.calmevel.cloud.game.utils.LogcatUtils
import kotlin.math.abs

internal abstract class ScrollGestureDetector(val value:Int) :GestureDetector.OnGestureListener {
    override fun onDown(event: MotionEvent?): Boolean {
        LogcatUtils.log("onDown========")
        // Returning true here lets GestureDetector keep delivering scroll and fling events for
        // this gesture.
        return true
    }

    override fun onShowPress(event: MotionEvent?) {

    }

    override fun onSingleTapUp(event: MotionEvent?): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onLongPress(event: MotionEvent?) {

    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // With value 100, a fling from x=500 to x=350 gives 150 and triggers; a rightward fling
        // gives a negative difference and never triggers.
        if (e1.x - e2.x > value && abs(velocityX) > 0) {
            onTrigger()
        }
        return true
    }

    abstract fun onTrigger()
}
