/*
 * Shows a waiting screen while the account owner completes face verification for an order, then
 * switches it to a timeout or a success state. The activity gets an order id and a
 * GameOrderFaceVo; when the status is Facing, a countdown drains a progress ring and falls to the
 * timeout UI at zero. Meanwhile a Timer polls ZuHaoWangBridge.getOrderFaceResult every two
 * seconds, and on result 1 it stops polling and calls onRefreshMoneyOrder directly. That handler,
 * also reached through EventBus by a RefreshMoneyOrderEvent, loads the order detail and picks the
 * final UI from its callbacks.
 */
package com.calmevel.zubajie.page.order

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.zhwmodule.ZuHaoWangBridge
import com.calmevel.zhwmodule.bean.GameOrderFaceVo
import com.calmevel.zubajie.base.BaseActivity
import com.calmevel.zubajie.databinding.ActivityOrderFaceStatusBinding
import com.calmevel.zubajie.page.order.bean.RefreshMoneyOrderEvent
import com.calmevel.zubajie.page.order.widget.OrderFaceStatusView
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

class OrderFaceStatusActivity : BaseActivity() {
    companion object {
        /**
         * The "bean" and "id" keys must match those read in initIntent.
         */
        fun startActivity(activity: Activity, id: String, gameFaceVo: GameOrderFaceVo) {
            activity.startActivity(Intent(activity, OrderFaceStatusActivity::class.java).apply {
                putExtra("bean", gameFaceVo)
                putExtra("id", id)
            })
        }
    }

    private fun initIntent() {
        mId = intent.getStringExtra("id")
        val serializableExtra = intent.getSerializableExtra("bean")
        // The safe cast leaves gameOrderFaceVo null when the extra is missing or of another type,
        // and then no countdown starts.
        gameOrderFaceVo = serializableExtra as? GameOrderFaceVo
        gameOrderFaceVo?.run {
            if (faceStatus == OrderFaceStatusView.FaceStatus.Facing.status) {
                // extra two minutes on top of the server countdown
                val countDownTime = (countdownSecond + 120) * 1000L
                // The ring shows the remaining share in percent: with countdownSecond 60,
                // countDownTime is 180000 ms, and when 90000 ms remain the progress is
                // 90000*100/180000 = 50.
                binding.cvLastTime.setOnCountdownIntervalListener(10) { _, remainTime ->
                    binding.faceCountDownTimerView.progress = (remainTime * 100f / countDownTime).toInt()
                }
                binding.cvLastTime.setOnCountdownEndListener {
                    onFaceTimeOutUi()
                }
                // Started only after both listeners are attached, so the first tick and the end
                // are not missed.
                binding.cvLastTime.start(countDownTime)
            }
        }


    }

    var mId: String?=null
    var gameOrderFaceVo: GameOrderFaceVo? = null
    private val binding by lazy { ActivityOrderFaceStatusBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initialize() {
        // Registering comes before the other steps so an event sent while the page is starting is
        // still delivered.
        EventBus.getDefault().register(this)
        initIntent()
        initUi()
        // Polling starts last, after the UI exists, because a result may switch the views right
        // away.
        loopFaceResult()
    }

    private fun initUi() {
        binding.tvTips.text = SystemConfigUtils.sysConfigBean?.facePageTips ?: ""
        binding.faceCountDownTimerView.progress=100
        binding.btnBackOrder.setOnClickListener {
            finish()
        }
        binding.imgWaitTips.run {
            clearAnimation()
            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the image pulses about its own centre
            // from 1.0 to 1.2 scale, reversing every 600 ms forever.
            val scaleAnim = ScaleAnimation(1f, 1.2f, 1f, 1.2f, 1, 0.5f, 1, 0.5f)
            scaleAnim.duration = 600
            scaleAnim.repeatMode = Animation.REVERSE
            scaleAnim.repeatCount = Animation.INFINITE
            startAnimation(scaleAnim)
        }
    }

    /**
     * Created lazily on its first use, in loopFaceResult, and cancelled both on a result and in
     * onDestroy.
     */
    private val time by lazy {
        Timer()
    }


    /**
     * Runs on the Timer's background thread, and a null mId is sent as an empty string.
     */
    private inner class LoopFaceResult : TimerTask(){
        override fun run() {
            ZuHaoWangBridge.getOrderFaceResult(mId?:""){
                if (it==1){
                    // Cancelling the whole Timer stops every later poll, and a cancelled Timer
                    // cannot be scheduled again.
                    time.cancel()
                    onRefreshMoneyOrder(RefreshMoneyOrderEvent())
                }
            }
        }

    }

    private fun loopFaceResult() {
        // First run at once, then every 2000 ms until cancelled.
        time.schedule(LoopFaceResult(), 0, 2000)
    }

    //倒计时结束 面容过期了
    internal fun onFaceTimeOutUi() {
        with(binding) {
            tvTitle.text = "号主验证超时"
            tvDesc.text = "请点击【返回订单】回订单页操作"
            faceCountDownTimerView.visibility = View.GONE
            cvLastTime.visibility = View.GONE
            tvTips.visibility = View.GONE
            imgFaceTimeout.visibility = View.VISIBLE
            imgFaceSuccess.visibility = View.GONE
            llSmallTips.visibility = View.GONE
            btnBackOrder.visibility = View.VISIBLE
            cvLastTime.stop()
            // After a timeout the page closes itself 10 seconds later if the user has not already
            // tapped back.
            ThreadUtils.runOnUiThreadDelayed({
                finish()
            }, 10 * 1000L)
        }
    }

    //面容验证成功
    internal fun onFaceSuccess() {
        with(binding) {
            tvTitle.text = "号主验证完成"
            tvDesc.text = "请点击下方按钮，返回订单页重新上号"
            faceCountDownTimerView.visibility = View.GONE
            cvLastTime.visibility = View.GONE
            tvTips.visibility = View.GONE
            imgFaceSuccess.visibility = View.VISIBLE
            imgFaceTimeout.visibility = View.GONE
            llSmallTips.visibility = View.GONE
            btnBackOrder.visibility = View.VISIBLE
            cvLastTime.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling so no query runs after the page is gone.
        time.cancel()
        EventBus.getDefault().unregister(this)
    }

    // back navigation is disabled on this page
    override fun onBackPressed() {
    }

    //收到刷新上号用户操作完金额例表的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMoneyOrder(refreshMoneyOrderEvent: RefreshMoneyOrderEvent) {
        // Both timeout and no-face results lead to the timeout UI, and only onFaceDismiss leads to
        // the success UI.
        with(OrderRepo()){
            this.getMoneyOrderDetail(mId?:""){
                onFaceTimeOut {
                    onFaceTimeOutUi()
                }
                onFaceDismiss {
                    onFaceSuccess()
                }
                onNoFace {
                    onFaceTimeOutUi()
                }
            }
        }
    }
}
