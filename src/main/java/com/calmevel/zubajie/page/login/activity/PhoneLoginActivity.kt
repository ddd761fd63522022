/*
 * Phone-number and SMS-code login screen. A code request runs through AccountViewModel and, once a
 * non-null reply arrives, starts a 60-second cooldown on the get-code button. A login with a
 * non-empty token is forwarded over EventBus as a LoginRequestBean, and the screen closes. The
 * screen also closes when QQ or WeChat login events arrive, and on destroy it broadcasts
 * LoginPageCloseBus. initialize must run registration, UI setup, observers and click wiring in
 * that order before any interaction.
 */
package com.calmevel.zubajie.page.login.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.spantext.ResourceUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.ddxf.c.zhzx.R
import com.calmevel.cloud.game.expand.safetyExecute
import com.calmevel.common.bean.LoginBean
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.zubajie.H5Address
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityPhoneLoginBinding
import com.calmevel.zubajie.page.home.AccountViewModel
import com.calmevel.zubajie.page.login.bean.LoginPageCloseBus
import com.calmevel.zubajie.page.login.bean.LoginRequestBean
import com.calmevel.zubajie.page.login.bean.QQLoginBus
import com.calmevel.zubajie.page.login.bean.WxLoginBus
import com.calmevel.zubajie.page.login.widget.LoginAgreementGuideDialog
import com.calmevel.zubajie.router.RouteTo
import textwatcher.OnTextChangedListener
import textwatcher.TextWatcherAdapter
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus

class PhoneLoginActivity : BaseActivity() {

    /**
     * Created on first use; getViewBinding hands this same instance to BaseActivity, so every view
     * reference below points at the inflated layout.
     */
    private val binding by lazy {
        ActivityPhoneLoginBinding.inflate(layoutInflater)
    }

    /**
     * Starts false on each launch. When it is still false at login time, the guide dialog appears
     * instead of logging in straight away.
     */
    private var isAgreementConfirm = false

    private val mAccountViewModel by lazy {
        ViewModelProvider(this)[AccountViewModel::class.java]
    }

    // 60 second cooldown for requesting a new verification code
    private val countDownTimer by lazy {
        object : CountDownTimer(60000L, 1000L) {

            /**
             * The tick value is in milliseconds and integer division truncates it, so 59400 ms
             * shows "59s后再获取".
             */
            override fun onTick(l: Long) {
                binding.getCodeBtn.run {
                    // Disabling clicks for the whole countdown stops a second code request until
                    // onFinish runs.
                    isClickable = false
                    setTextColor(ResourceUtils.getColor(R.color.c_fore_171B1F_30))
                    text =
                        (l / 1000).toString() + "s" + "后再获取"
                }
            }

            override fun onFinish() {
                binding.getCodeBtn.run {
                    this.isClickable = true
                    setTextColor(ResourceUtils.getColor(R.color.c_fore_171B1F))
                    text = "重新获取"
                }
            }
        }
    }

    private fun initUi() {
        if (isAgreementConfirm) {
            binding.imgLoginCheck.setImageResource(R.drawable.ic_select)
        } else {
            binding.imgLoginCheck.setImageResource(R.drawable.ic_select_un)
        }
        ClickUtils.expandClickArea(binding.imgLoginCheck, 10)
        val watcher = TextWatcherAdapter()
        watcher.setListener(object : OnTextChangedListener {
            override fun afterTextChanged(s: String?, isEmpty: Boolean) {
                // Shows the clear button only while the field has text; tapping it empties the
                // field, which runs this listener again and hides the button.
                if (!TextUtils.isEmpty(s) && (s?.length ?: 0) > 0) {
                    binding.phoneClean.visibility = View.VISIBLE
                } else {
                    binding.phoneClean.visibility = View.GONE
                }
            }
        })
        binding.etPhone.addTextChangedListener(watcher)
        binding.phoneClean.setOnClickListener {
            binding.etPhone.setText("")
        }
    }

