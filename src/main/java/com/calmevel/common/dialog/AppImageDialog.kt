/*
 * Shows a bottom-sheet prompt with a title, an HTML description, an auto-rotating image banner and
 * up to two buttons. onCreate binds the views, then updateData sets texts, visibility and click
 * handlers. Then initBanner fills an adapter from the image list and starts the carousel. Each
 * button click dismisses the dialog and then runs its optional listener.
 */
package com.calmevel.common.dialog

import popup.PopupFactory
import com.ddxf.c.zhzx.R.color as ColorIds
import resources.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.calmevel.common.dialog.adapter.DialogBannerAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.widget.button.AppButton
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

/**
 * 图片弹窗
 */
class AppImageDialog(context: Context,
                     val title: String? = "温馨提示",
                     val desc: String? = "",
                     val banner: MutableList<String>? = ArrayList(),
                     val okBtnStr: String? = "确定",
                     val cancelBtnStr: String? = "取消",
                     val loopInterval: Long? = 4000,//轮播间隔
                     val okBtnListener: (() -> Unit)? = null,
                     val cancelBtnListener: (() -> Unit)? = null
) : BottomPopupView(context) {

    private var titleView: TextView? = null//标题
    private var descView: TextView? = null//描述
    private var viewPagerView: Banner? = null//图片区域
    private var cancelBtnView: AppButton? = null
    private var confirmBtnView: AppButton? = null

    private var adapter: DialogBannerAdapter? = null

    /**
     * Builds the page indicator with onAccent dots and a primary colour for the selected dot. It
     * then attaches the indicator and the adapter to the banner and starts automatic turning.
     */
    private fun initBanner() {
        val indicatorView = IndicatorView(context)
                .setIndicatorColor(ContextCompat.getColor(context, ColorIds.onAccent))
                .setIndicatorSelectorColor(ContextCompat.getColor(context, ColorIds.primary))
        adapter = DialogBannerAdapter()
        // toMutableList copies the list, so later changes to the caller's banner list do not reach
        // the adapter. A null list gives the adapter an empty one.
        adapter?.replaceData(banner?.toMutableList() ?: ArrayList())

        viewPagerView?.apply {
            setIndicator(indicatorView)
            setAdapter(this@AppImageDialog.adapter)
            setAutoPlay(true)
            // A null interval falls back to 4000, the same value as the constructor default.
            setAutoTurningTime(loopInterval ?: 4000)
            // Turning starts even when updateData has hidden the banner because the list is null
            // or empty.
            startTurning()
        }
    }

    private fun updateData() {
        descView?.visibility = if (!TextUtils.isEmpty(desc)) View.VISIBLE else View.GONE
        // The banner is hidden for both a null and an empty image list.
        viewPagerView?.visibility = if (banner.isNullOrEmpty()) View.GONE else View.VISIBLE
        cancelBtnView?.visibility = if (!TextUtils.isEmpty(cancelBtnStr)) View.VISIBLE else View.GONE
        //html解析
        descView?.text = HtmlCompat.fromHtml(desc ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

        // The title is used as given, so a null title shows no text.
        titleView?.text = title
        confirmBtnView?.text = okBtnStr
        cancelBtnView?.text = cancelBtnStr

        //相关点击事件
        confirmBtnView?.setOnEnableClickEvent {
            // Closes the dialog first, and the listener runs once dismissal completes.
            dismissWith { okBtnListener?.invoke() }
        }
        cancelBtnView?.setOnEnableClickEvent {
            dismissWith { cancelBtnListener?.invoke() }
        }

    }

    /**
     * Views must be found before updateData and initBanner, because both only reach the views
     * through these nullable fields.
     */
    override fun onCreate() {
        super.onCreate()
        titleView = findViewById(ViewIds.title)
        descView = findViewById(ViewIds.desc)
        viewPagerView = findViewById(ViewIds.banner)
        cancelBtnView = findViewById(ViewIds.cancelBtn)
        confirmBtnView = findViewById(ViewIds.confirmBtn)
        updateData()
        initBanner()
    }

    override fun getImplLayoutId(): Int = LayoutIds.imageDialog

    /**
     * 弹出弹窗
     */
    fun showDialog() {
        // No dismiss options are passed, so outside-touch and back-key behaviour are the builder's
        // defaults.
        PopupFactory.Builder(context)
                .asCustom(this)
                .show()
    }


}
