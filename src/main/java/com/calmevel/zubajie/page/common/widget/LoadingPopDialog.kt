/*
 * Full-screen XPopup loading view shown through showDialog, which skips the request while already
 * showing and builds an unanimated popup with a shadow that is not destroyed on dismiss, so the
 * same instance can be shown again.
 */
package com.calmevel.zubajie.page.common.widget

import android.content.Context
import com.ddxf.c.zhzx.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import popup.PopupFactory

internal class LoadingPopDialog(context: Context) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.view_loading

    fun showDialog() {
        if (isShow()) return
        PopupFactory.Builder(context)
            .isDestroyOnDismiss(false)
            .hasShadowBg(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(this)
            .show()
    }

    /**
     * Error-level deprecation makes direct show() calls fail to compile, so callers must go
     * through showDialog.
     */
    @Deprecated("不要用这个show", ReplaceWith("this.showDialog()"), level = DeprecationLevel.ERROR)
    override fun show(): BasePopupView {
        return super.show()
    }
}
