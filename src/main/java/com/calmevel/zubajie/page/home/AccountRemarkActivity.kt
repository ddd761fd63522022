/*
 * Lets the user edit a remark for one item and send it through AccountRemarkActivityViewModel.
 * jump puts the id and the existing remark into the launching Intent, and initData reads them back
 * and prefills the input. Confirm refuses empty text with a toast. Otherwise it passes the stored
 * id and the current text to accountRemark.
 */
package com.calmevel.zubajie.page.home

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ActivityAccountRemarkBinding
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.addTextChangeCallback

class AccountRemarkActivity : BaseActivity<AccountRemarkActivityViewModel, ActivityAccountRemarkBinding>() {
    /**
     * 详情Id
     */
    private var dataId = ""

    override fun initData() {
        val remark = intent.getStringExtra("remark") ?: ""
        dataId = intent.getStringExtra("id") ?: ""
        addViewClicks(R.id.clearBtn, R.id.confirmBtn)
        viewBinding.remarkInput.addTextChangeCallback {
            // The clear button is visible only while the input holds at least one character, and a
            // null text counts as 0; for example "" hides it and "a" shows it.
            viewBinding.clearBtn.visibility = if ((it?.length ?: 0) > 0) View.VISIBLE else View.GONE
        }
        viewBinding.remarkInput.setText(remark)
    }

    override fun createdObserve() {
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.clearBtn -> {
                viewBinding.remarkInput.setText("")
            }

            R.id.confirmBtn -> {
                // TextUtils.isEmpty only catches zero length, so whitespace-only text such as " "
                // passes and is submitted.
                if (TextUtils.isEmpty(viewBinding.remarkInput.text)) {
                    showToast("请输入内容")
                    return
                }
                viewModel.accountRemark(dataId, viewBinding.remarkInput.text.toString())
            }
        }
    }

    companion object {
        /**
         * A null remark is stored as a null extra, which initData turns into "".
         */
        fun jump(context: Context,id: String, remark: String?) {
            val intent = Intent(context, AccountRemarkActivity::class.java)
            intent.putExtra("remark", remark)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
