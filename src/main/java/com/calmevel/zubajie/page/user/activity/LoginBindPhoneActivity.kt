/*
 * Screen that takes a phone number and an SMS verification code, then either binds the phone to
 * the account or completes a WeChat or QQ login, depending on the entry type passed in the intent.
 * initialize reads that type, gets AccountViewModel, and only then wires the click listeners and
 * LiveData observers, because both use the lateinit view model. Requests go out through the view
 * model, and results come back on three LiveData streams. A successful bind saves the login bean
 * and posts PhoneBindSuccessBus, while a WeChat or QQ login posts WxQQLoginSuccessBus; both then
 * close the screen.
 */
package com.calmevel.zubajie.page.user.activity

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.user.UserManager
import com.calmevel.zubajie.H5Address
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityLoginBindPhoneBinding
import com.calmevel.zubajie.page.home.AccountViewModel
import com.calmevel.zubajie.page.login.bean.WxQQLoginSuccessBus
import com.calmevel.zubajie.page.user.bean.PhoneBindSuccessBus
import com.calmevel.zubajie.router.RouteTo
import io.reactivex.Observable
import com.calmevel.httpmodule.RxSchedulers
import java.util.concurrent.TimeUnit

class LoginBindPhoneActivity : BaseActivity() {
    companion object {
        /**
         * The type is stored under the "type" key, and initialize reads it back with
         * getSerializableExtra under the same key, so the two strings must match.
         */
        fun startActivity(context: Context,type : EntryTypeSealed) {
            val intent = Intent(context, LoginBindPhoneActivity::class.java)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        ActivityLoginBindPhoneBinding.inflate(layoutInflater)
    }
    /**
     * Starts false and flips on each tap of the check icon; only the bind button checks it, so a
     * code can be requested without agreeing.
     */
    private var isAgreementConfirm:Boolean = false
    private lateinit var loginViewModel : AccountViewModel
    /**
     * Used when the intent has no usable "type" extra, so a plain phone bind is the default flow.
     */
    private var entryType : EntryTypeSealed = EntryTypeSealed.BindPhone()
    private fun addListener(){
        binding.closeBtn.setOnClickListener {
            finish()
        }
        binding.tvUserAgreement.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.AGREEMENT_URL)
        }
        binding.tvPrivacyAgreement.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.PRIVACY_URL)
        }
        binding.ivLoginCheck.setOnClickListener {
            isAgreementConfirm = !isAgreementConfirm
            updateLoginCheck()
        }
        binding.tvGetVerifyCode.setOnClickListener {
            val phoneText = binding.etInputPhone.text
            // Only the length is checked, so any 11 characters pass, while 10 or 12 are rejected.
            if(TextUtils.isEmpty(phoneText) || phoneText.length != 11){
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            loginViewModel.sendLoginVCode(phoneText.toString(),1)
        }
        binding.tvBindPhone.setOnClickListener {
            if(!isAgreementConfirm){
                ToastUtils.showShort("请同意服务条款")
                return@setOnClickListener
            }
            val phoneText = binding.etInputPhone.text
            val vPhoneText = binding.etInputVerifyCode.text
            if(TextUtils.isEmpty(phoneText) || TextUtils.isEmpty(vPhoneText) || phoneText.isEmpty() || vPhoneText.isEmpty()){
                ToastUtils.showShort("请输入手机号和验证码")
                return@setOnClickListener
            }
            // The entered phone and code go to a different view model call for each entry type,
            // and WeChat and QQ also pass their stored credentials; a type matching no branch
            // sends nothing.
            if(entryType is EntryTypeSealed.BindPhone){
                loginViewModel.bindPhone(phoneText.toString(),vPhoneText.toString())
            }else if(entryType is EntryTypeSealed.BindWeChatPhone){
                val wxCode = (entryType as EntryTypeSealed.BindWeChatPhone).wxCode
                loginViewModel.phoneWxLogin(phoneText.toString(),vPhoneText.toString(),wxCode)
            }else if(entryType is EntryTypeSealed.BindQQPhone){
                val accessToken = (entryType as EntryTypeSealed.BindQQPhone).accessToken
                val openid = (entryType as EntryTypeSealed.BindQQPhone).openid
                loginViewModel.phoneQQLogin(phoneText.toString(),vPhoneText.toString(),accessToken,openid)
            }
        }
    }

    private fun bindUI(){
        loginViewModel.mWxQQPhoneLoginLD.observe(this){
            // Null values are skipped, so observing an empty LiveData on start neither posts an
            // event nor closes the screen.
            it ?: return@observe
            EventBus.getDefault().post(WxQQLoginSuccessBus(it))
            finish()
        }
        loginViewModel.mLoginVCodeLD.observe(this){
            it ?: return@observe
            if(it.isSuccess){
                //开始计时
                binding.tvGetVerifyCode.isEnabled = false
                binding.tvGetVerifyCode.alpha =  0.8f
                // Emits 0 through 59, the first at once and then one per second, so the label runs
                // from "60s" (60-0) down to "1s" (60-59). On completion the button is re-enabled
                // and its original text restored.
                Observable.intervalRange(0, 60, 0,1, TimeUnit.SECONDS)
                    .observeOn(RxSchedulers.mainThread)
                    .subscribe({
                        binding.tvGetVerifyCode.text = "${60-it}s"
                    },{},{
                        binding.tvGetVerifyCode.isEnabled = true
                        binding.tvGetVerifyCode.alpha =  1.0f
                        binding.tvGetVerifyCode.text = "获取验证码"
                    }).apply {
                        // The subscription is handed to autoDispose from the base class rather
                        // than kept in a field.
                        autoDispose(this)
                     }

            }else it.desc?.let { desc ->
                ToastUtils.showShort(desc)
            }
        }
        loginViewModel.mBindPhoneLD.observe(this){
            it ?: return@observe
            if(it.isSuccess){
                // A success with null data falls through to return, so nothing is saved and the
                // screen stays open.
                it.data ?.let {
                    ToastUtils.showShort("手机号绑定成功")
                    UserManager.saveLoginBean(it)
                    EventBus.getDefault().post(PhoneBindSuccessBus())
                    finish()
                } ?: return@observe
            }else it.desc?.let { desc ->
                ToastUtils.showShort(desc)
            }
        }
    }

    private fun updateLoginCheck(){
        if(isAgreementConfirm){
            binding.ivLoginCheck.setImageResource(R.drawable.ic_select)
        }else{
            binding.ivLoginCheck.setImageResource(R.drawable.ic_select_un)
        }
    }
    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initialize() {
        // as? yields null both when the extra is missing and when it holds another type, and
        // either case falls back to BindPhone.
        val type = intent?.getSerializableExtra("type") as?EntryTypeSealed
        entryType = type?:EntryTypeSealed.BindPhone()
        loginViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        // Sets the icon to match the initial unchecked state before any tap.
        updateLoginCheck()
        addListener()
        bindUI()
    }


}
