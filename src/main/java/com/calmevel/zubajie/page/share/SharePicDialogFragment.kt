/*
 * Shows a bottom-sheet dialog that previews one share card in a ViewPager2 and, when a share
 * target is tapped, renders the visible page to a bitmap and either saves it to the gallery or
 * passes a saved file path to ShareUtils. initialize fills the target list, sizes and scales the
 * pager from beanType, then adds the single page fragment for that type through refreshData.
 * viewList is shared by the pager adapter and onGranted, which reads the page at the pager's
 * current item. Storage permission must be granted before onGranted runs, and the dialog dismisses
 * after either action.
 */
package com.calmevel.zubajie.page.share

import android.graphics.Rect
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.permission.RxPermissionUtils
import com.calmevel.zubajie.base.BaseDialogFragment
import com.calmevel.zubajie.databinding.FragemntDialogSharePicBinding
import com.calmevel.zubajie.page.common.widget.utils.FileUtils
import com.vallario.expand.getDp

/**
 * beanType decides which page fragment is shown and the pager's height and scale.
 */
class SharePicDialogFragment(private val beanType: ShareTypeSealed) : BaseDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager, type: ShareTypeSealed) {
            SharePicDialogFragment(type).show(fragmentManager, SharePicDialogFragment::class.java.name)
        }
    }

    /**
     * Assigned in getViewBinding and read only through safe calls, so a missing binding skips the
     * step silently.
     */
    private var viewBinding: FragemntDialogSharePicBinding? = null
    /**
     * The adapter holds this same list, so pages added here appear once notifyDataSetChanged is
     * called.
     */
    private val viewList = arrayListOf<Fragment>()
    private val mHandler: Handler by lazy { Handler() }
    private val mShareData = arrayListOf<ShareItemInfo>()
    /**
     * Built lazily on first access in setData; a click position indexes mShareData directly.
     */
    private val mShareAdapter: ShareIconAdapter by lazy {

        ShareIconAdapter(
            mShareData,
            ShareIconAdapter.ViewType.PIC
        ).apply {
            setOnItemClickListener { _, _, i ->
                RxPermissionUtils.requestPermission(requireActivity(), RxPermissionUtils.PermissionType.读写存储, {
                    // On denial nothing happens and the dialog stays open.
                    if (!it) {
                        return@requestPermission
                    }
                    onGranted(i)
                })
            }
        }
    }

    private fun onGranted(i: Int) {
        FileUtils.run {
            // Falls back to page 0 without a binding; requireView throws if that page has no view
            // yet.
            val bitmap = view2bitmap(viewList[viewBinding?.viewPager?.currentItem ?: 0].requireView())
            // DOWNLOAD is added last by setData, so it is position 4.
            if (mShareData[i] == ShareItemInfo.DOWNLOAD) {
                saveBitmapToGallery(bitmap)
                ToastUtils.showShort("图片成功保存至相册")
            } else {
                // An empty path skips sharing, but the dialog is still dismissed below.
                saveBitmap(bitmap).takeIf { it.isNotEmpty() }?.let {
                    ShareUtils.shareImg(mShareData[i], it)
                }

            }

        }

        dismiss()
    }

    private fun refreshData(dialogFragment: Fragment) {
        viewList.add(dialogFragment)
        viewBinding?.viewPager?.adapter?.notifyDataSetChanged()
        // Each added page resets the pager to the first one.
        viewBinding?.viewPager?.currentItem = 0
    }

    private fun setData() {

        // Clearing first keeps a repeated initialize from doubling the five targets, which take
        // positions 0 to 4 in this order.
        mShareData.clear()
        mShareData.add(ShareItemInfo.WECHAT)
        mShareData.add(ShareItemInfo.MOMENTS)
        mShareData.add(ShareItemInfo.QQ)
        mShareData.add(ShareItemInfo.QZONE)
        mShareData.add(ShareItemInfo.DOWNLOAD)
        mShareAdapter.notifyDataSetChanged()

    }

    override fun initialize() {
        dialog?.window?.setWindowAnimations(R.style.share_bottom_sheet_dialog)
        setData()
        viewBinding?.rvShare?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mShareAdapter
        }
        viewBinding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding?.viewPager?.apply {
            // Copies the existing params so only the height changes, e.g. 576dp for AccountShare.
            layoutParams = ConstraintLayout.LayoutParams(layoutParams).apply {
                this.height = beanType.height()
            }
        }

        val offscreenPageLimit = 3
        val pageMarginPx = 54.getDp()
        viewBinding?.viewPager?.apply {
            adapter = ScreenSlidePagerAdapter(requireActivity(), viewList)
            // Number of pages kept alive on each side of the current one
            this.offscreenPageLimit = offscreenPageLimit

            // Fixed-width margin between pages
            setPageTransformer(MarginPageTransformer(pageMarginPx))

            // Scaling keeps the full layout height but draws the page at about two thirds, e.g. a
            // 639dp page appears near 426dp.
            scaleY = beanType.scale()
            scaleX = beanType.scale()

            // The pager's first child is its internal RecyclerView
            (getChildAt(0) as? RecyclerView)?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            })
        }
        // Centre the pager vertically on the placeholder area
        viewBinding?.clPlaceholder?.viewTreeObserver?.addOnGlobalLayoutListener {
            viewBinding?.run {

                val cardVisibleRect = Rect()
                val viewVisibleRect = Rect()
                // If either view is off screen, the translation is left unchanged.
                if (!clPlaceholder.getGlobalVisibleRect(cardVisibleRect)) {
                    return@run
                }
                if (!viewPager.getGlobalVisibleRect(viewVisibleRect)) {
                    return@run
                }
                (viewVisibleRect.centerY() - cardVisibleRect.centerY()).also {
                    viewPager.translationY -= it
                }
            }
        }
        // The when covers both sealed subtypes, so exactly one page is added.
        when (beanType) {
            is ShareTypeSealed.AccountShare -> refreshData(
                ShareAccountFragment.newInstance(
                    beanType.shareInfo
                )
            )
            is ShareTypeSealed.AppShare -> refreshData(
                ShareAppFragment.newInstance(
                    beanType.shareInfo
                )
            )
        }
    }

    inner class ScreenSlidePagerAdapter(fa: FragmentActivity, val list: List<Fragment>) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = list.size
        /**
         * Returns the stored fragment itself rather than creating a new one.
         */
        override fun createFragment(i: Int): Fragment = list[i]
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        // Keeps the binding before returning it so initialize can use it.
        return FragemntDialogSharePicBinding.inflate(inflater, container, false).also { viewBinding = it }
    }
}
