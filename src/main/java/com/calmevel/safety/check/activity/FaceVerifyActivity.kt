/*
 * Screen where the user enters a real name and ID card number and starts face verification,
 * showing how many attempts remain today. The origin and count arrive as Intent extras. For origin
 * 1 (解除外挂), the count is fetched again on every onResume through the view model, and the
 * pluginInfo observer stores the result and re-renders. setUiData writes the count text and
 * disables the button at zero. The button validates the input and asks for camera permission; once
 * granted, it runs the verification, whose result either closes the screen or, for origin 2,
 * refreshes the count.
 */
package com.calmevel.safety.check.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.common.utils.FaceVerifyUtils
import com.calmevel.permission.RxPermissionUtils
import com.ddxf.c.zhzx.R.color as SafetyCheckColors
import com.calmevel.safety.check.SafetyCheckViewIds
import com.calmevel.safety.check.bean.UserPluginBean
import com.calmevel.safety.check.databinding.LibSafetyCheckActivityFaceVerifyBinding
import com.vallario.base.activity.BaseActivity
import com.vallario.expand.getResColor

/**
 * 实名认证
 */
class FaceVerifyActivity : BaseActivity<FaceVerifyActivityViewModel, LibSafetyCheckActivityFaceVerifyBinding>() {

    /**
     * These values match the Int passed as the origin extra; mOrigin holds that Int rather than
     * the enum.
     */
    enum class FaceVerifyOrigin(var origin: Int) {
        解除外挂(1),    //解除外挂页面跳转
        下单安全(2)     //下单安全跳转
    }

    private var data: UserPluginBean? = null
    /**
     * For 解除外挂 this is overwritten from data in setUiData; for 下单安全 it starts from the extra and
     * is updated after failed attempts.
     */
    private var mCount: Long = 0
    private var mOrigin: Int = 1

    companion object {
        fun jump(context: Context, origin: Int, count: Long = 0) {
            Intent(context, FaceVerifyActivity::class.java)
                .putExtra("origin", origin)
                .putExtra("count", count)
                .also { context.startActivity(it) }
        }
    }

    /**
     * Builds text such as 今日识别剩余3次机会 with only the number colored; at 0 or below the
     * retry-tomorrow suffix is appended.
     */
    private fun getCountDesc(count: Long) {
        SpanUtils.with(viewBinding.faceVerifyCount)
            .append("今日识别剩余")
            .append(count.toString())
            .setForegroundColor(getResColor(SafetyCheckColors.countColor))
            .append("次机会")
            .apply {
                if (0 >= count) {
                    append("，请明日重试")
                }
            }.create()
    }

    /**
     * True only when the focused view is an EditText and the touch lies strictly outside its
     * screen bounds. For example, a 300x50 field at (100,200) keeps touches with 100<x<400 and
     * 200<y<250, so a touch at x=100 still hides the keyboard. Any other focused view, or none,
     * gives false.
     */
    private fun isShouldHideKeyboard(view: View?, ev: MotionEvent): Boolean {
        if (view is EditText) {
            val l = intArrayOf(0, 0)
            view.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + view.height
            val right = left + view.width
            return !(ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom)
        }
        return false
    }


    fun setUiData(){
        if(mOrigin == FaceVerifyOrigin.解除外挂.origin){
            // A null data or certTimes gives 0, which disables the button.
            mCount = data?.certTimes?.toLong() ?: 0L
        }
        getCountDesc(mCount)

        // 两种按钮状态
        viewBinding.okBtn.setDisable(mCount <= 0L)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // The event is always passed on, so hiding the keyboard does not consume the tap.
        return super.dispatchTouchEvent(ev)
    }


    override fun initData() {
        // A missing origin extra falls back to 1 (解除外挂), and a missing count falls back to 0.
        mOrigin = intent.getIntExtra("origin", 1)
        mCount = intent.getLongExtra("count", 0L)

        addViewClicks(SafetyCheckViewIds.okBtnId)
    }

    override fun onResume() {
        super.onResume()
        // 解除外挂 queries the bound plugin again on every resume and renders through the pluginInfo
        // observer; other origins render straight from mCount.
        if(mOrigin == FaceVerifyOrigin.解除外挂.origin)
            viewModel.getUserPlugin()
        else{
            setUiData()
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            SafetyCheckViewIds.okBtnId -> {
                // Spaces are stripped before the checks, so a field holding only spaces counts as
                // empty.
                val name =
                    viewBinding.nameInput.text?.toString()?.replace(" ", "") ?: ""  //真正姓名
                val cardId =
                    viewBinding.cardIdInput.text?.toString()?.replace(" ", "") ?: ""  //身份证识别

                // The checks run in order and only the first failure is shown; the ID must also
                // pass the 18-digit ID card check.
                when {
                    TextUtils.isEmpty(name) -> {
                        showToast("请输入真实姓名")
                    }

                    TextUtils.isEmpty(cardId) -> {
                        showToast("请输入身份证号码")
                    }

                    !RegexUtils.isIDCard18(cardId) -> {
                        showToast("请输入正确的身份证号码")
                    }

                    else -> {
                        RxPermissionUtils.requestPermission(this,RxPermissionUtils.PermissionType.相机, {
                            if(it){
                                // data is filled only for 解除外挂, so for 下单安全 bid is sent as 0.
                                FaceVerifyUtils(this)
                                        .addParams("bid", data?.id ?: 0L)
                                        .addParams("btype", 1) //安全解绑
                                        .addParams("idcard", cardId)
                                        .addParams("name", name)
                                        .startFaceVerify { success, desc, certTimes ->
                                            ThreadUtils.runOnUiThread {
                                                // This block runs through runOnUiThread, so the
                                                // toast, the view updates and finish happen on the
                                                // main thread.
                                                showToast(desc)
                                                if (success) {
                                                    if (mOrigin == FaceVerifyOrigin.解除外挂.origin) {
                                                        // On success, 解除外挂 goes on to the unlock screen;
                                                        // both origins then close this one.
                                                        UnlockBannedPayActivity.jump(this)
                                                    }
                                                    finish()
                                                } else {
                                                    if(mOrigin == FaceVerifyOrigin.下单安全.origin){
                                                        // A certTimes of -1 leaves the shown count
                                                        // unchanged; any other value replaces mCount and
                                                        // re-renders, which disables the button at 0.
                                                        if(certTimes != -1L) {
                                                            //刷新数据
                                                            mCount = certTimes
                                                            setUiData()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                            }
                        })

                    }
                }
            }
        }
    }

    override fun createdObserve() {
        viewModel.pluginInfo.observe(this) {
            // Each emission replaces data and re-renders the count and the button state.
            data = it
            setUiData()
        }
    }
}
