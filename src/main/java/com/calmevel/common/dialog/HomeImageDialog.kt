/*
 * Shows a full-screen popup with an image loaded from a data bean, a close button and a clickable
 * area. showDialog shows this view through a popup builder with a scale and alpha animation, and
 * back press and outside touches do not dismiss it. onCreate then finds the views, sets the
 * listeners and loads data.icon into the image with Glide. onClick always dismisses the popup
 * first and does the follow-up work in the dismissWith callback. The close button reports
 * data.type to the close API, and the click area routes to data.route.
 */
package com.calmevel.common.dialog

import popup.PopupFactory
import res.ColorIds
import res.LayoutIds
import res.ViewIds
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calmevel.common.api.CommonApiService
import com.calmevel.common.bean.HomeCommonImageDialogBean
import com.calmevel.router.RouterManage
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.vallario.network.request.ApiRequest

class HomeImageDialog(
    context: Context,
    val data: HomeCommonImageDialogBean
) : FullScreenPopupView(context), View.OnClickListener {

    /**
     * Found in onCreate, so these are null before the popup is created.
     */
    private var imageView: ImageView? = null
    private var closeBtn: ImageView? = null
    private var clickView: View? = null

    override fun getImplLayoutId(): Int {
        return LayoutIds.homeImageDialog
    }

    override fun onClick(view: View) {

        when (view.id) {
            ViewIds.dialogClose -> {
                dismissWith {
                    // A null type counts as 0: null or 0 skips the server call, while a type of 3
                    // sends 3.
                    val type = data.type ?: 0L
                    if (type == 0L) {
                        return@dismissWith
                    }
                    // The close request runs after the popup has gone, so its result does not
                    // touch this view.
                    val apiService = ApiRequest.getDefaultApiService(CommonApiService::class.java)
                    ApiRequest.safeApiRequest<Any> {
                        showToast = false
                        api = { apiService.homeCommonImageDialogClose(data.type) }
                    }
                }
            }

            ViewIds.dialogClickArea -> {
                dismissWith {
                    // Routing waits until the dismissal finishes, so the next screen is not opened
                    // under the popup.
                    RouterManage.executeRouter(context, data.route)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        imageView = findViewById(ViewIds.dialogImage)
        closeBtn = findViewById(ViewIds.dialogClose)
        clickView = findViewById(ViewIds.dialogClickArea)
        clickView?.setBackgroundColor(ContextCompat.getColor(context, ColorIds.clickAreaBackground))
        closeBtn?.setOnClickListener(this)
        clickView?.setOnClickListener(this)
        imageView?.let {
            Glide.with(it.context).load(
                data.icon
            ).into(it)
        }
    }

    /**
     * With back press and outside touches disabled, the user can leave only through the close
     * button or the click area.
     */
    fun showDialog() {
        PopupFactory.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .applySetting(PopupFactory.defaultSetting())
            .asCustom(this)
            .show()
    }

}
