package popup

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * The project's one way to show popups: a builder over XPopup.Builder with the app's own setters
 * (auto hold, outside-touch / back dismissal, animator, the popup view) beside XPopup's.
 */
object PopupFactory {

    /** The settings most popups share; see [defaultSetting]. */
    class Setting(
        val hasShadowBg: Boolean? = null,
        val isDestroyOnDismiss: Boolean? = null,
        val popupAnimation: PopupAnimation? = null
    )

    /** A dimmed background, and the popup is rebuilt on its next show. */
    @JvmStatic
    fun defaultSetting(): Setting = Setting(hasShadowBg = true, isDestroyOnDismiss = true)

    /** The popup animation the app uses by default: scale and fade in from the center. */
    class DefaultPopupAnimator(val animation: PopupAnimation = PopupAnimation.ScaleAlphaFromCenter)

    /**
     * Wraps one XPopup.Builder, and every setter writes into it, so a later call overrides an
     * earlier one.
     */
    class Builder(private val context: Context) {

        private val builder = XPopup.Builder(context)

        private var popupView: BasePopupView? = null

        /**
         * Only asCustom and asConfirm read this, so setAutoHold must come before them.
         */
        private var autoHold = false

        fun dismissOnBackPressed(dismiss: Boolean): Builder = apply { builder.dismissOnBackPressed(dismiss) }

        fun dismissOnTouchOutside(dismiss: Boolean): Builder = apply { builder.dismissOnTouchOutside(dismiss) }

        fun hasShadowBg(hasShadowBg: Boolean): Builder = apply { builder.hasShadowBg(hasShadowBg) }

        fun isDestroyOnDismiss(destroy: Boolean): Builder = apply { builder.isDestroyOnDismiss(destroy) }

        fun popupAnimation(animation: PopupAnimation?): Builder = apply { builder.popupAnimation(animation) }

        fun atView(view: View?): Builder = apply { builder.atView(view) }

        fun enableDrag(enable: Boolean): Builder = apply { builder.enableDrag(enable) }

        fun moveUpToKeyboard(moveUp: Boolean): Builder = apply { builder.moveUpToKeyboard(moveUp) }

        fun isDarkTheme(dark: Boolean): Builder = apply { builder.isDarkTheme(dark) }

        fun isLightNavigationBar(light: Boolean): Builder = apply { builder.isLightNavigationBar(light) }

        fun navigationBarColor(color: Int): Builder = apply { builder.navigationBarColor(color) }

        /** Applies the non-null values of [setting] over what was set so far. */
        fun applySetting(setting: Setting): Builder = apply {
            // A null field leaves the earlier value, and the order against the other setters
            // decides which value wins.
            setting.hasShadowBg?.let { builder.hasShadowBg(it) }
            setting.isDestroyOnDismiss?.let { builder.isDestroyOnDismiss(it) }
            setting.popupAnimation?.let { builder.popupAnimation(it) }
        }

        /**
         * With true the popup is tied to its activity: it is dismissed when that activity is
         * destroyed, so it never outlives the page that showed it.
         */
        fun setAutoHold(hold: Boolean): Builder = apply { autoHold = hold }

        /**
         * The same as dismissOnTouchOutside: both write the same XPopup setting.
         */
        fun setOutTouchDismiss(dismiss: Boolean): Builder = dismissOnTouchOutside(dismiss)

        fun setOutBackDismiss(dismiss: Boolean): Builder = dismissOnBackPressed(dismiss)

        fun setPopupAnimator(animator: DefaultPopupAnimator): Builder = popupAnimation(animator.animation)

        /** The popup that [show] shows. */
        fun setPopupView(view: BasePopupView): Builder = apply { popupView = view }

        /** Shows the popup given to [setPopupView]. */
        fun show(): BasePopupView {
            // show() without setPopupView fails here rather than inside XPopup.
            val view = popupView ?: throw IllegalStateException("PopupFactory.Builder.show(): no popup view set")
            return asCustom(view).show()
        }

        /** Hands the collected settings to [popupView]; call show() on the result. */
        fun asCustom(popupView: BasePopupView): BasePopupView {
            val popup = builder.asCustom(popupView)
            if (autoHold) holdByLifecycle(popup)
            return popup
        }

        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            cancelBtnText: CharSequence?,
            confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?,
            isHideCancel: Boolean
        ): ConfirmPopupView {
            val popup = builder.asConfirm(
                title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel
            )
            if (autoHold) holdByLifecycle(popup)
            return popup
        }

        private fun holdByLifecycle(popup: BasePopupView) {
            // With no LifecycleOwner in the context chain, the popup is shown but not held.
            val owner = findLifecycleOwner(context) ?: return
            owner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Removed before dismissing so the observer runs once and the lifecycle no
                        // longer refers to the popup.
                        source.lifecycle.removeObserver(this)
                        popup.dismiss()
                    }
                }
            })
        }

        private fun findLifecycleOwner(context: Context): LifecycleOwner? {
            var current: Context? = context
            while (current != null) {
                if (current is LifecycleOwner) return current
                // Steps through ContextWrapper base contexts, such as a ContextThemeWrapper around
                // an activity. A context that is not a wrapper ends the search with null.
                current = (current as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}
