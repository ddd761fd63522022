package com.calmevel.zubajie.page.user.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityAccountSecurityBinding
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import com.calmevel.zubajie.router.RouteTo

/**
 * Account security: the bound phone, real name and QQ of the user (UserCenterViewModel.getBindInfo),
 * with the entry to bind a phone when none is bound.
 */
class AccountSecurityActivity : BaseActivity() {

    private val binding by lazy { ActivityAccountSecurityBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[UserCenterViewModel::class.java] }

    override fun getViewBinding(): ViewBinding = binding

    override fun initialize() {
        binding.tvBindPhone.setOnClickListener { RouteTo.userBindPhone(this) }
        // A null response or null data shows every row as unbound or not certified.
        viewModel.mBindInfoLD.observe(this) { response ->
            val info = response?.data
            binding.tvPhone.text = info?.phone?.takeIf { it.isNotEmpty() } ?: "未绑定"
            // authStatus 1 means certified: the real name is shown, or "已认证" when the server sends
            // no name.
            binding.tvRealName.text = if (info?.authStatus == 1) info.realName ?: "已认证" else "未认证"
            binding.tvQq.text = info?.qqName?.takeIf { it.isNotEmpty() } ?: "未绑定"
            // The bind entry shows only while no phone is bound.
            binding.tvBindPhone.visibility = if (info?.phone.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so a phone bound on the bind page shows on return.
        viewModel.getBindInfo()
    }
}
