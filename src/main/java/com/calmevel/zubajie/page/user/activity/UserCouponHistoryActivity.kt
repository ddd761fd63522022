/*
 * Shows coupon history in a ViewPager2 backed by ScreenSlidePagerAdapter, with one
 * UserCouponListFragment covering all historical coupons. fragmentList is built when the activity
 * is constructed, before initData hands it to the pager. initVp then attaches the adapter and
 * jumps to page 0.
 */
package com.calmevel.zubajie.page.user.activity

import android.content.Context
import android.content.Intent

import androidx.viewpager2.widget.ViewPager2

import com.calmevel.zubajie.databinding.ActivityUserCouponHistoryBinding
import com.calmevel.zubajie.page.common.widget.ScreenSlidePagerAdapter
import com.calmevel.zubajie.page.user.fragment.CouponFrom
import com.calmevel.zubajie.page.user.fragment.CouponType
import com.calmevel.zubajie.page.user.fragment.UserCouponListFragment
import com.vallario.base.activity.BaseActivity
import com.vallario.base.viewmodel.BaseViewModel

class UserCouponHistoryActivity : BaseActivity<BaseViewModel, ActivityUserCouponHistoryBinding>() {
    /**
     * Holds one fragment, so the pager has exactly one page. Adding entries here adds pages in the
     * same order.
     */
    private val fragmentList = arrayListOf(
        UserCouponListFragment.newInstance(CouponType.全部历史记录.rawValue, CouponFrom.历史优惠券.rawValue),
    )
    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, UserCouponHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createdObserve() {

    }

    override fun initData() {
        initVp()
    }
    private fun initVp(){
        getViewBinding().viewPager.adapter = ScreenSlidePagerAdapter(this, fragmentList)
        getViewBinding().viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        // Passing false as smoothScroll jumps straight to the first page without an animation.
        getViewBinding().viewPager.setCurrentItem(0,false)
    }
}
