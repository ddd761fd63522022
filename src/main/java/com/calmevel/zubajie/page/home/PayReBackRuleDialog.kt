/*
 * Shows the given rule text in a centered XPopup dialog and records a user-behavior event through
 * CommonRepo when the dialog is created. Callers build it with the text, then call showDialog; it
 * closes by its close icon, back press or outside touch.
 */
package com.calmevel.zubajie.page.home

import com.lxj.xpopup.XPopup
import android.content.Context
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.DialogPayRebackRuleBinding
import com.calmevel.zubajie.page.common.cbean.UserBehaviorEnum
import com.calmevel.zubajie.page.common.crepo.CommonRepo
import com.lxj.xpopup.core.CenterPopupView

class PayReBackRuleDialog(context: Context, var rule: String) : CenterPopupView(context) {
    private val mCommonRepo by lazy { CommonRepo() }


    /**
     * Binds lazily to popupImplView, so it must first be read after the layout is inflated, as
     * onCreate does.
     */
    private val viewBinding: DialogPayRebackRuleBinding by lazy {
        DialogPayRebackRuleBinding.bind(popupImplView)
    }

    private fun initView() {
        viewBinding.apply {
            tvContent.text = rule
            imgClose.setOnClickListener { dismiss() }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        mCommonRepo.userBehaviorV2(UserBehaviorEnum.点击首单全返规则)
    }

    override fun getImplLayoutId() = R.layout.dialog_pay_reback_rule

    fun showDialog() {
        XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(true)
            .asCustom(this).show()
    }
}
