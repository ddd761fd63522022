/*
 * A 40dp back-to-top button that slides in once a list has been scrolled far enough down, and
 * scrolls that list back to the top when tapped. setRecyclerView must be called for it to react at
 * all; setAppBarLayout is optional. With an app bar set, a tap also registers scrollListener,
 * which waits for the list to go idle, runs onBackTopCallback, expands the app bar and then
 * unregisters itself.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ddxf.c.zhzx.R
import com.google.android.material.appbar.AppBarLayout
import com.vallario.expand.dp

class HomeBackTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private var appBarLayout: AppBarLayout? = null
    var onBackTopCallback: (() -> Unit)? = null

    init {
        layoutParams = ViewGroup.LayoutParams(40.dp, 40.dp)
        setImageResource(R.drawable.icon_back_top)
        isClickable = true
        setOnClickListener {
            // Without a list set, the tap does nothing.
            recyclerView?.smoothScrollToPosition(0)
            // scrollListener is declared below init, but it is only read on a tap, after
            // construction has finished.
            appBarLayout?.run {
                recyclerView?.addOnScrollListener(scrollListener)
            }
        }
    }

    fun setAppBarLayout(layout: AppBarLayout) {
        appBarLayout = layout
    }

    private fun hide() {
        // The early return keeps repeated scroll callbacks from restarting the animation.
        if (visibility == GONE) {
            return
        }
        visibility = GONE
        // Slides from its place to one parent width to the right over 600 ms.
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            1f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f
        )
        animation.duration = 600
        startAnimation(animation)
    }

    private fun show() {
        if (visibility == VISIBLE) {
            return
        }
        visibility = VISIBLE
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            1f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f,
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f
        )
        animation.duration = 600
        startAnimation(animation)
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Net vertical scroll in pixels since the listener was added: scrolling down adds and
            // scrolling up subtracts. Example: 150 down shows the button, then 60 up leaves 90 and
            // hides it.
            var distance = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                distance += dy
                if (distance > 100) {
                    show()
                } else {
                    hide()
                }
            }
        })
    }


    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 0 is SCROLL_STATE_IDLE, so this fires once the smooth scroll to the top has stopped.
            if (newState == 0) {
                onBackTopCallback?.invoke()
                appBarLayout?.setExpanded(true, true)
                removeOnScrollListener()
            }
        }
    }

    internal fun removeOnScrollListener() {
        recyclerView?.removeOnScrollListener(scrollListener)
    }

}
