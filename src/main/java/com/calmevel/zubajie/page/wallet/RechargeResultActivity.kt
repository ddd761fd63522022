/*
 * Shows the recharge success screen with the amount paid, and closes when the finish button is
 * tapped. The price is passed as a string extra, so a missing price hides the subtitle.
 */
package com.calmevel.zubajie.page.wallet

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.zubajie.databinding.ActivityRechargeResultBinding
import com.vallario.base.activity.BaseActivity
import com.vallario.base.viewmodel.BaseViewModel

class RechargeResultActivity: BaseActivity<BaseViewModel, ActivityRechargeResultBinding>() {

    companion object {
        /**
         * A null price stores no string, so initData sees an empty value. The context only builds
         * the Intent, and ActivityUtils starts it.
         */
        fun start(context: Context, price: Float?) {
            val intent = Intent(context, RechargeResultActivity::class.java)
            intent.putExtra("price", price?.toString())
            ActivityUtils.startActivity(intent)
        }
    }


    override fun createdObserve() {

    }

    override fun initData() {
        val stringExtra = intent.getStringExtra("price") ?: ""
        // INVISIBLE hides the text but keeps its space in the layout.
        if (stringExtra.isEmpty()) {
            viewBinding.tvSubTitle.visibility = View.INVISIBLE
        } else {
            viewBinding.tvSubTitle.visibility = View.VISIBLE
            // For a price of 50.0f the extra is "50.0" and the subtitle reads "您已成功充值 ¥50.0".
            viewBinding.tvSubTitle.text = "您已成功充值 ¥${stringExtra}"
        }
        viewBinding.flFinish.setOnClickListener {
            finish()
        }

    }
}
