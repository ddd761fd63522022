/*
 * Deletes the account using an SMS code. The bound phone comes from UserCenterViewModel's
 * bind-info LiveData, which getBindInfo fills at the end of initialize; it is shown on screen and
 * used as the target for sending the code. A successful send, reported through AccountViewModel's
 * mLoginVCodeLD, locks the button during a 60-second countdown. cancelClick sends the typed code
 * to logoff; on success it clears the local login and opens MainActivity. Every Rx subscription is
 * passed to autoDispose.
 */
package com.calmevel.zubajie.page.user.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.bean.LoginBean
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zubajie.base.BaseFragment
import com.calmevel.zubajie.databinding.FragmentAccountCancelBinding
import com.calmevel.zubajie.page.home.AccountViewModel
import com.calmevel.zubajie.page.login.activity.LoginManager
import com.calmevel.zubajie.page.main.activity.MainActivity
import com.calmevel.zubajie.page.user.bean.UserBindInfoBean
import com.calmevel.zubajie.page.user.viewModel.UserCenterViewModel
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import com.calmevel.httpmodule.RxSchedulers

class AccountCancelFragment : BaseFragment() {

    /**
     * Null until getViewBinding runs; every use goes through ?. so a missing binding just skips
     * the update.
     */
    var viewBinding: FragmentAccountCancelBinding? = null
    private lateinit var loginViewModel: AccountViewModel
    private lateinit var userViewModel: UserCenterViewModel

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentAccountCancelBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun initialize() {
        loginViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        userViewModel = ViewModelProvider(this).get(UserCenterViewModel::class.java)
        // No code is sent until bind info has arrived with a non-empty phone.
        viewBinding?.tvGetVerifyCode?.setOnClickListener {
            var res = userViewModel.mBindInfoLD.value ?: null
            var phone = res?.data?.phone
            if (phone!=null && phone.length > 0){
                loginViewModel.sendLoginVCode(phone,6)
            }
        }
        loginViewModel.mLoginVCodeLD.observe(this){
            var result: ResponseBean<Void>? = it ?: null
            if (result?.isSuccess == true){
                viewBinding?.tvGetVerifyCode?.isEnabled = false
                viewBinding?.tvGetVerifyCode?.alpha = 0.8f
                // Emits 0 through 59, the first right away and then one per second, so the label
                // counts 60s down to 1s; onComplete then restores the button.
                var observer = Observable.intervalRange(0,60,0,1,TimeUnit.SECONDS).
                observeOn(RxSchedulers.mainThread)
                autoDispose(observer.subscribe(
                    { aLong: Long ->
                        viewBinding?.tvGetVerifyCode?.text = "${60 - aLong}s"
                    },
                    { throwable: Throwable? ->
                         //onError
                    },
                    {
                        //onComplete
                        viewBinding?.tvGetVerifyCode?.isEnabled = true
                        viewBinding?.tvGetVerifyCode?.alpha = 1.0f
                        viewBinding?.tvGetVerifyCode?.text = "获取验证码"
                    })
                )
            }
        }


        // Fills the phone label; the send-code click handler reads this same LiveData.
        userViewModel.mBindInfoLD.observe(this) {
            var result: ResponseBean<UserBindInfoBean>? = it ?: null
            result?.data?.phone?.let {
                viewBinding?.tvPhoneNumber?.text = it
            }
        }
        userViewModel.getBindInfo()
    }

    /**
     * An empty or null code field shows a toast, and the return leaves cancelClick itself, so vv
     * is always the logoff stream.
     */
    fun cancelClick(){
        val result = viewBinding?.etInputVerifyCode?.text
        var vv = if (result.isNullOrEmpty()){
            ToastUtils.showShort("请输入验证码")
            return
        }else{
            loginViewModel.mAccountRepo.logoff(result.toString())
        }
        autoDispose(vv.subscribe(
            {
                var logInfo:ResponseBean<LoginBean> = it
                // A response that is not a success does nothing; only stream errors show a toast.
                if (logInfo.isSuccess){
                    ToastUtils.showShort("账号注销成功")
                    LoginManager.logoutLocal()
                    if (activity != null){
                        activity?.startActivity(Intent(activity, MainActivity::class.java))
                    }
                }

            },{
                 ToastUtils.showShort(it.message)
            }
        ))
    }
}