    private fun initVm() {
        // Dismisses the loading dialog opened by the get-code click. The timer starts only for a
        // non-null reply, so a null reply leaves the button usable right away.
        mAccountViewModel.mLoginVCodeLD.observe(this) { it: ResponseBean<*>? ->
            mLoadingPopDialog.dismiss()
            if (it != null) {
                countDownTimer.start()
            }
        }
        // A null LoginBean does nothing and keeps the screen open. A non-null bean always ends in
        // finish, whether or not its token was empty.
        mAccountViewModel.mPhoneLoginLD.observe(this) { it: LoginBean? ->
            it?.run {
                if (token.isNotEmpty()) {
                    // The type value 4 and the attached loginBean carry the result to whichever
                    // subscriber handles LoginRequestBean.
                    EventBus.getDefault()
                        .post(LoginRequestBean(4, "").apply { loginBean = this@run })
                } else {
                    ToastUtils.showShort("登录信息获取失败，请尝试重新登录")
                }
                finish()
            }
        }
    }

    private fun onViewClicked() {
        binding.closeBtn.setOnClickListener {
            finish()
        }

        binding.getCodeBtn.setOnClickListener {
            // Spaces are removed before the length check, so "123 4567 8901" becomes 11 characters
            // and passes.
            val phone = binding.etPhone.text.toString().replace(" ", "")
            if (phone.length != 11) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            mLoadingPopDialog.showDialog()
            mAccountViewModel.sendLoginVCode(phone, 0)
        }

        binding.loginBtn.setOnClickListener {
            val phone = binding.etPhone.text.toString().replace(" ", "")
            if (phone.length != 11) {
                ToastUtils.showShort("请输入正确的手机号")
                return@setOnClickListener
            }
            // The code is not trimmed; only an empty field is rejected.
            val code = binding.etCode.text.toString()
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            if (!isAgreementConfirm) {
                // This path logs in once the dialog callback runs, but it leaves
                // isAgreementConfirm unchanged, so the checkbox still shows as unchecked.
                LoginAgreementGuideDialog(this@PhoneLoginActivity) {
                    mAccountViewModel.phoneLogin(phone, code)
                }.showDialog()
                return@setOnClickListener
            }
            mAccountViewModel.phoneLogin(phone, code)
        }

        // The result is "阅读并同意《用户协议》、《隐私政策》". Each setForegroundColor and setClickSpan applies to
        // the append just before it, so only the two bracketed titles are coloured and clickable.
        SpanUtils.with(binding.agreement)
            .append("阅读并同意")
            .append("《用户协议》")
            .setForegroundColor(ColorUtils.getColor(R.color.linkColor))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteTo.baseAppWeb(H5Address.AGREEMENT_URL)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Drops the default link underline and keeps only the link colour.
                    ds.isUnderlineText = false
                }

            }).append("、")
            .append("《隐私政策》")
            .setForegroundColor(ColorUtils.getColor(R.color.linkColor))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteTo.baseAppWeb(H5Address.PRIVACY_URL)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

            })
            .create()

        binding.imgLoginCheck.setOnClickListener {
            // Flips the state and redraws the icon with the same two drawables that initUi uses.
            isAgreementConfirm = !isAgreementConfirm
            if (isAgreementConfirm) {
                binding.imgLoginCheck.setImageResource(R.drawable.ic_select)
            } else {
                binding.imgLoginCheck.setImageResource(R.drawable.ic_select_un)
            }
        }
    }


    override fun finish() {
        super.finish()
        // Runs after super.finish, so the exit uses fade_out with no enter animation. This also
        // covers finishes triggered by events and by login.
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun initialize() {
        // Registration comes first, so QQ or WeChat success events are received from the moment
        // the screen is set up.
        EventBus.getDefault().register(this)
        initUi()
        initVm()
        onViewClicked()
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * A QQ login finishing elsewhere makes this phone screen redundant, so it closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQQLoginSuccess(qqLoginBus: QQLoginBus) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxInfoSuccess(wxLoginBus: WxLoginBus) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted before unregistering, so other pages learn the login screen has closed whatever
        // way it ended.
        EventBus.getDefault().post(LoginPageCloseBus())
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PhoneLoginActivity::class.java))
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen leaves view, with the call passed through
        // safetyExecute.
        safetyExecute {
            KeyboardUtils.hideSoftInput(this)
        }
    }
}
