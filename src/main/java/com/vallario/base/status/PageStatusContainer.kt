/*
 * A FrameLayout that shows either one content view or one status view, using the status map of the
 * page status model from the library config. The content sits at child index 0. switchStatus
 * removes the current status view, builds the one registered for the code, attaches the stored
 * retry listener to its button, hides the content, adds the new view above the content and fades
 * it in. switchSucceedStatus removes the status view and fades the content back in.
 */
package com.vallario.base.status

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.vallario.base.BaseLibrary

class PageStatusContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    private var onRetryClickListener: OnClickListener? = null

    /**
     * This is read once, when the container is built. Without a config the map is empty, so
     * getStatusView returns null for every code.
     */
    private val pageStatusData =
        BaseLibrary.getConfig()?.getPageStatusModelImp()?.pageStatusData ?: hashMapOf()

    private var contentView: View? = null

    private var statusView: View? = null

    var pageStatus: BasePageStatus? = null
        private set

    private fun addStatusView(statusView: View?) {
        this.statusView = statusView
        // The view starts fully transparent so that executeAnimator can fade it from 0 to 1.
        this.statusView?.alpha = 0.0f
        this.statusView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(statusView)
            }
            // Index 1 puts the status view above the content view at index 0.
            addView(it, 1)
        }
    }

    private fun executeAnimator(view: View) {
        view.clearAnimation()
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        val duration = BaseLibrary.getConfig()?.getPageStatusModelImp()?.getAnimationDuration()
            ?: 300L
        animator.run {
            this.duration = duration
            addUpdateListener { a ->
                view.alpha = a.animatedValue as Float
            }
            start()
        }
    }

    private fun getStatusView(status: Int): View? {
        val isContains = pageStatusData.containsKey(status)
        if (!isContains) return null
        // The matched status becomes current before it inflates, so initData and the retry lookup
        // below act on it. createStatusView returns null when the layout id is 0.
        val statusView = pageStatusData[status]?.apply {
            this@PageStatusContainer.pageStatus = this
        }?.createStatusView(context)

        pageStatus?.initData()

        // Only the listener held at this moment is attached. A listener set later does not reach a
        // status view that is already shown.
        pageStatus?.let {
            (it.findViewById<View>(it.getRetryButtonId()) as? View)?.setOnClickListener(
                onRetryClickListener
            )
        }

        return statusView
    }

    private fun removeStatusView() {
        // The retry listener is cleared before the view is dropped. Clearing pageStatus here also
        // stops later tip and button updates.
        pageStatus?.let {
            (it.findViewById<View>(it.getRetryButtonId()) as? View)?.setOnClickListener(null)
        }
        statusView?.let {
            removeView(it)
            statusView = null
            pageStatus = null
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The first inflated child becomes the content only if setContentView has not already set
        // one.
        if (childCount >= 1 && null == contentView) {
            contentView = getChildAt(0)
        }
    }

    override fun onClick(view: View) {
        onRetryClickListener?.onClick(view)
    }

    /**
     * 设置重试按钮点击事件
     */
    fun setRetryClickListener(click: OnClickListener) {
        this.onRetryClickListener = click
    }

    fun setContentView(content: View) {
        this.contentView = content
        if (contentView!!.parent != null)
            (contentView?.parent as ViewGroup?)?.removeView(contentView)
        addView(contentView, 0)
    }

    fun switchStatus(status: Int, tips: String? = "", retryBtn: String? = "") {
        removeStatusView()
        val statusView = getStatusView(status)
        updateTips(tips)
        updateRetryBtnText(retryBtn)
        statusView?.let {
            contentView?.visibility = GONE
            addStatusView(it)
            executeAnimator(it)
        }
    }

    fun switchSucceedStatus() {
        // If the content is already visible, the method returns at once, so repeated calls neither
        // remove anything nor replay the fade.
        if (null != contentView && contentView!!.visibility == View.VISIBLE) return
        removeStatusView()
        contentView?.visibility = VISIBLE
        contentView?.let { executeAnimator(it) }
    }

    fun updateRetryBtnText(text: String?) {
        // Null or empty text keeps the status view's current button text. The same rule applies to
        // updateTips.
        if (!TextUtils.isEmpty(text)) {
            pageStatus?.updateRetryButtonText(text)
        }
    }

    fun updateTips(tips: String?) {
        if (!TextUtils.isEmpty(tips)) {
            pageStatus?.updateTips(tips)
        }
    }

}
