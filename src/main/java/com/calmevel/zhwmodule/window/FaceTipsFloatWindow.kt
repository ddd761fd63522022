/*
 * Floating tutorial pager that steps through face-tip images and keeps a dot indicator and a
 * bottom action button in line with the current page. initBanner builds the image list, sizes the
 * indicator from it, feeds the adapter and wires the page callback and button handlers. The page
 * callback and the button handlers read the same list the adapter shows, so its size defines the
 * last page. On the last page, the forward action dismisses the window instead of advancing.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R.color as ColorIds
import com.calmevel.zhwmodule.FaceTipResIds
import com.calmevel.zhwmodule.LayoutIds
import com.ddxf.c.zhzx.R.id as ViewIds
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.utils.ResUtils
import com.calmevel.zhwmodule.widget.BottomActionView
import com.to.aboomy.pager2banner.IndicatorView
import kotlin.math.max
import kotlin.math.min

class FaceTipsFloatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        const val TAG = "FaceTipsFloatWindow"
    }

    private val continueBtn: BottomActionView
    private val viewPager: ViewPager2
    private val indicatorView: IndicatorView

    init {
        inflate(context, LayoutIds.faceTipsWindow, this);
        continueBtn = findViewById(ViewIds.continueBtn)
        viewPager = findViewById(ViewIds.faceTipsPager)
        indicatorView = findViewById(ViewIds.faceTipsIndicator)
        initBanner()
    }

    private fun initBanner() {
        // The two bundled tips always come first; for one specific game package, entries from
        // ResUtils are appended after them, giving that game extra pages.
        val images = mutableListOf<Int>()
        images.add(FaceTipResIds.firstFaceTip)
        images.add(FaceTipResIds.secondFaceTip)
        if (LaunchGame.config.packageName == "com.tencent.tmgp.pubgmhd") {
            images.addAll(ResUtils.getDeviceFaceTipsUrl())
        }
        val adapter = BannerImageAdapter()
        indicatorView.apply {
            // The dot count is taken from the finished list so that there is one dot per page.
            initIndicatorCount(images.size)
            setIndicatorColor(ContextCompat.getColor(context, ColorIds.faceTipsIndicator))
            setIndicatorSpacing(4f)
            setIndicatorRadius(2f)
            setIndicatorRatio(1f)
            setIndicatorSelectorColor(ContextCompat.getColor(context, ColorIds.faceTipsIndicator))
            setIndicatorSelectedRatio(3f)
        }
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Forwarded so the indicator follows the pager's scroll position.
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 0 is tested first, so it would win even if it were also the last page;
                // with the two fixed images there are always at least two pages.
                if (position == 0) {
                    continueBtn.update("下一步", false)
                } else if (position == images.size - 1) {
                    continueBtn.update("我已知晓", true)
                } else {
                    continueBtn.update("下一步", true)
                }
            }
        })
        adapter.setList(images)
        // Gives the button the same label and flag that onPageSelected uses for page 0, so it
        // matches the first page from the start.
        continueBtn.update("下一步", false)
        // Forward handler advances or closes on the last page; back handler steps to the previous page
        continueBtn.onHandler({
            if (viewPager.currentItem == images.size - 1) {
                LaunchGame.windowManage.dismiss(TAG)
            } else {
                // Clamped to 0..size-1; for example, with 3 images at item 1 this moves to 2, and
                // the branch above catches item 2 before it could go past the end.
                viewPager.currentItem =
                    max(0, min(viewPager.currentItem + 1, images.size - 1))
            }
        }, {
            // Never goes below 0, so going back on the first page leaves it there.
            viewPager.currentItem = max(0, viewPager.currentItem - 1)
        })
    }

    class BannerImageAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(LayoutIds.bannerImageItem) {
        /**
         * Each item is a drawable resource id, bound straight to the item's image view.
         */
        override fun convert(helper: BaseViewHolder, item: Int) {
            helper.setImageResource(ViewIds.bannerImage, item)
        }

    }
}
