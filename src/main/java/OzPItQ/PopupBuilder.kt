package OzPItQ

import android.content.Context
import android.view.View
import com.calmevel.common.callback.CustomDismissCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * The app's popup builder (over XPopup.Builder, as popup.PopupFactory is): shadow and drag
 * settings and a dismiss callback. The callback hears onDismiss(false) when the popup goes away
 * without its own buttons having closed it (back key, touch outside), onDismiss(true) when a
 * button closed it with dismissWith.
 */
class PopupBuilder private constructor(context: Context) {

    /**
     * One XPopup builder per PopupBuilder; each setter changes it in place and returns this, so
     * calls can be chained.
     */
    private val builder = XPopup.Builder(context)
    private var dismissCallback: CustomDismissCallback? = null

    fun setHasShadow(hasShadow: Boolean) = apply { builder.hasShadowBg(hasShadow) }

    fun setEnableDrag(enable: Boolean) = apply { builder.enableDrag(enable) }

    fun setDismissCallback(callback: CustomDismissCallback?) = apply { dismissCallback = callback }

    fun asCustom(popupView: BasePopupView): BasePopupView {
        val popup = builder.asCustom(popupView)
        // Without a callback the popup is returned as built, and no listener is added.
        val callback = dismissCallback ?: return popup
        popup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // The listener removes itself on the first detach, so the callback hears at most
                // one dismiss per asCustom call, even if the view is shown again.
                popup.removeOnAttachStateChangeListener(this)
                // dismissWith(task) keeps its task until the view is removed: a button closed it
                val byButton = runCatching {
                    // If the field cannot be read for any reason, the dismiss counts as not closed
                    // by a button.
                    BasePopupView::class.java.getDeclaredField("afterDismiss")
                        .apply { isAccessible = true }.get(popup) != null
                }.getOrDefault(false)
                callback.onDismiss(byButton)
            }
        })
        return popup
    }

    companion object {
        /**
         * Lets Java callers write PopupBuilder.Builder(context), in the same shape as
         * XPopup.Builder.
         */
        @JvmStatic
        fun Builder(context: Context): PopupBuilder = PopupBuilder(context)
    }
}
