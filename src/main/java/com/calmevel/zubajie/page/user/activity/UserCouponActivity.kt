/*
 * Shows the user's coupons. initData embeds one UserCouponListFragment for the 待使用 type from the
 * 我的优惠券 source into the fm_content container. The navigation bar's right button opens
 * UserCouponHistoryActivity. It uses the plain BaseViewModel and observes nothing.
 */
package com.calmevel.zubajie.page.user.activity

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.FragmentUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ActivityUserCouponListBinding
import com.calmevel.zubajie.page.user.fragment.CouponFrom
import com.calmevel.zubajie.page.user.fragment.CouponType
import com.calmevel.zubajie.page.user.fragment.UserCouponListFragment
import com.vallario.base.activity.BaseActivity
import com.vallario.base.viewmodel.BaseViewModel

class UserCouponActivity : BaseActivity<BaseViewModel, ActivityUserCouponListBinding>(
) {
    companion object {
        /**
         * Starts the screen from any Context and passes no extras, so the fragment's type and
         * source are fixed here.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, UserCouponActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createdObserve() {

    }

    override fun initData() {
        getViewBinding().navComponent.setRightClickListener {
            UserCouponHistoryActivity.startActivity(this)
        }
        val fragment =
            UserCouponListFragment.newInstance(CouponType.待使用.rawValue, CouponFrom.我的优惠券.rawValue)
        FragmentUtils.add(this.supportFragmentManager, fragment, R.id.fm_content)
    }

}
