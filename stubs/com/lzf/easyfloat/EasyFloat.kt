// Stand-in for com.github.princekin-f:EasyFloat (EasyFloat): only the members this project calls.
// Float windows are real WindowManager overlay windows, kept by tag.
package com.lzf.easyfloat

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks
import com.lzf.easyfloat.interfaces.OnFloatAnimator
import kotlin.math.abs

object EasyFloat {

    private class FloatWindow(
        val windowManager: WindowManager,
        val view: View,
        val callbacks: FloatCallbacks
    )

    private const val DEFAULT_TAG = "default"
    private val windows = LinkedHashMap<String, FloatWindow>()

    /** Starts describing a float window that will live in [context]'s window manager. */
    @JvmStatic
    fun with(context: Context): Builder = Builder(context)

    /** Removes the float window with [tag] (the default tag when null); no-op when absent. */
    @JvmStatic
    @JvmOverloads
    fun dismiss(tag: String? = null) {
        val window = windows.remove(tag ?: DEFAULT_TAG) ?: return
        try {
            window.windowManager.removeView(window.view)
        } catch (e: IllegalArgumentException) {
            // already detached
        }
        window.callbacks.dismiss?.invoke()
    }

    /** True while a float window with [tag] is added and visible. */
    @JvmStatic
    @JvmOverloads
    fun isShow(tag: String? = null): Boolean =
        windows[tag ?: DEFAULT_TAG]?.view?.visibility == View.VISIBLE

    /** The content view of the float window with [tag], or null. */
    @JvmStatic
    @JvmOverloads
    fun getFloatView(tag: String? = null): View? = windows[tag ?: DEFAULT_TAG]?.view

    class Builder internal constructor(private val context: Context) {
        private var layout: View? = null
        private var tag: String = DEFAULT_TAG
        private var widthMatch = false
        private var heightMatch = false
        private var dragEnable = true
        private var gravity = Gravity.TOP or Gravity.START
        private var showPattern = ShowPattern.ALL_TIME
        private var sidePattern = SidePattern.DEFAULT
        private var animator: OnFloatAnimator? = null
        private val callbacks = FloatCallbacks()

        fun setLayout(view: View): Builder = apply { layout = view }
        fun setTag(tag: String?): Builder = apply { this.tag = tag ?: DEFAULT_TAG }
        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false): Builder =
            apply { this.widthMatch = widthMatch; this.heightMatch = heightMatch }
        fun setDragEnable(dragEnable: Boolean): Builder = apply { this.dragEnable = dragEnable }
        fun setGravity(gravity: Int): Builder = apply { this.gravity = gravity }
        /** Only ALL_TIME exists here: the window stays over every app until dismissed. */
        fun setShowPattern(showPattern: ShowPattern): Builder = apply { this.showPattern = showPattern }
        fun setSidePattern(sidePattern: SidePattern): Builder = apply { this.sidePattern = sidePattern }
        fun setAnimator(floatAnimator: OnFloatAnimator?): Builder = apply { animator = floatAnimator }
        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit): Builder =
            apply { callbacks.Builder().builder() }

        /** Adds the window; a window with the same tag already showing is kept and not added twice. */
        fun show() {
            val view = layout
            if (view == null) {
                callbacks.createResult?.invoke(false, "No layout set", null)
                return
            }
            if (windows.containsKey(tag)) {
                callbacks.createResult?.invoke(false, "Tag already exists: $tag", null)
                return
            }
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val params = WindowManager.LayoutParams().apply {
                type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
                format = PixelFormat.RGBA_8888
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                width = if (widthMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                height = if (heightMatch) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
                gravity = this@Builder.gravity
            }
            try {
                windowManager.addView(view, params)
            } catch (e: RuntimeException) {
                callbacks.createResult?.invoke(false, e.message, null)
                return
            }
            windows[tag] = FloatWindow(windowManager, view, callbacks)
            if (dragEnable) installDrag(windowManager, view, params)
            animator?.enterAnim(view)?.start()
            callbacks.createResult?.invoke(true, null, view)
            callbacks.show?.invoke(view)
        }

        private fun installDrag(wm: WindowManager, view: View, params: WindowManager.LayoutParams) {
            val slop = ViewConfiguration.get(context).scaledTouchSlop
            var downX = 0f
            var downY = 0f
            var startX = 0
            var startY = 0
            var dragging = false
            view.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX; downY = event.rawY
                        startX = params.x; startY = params.y
                        dragging = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - downX
                        val dy = event.rawY - downY
                        if (!dragging && (abs(dx) > slop || abs(dy) > slop)) dragging = true
                        if (dragging) {
                            params.x = startX + dx.toInt()
                            params.y = startY + dy.toInt()
                            wm.updateViewLayout(v, params)
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (dragging && sidePattern != SidePattern.DEFAULT) {
                            val screenWidth = v.resources.displayMetrics.widthPixels
                            val center = params.x + v.width / 2
                            params.x = if (center < screenWidth / 2) 0 else screenWidth - v.width
                            wm.updateViewLayout(v, params)
                        }
                        if (!dragging && event.actionMasked == MotionEvent.ACTION_UP) v.performClick()
                    }
                }
                true
            }
        }
    }
}
