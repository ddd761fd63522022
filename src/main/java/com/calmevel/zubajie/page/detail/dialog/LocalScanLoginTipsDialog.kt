/*
 * Shows a bottom sheet of three fixed tip pages in an auto-playing banner, with a button that
 * dismisses the sheet and then runs the caller's callback. onCreate colors the indicator and adds
 * one adapter entry for each of item types 1 to 3. It then attaches the indicator and adapter,
 * sets the turn interval from system config and starts turning, and onDismiss stops the turning.
 * The binding is bound lazily to popupImplView, so it is first read in onCreate after
 * super.onCreate. showDialog turns off back-press and outside-touch dismissal.
 */
package com.calmevel.zubajie.page.detail.dialog

import popup.PopupFactory
import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.zubajie.databinding.DialogLocalScanLoginTipsBinding
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.lxj.xpopup.core.BottomPopupView

class LocalScanLoginTipsDialog(context: Context, val callback: () -> Unit) :
    BottomPopupView(context) {

    /**
     * Created on first access, which happens in onCreate when the pages are added.
     */
    private val adapter: Adapter by lazy { Adapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_local_scan_login_tips
    }

    private val viewBinding: DialogLocalScanLoginTipsBinding by lazy {
        DialogLocalScanLoginTipsBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()

        viewBinding.indicatorView.setIndicatorColor(
            ContextCompat.getColor(
                context,
                R.color.c_A9A9A9
            )
        )
        viewBinding.indicatorView.setIndicatorSelectorColor(
            ContextCompat.getColor(
                context,
                R.color.primaryColor
            )
        )
        // Each entry's type picks one of the three layouts registered in Adapter, and the payload
        // is null because convert binds nothing.
        adapter.addData(MultiItemEntityBean(1, null))
        adapter.addData(MultiItemEntityBean(2, null))
        adapter.addData(MultiItemEntityBean(3, null))
        viewBinding.banner.setIndicator(viewBinding.indicatorView, false)
        viewBinding.banner.setAdapter(adapter)
        viewBinding.banner.setAutoPlay(true)
        // Falls back to 3000 ms when no positive interval is configured
        viewBinding.banner.setAutoTurningTime(
            if ((SystemConfigUtils.sysConfigBean?.globalTime?.bannerLoopInterval ?: 0L) <= 0L) 3000L
            else SystemConfigUtils.sysConfigBean?.globalTime?.bannerLoopInterval ?: 0L
        )
        // Turning starts with the interval chosen above. For example, a missing value or -1 gives
        // 3000 ms, while 5000 is used unchanged.
        viewBinding.banner.startTurning()

        viewBinding.closeBtn.setOnClickListener { dismiss() }
        // dismissWith runs the callback only after the dismissal finishes, not on the click
        // itself.
        viewBinding.launchGameBtn.setOnClickListener { dismissWith { callback() } }
    }

    /**
     * An exception from stopTurning is caught and its stack trace printed, so it does not escape
     * dismissal.
     */
    override fun onDismiss() {
        super.onDismiss()
        try {
            viewBinding.banner.stopTurning()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog() {
        PopupFactory.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }

    /**
     * Maps item types 1, 2 and 3 to static layouts, and since convert is empty each page shows
     * only its layout's own content.
     */
    class Adapter :
        BaseMultiItemQuickAdapter<MultiItemEntityBean<*>, BaseViewHolder>() {

        init {
            addItemType(1, R.layout.item_dialog_local_scan_login_tips_1)
            addItemType(2, R.layout.item_dialog_local_scan_login_tips_2)
            addItemType(3, R.layout.item_dialog_local_scan_login_tips_3)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<*>) {}
    }

}
