package com.calmevel.zubajie.page.common.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.calmevel.zubajie.databinding.PopupCommonFilterBinding

/**
 * Drop-down filter popup shown under an anchor (a sort or filter bar): the subclass's layout
 * ([getLayoutId], held in [mViewHolder]) sits on top of a dimmed area that dismisses the popup
 * when tapped. Every dismissal calls cancelHandler.
 */
abstract class CommonFilterPopupView(
    protected val activity: Activity,
    private val cancelHandler: () -> Unit
) {
    /**
     * This main-thread handler is for subclasses to post UI work.
     */
    protected val mHandler = Handler(Looper.getMainLooper())

    private val binding = PopupCommonFilterBinding.inflate(LayoutInflater.from(activity))

    /** The content view inflated from [getLayoutId]. */
    protected val mViewHolder: View

    val popupWindow: PopupWindow

    init {
        // This runs in the base constructor, before the subclass's own fields are set, so
        // getLayoutId() must not read them. The content is inflated against flLayout for its
        // layout params, then added by hand.
        mViewHolder = LayoutInflater.from(activity).inflate(getLayoutId(), binding.flLayout, false)
        binding.flLayout.addView(mViewHolder)
        // It is full size, so the dimmed area fills the space below the anchor. Focusable is true,
        // so the popup takes touches and the back key dismisses it.
        popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        binding.viewDismiss.setOnClickListener { popupWindow.dismiss() }
        // Every way of closing comes through here (dim-area tap, back key, dismiss()), so the
        // window alpha is always restored before cancelHandler runs.
        popupWindow.setOnDismissListener {
            setWindowAlpha(1.0f)
            cancelHandler()
        }
    }

    abstract fun getLayoutId(): Int

    /**
     * Shows the popup under [anchor], offset by [x]/[y]; the activity's window is dimmed to
     * [alpha] while it is shown (1.0f leaves it as it is).
     */
    open fun showAsDropDown(anchor: View, x: Int, y: Int, alpha: Float) {
        // A finishing or destroyed activity has no window left to attach the popup to.
        if (activity.isFinishing || activity.isDestroyed) return
        setWindowAlpha(alpha)
        popupWindow.showAsDropDown(anchor, x, y)
    }

    fun isShowing() = popupWindow.isShowing

    fun dismiss() {
        popupWindow.dismiss()
    }

    private fun setWindowAlpha(alpha: Float) {
        val window = activity.window ?: return
        val params = window.attributes
        // Window attributes are written back only when the alpha changes.
        if (params.alpha != alpha) {
            params.alpha = alpha
            window.attributes = params
        }
    }
}
