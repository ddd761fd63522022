/*
 * Shows a rotating, rounded, semi-transparent banner of broadcast messages fetched from the
 * server. All timing runs through one main-thread Handler: a fetched page fills a queue, each
 * message is shown and then faded out after a delay, and an empty queue triggers another fetch.
 * The shared state is the queue, the current message, the page counter and the LOOPER/PAUSE
 * status. Callers must call initData before continueLooper and pauseLooper do anything, and
 * release clears all pending messages.
 */
package com.calmevel.zubajie.page.home.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.ddxf.c.zhzx.R
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.databinding.ViewUserBehaviorInfoBinding
import com.calmevel.zubajie.extension.isDestroyed
import com.calmevel.zubajie.page.common.api.MainApiService
import com.calmevel.zubajie.page.home.bean.BroadcastMessageVo
import com.calmevel.zubajie.page.home.bean.UserBehaviorInfoBean
import com.vallario.expand.getDp
import com.vallario.expand.getResColor
import com.vallario.network.request.ApiRequest
import com.vallario.widget.layout.RoundFrameLayout
import java.util.concurrent.ConcurrentLinkedQueue

class UserBehaviorInfoView : RoundFrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        addView(viewBinding.root)
        setRadius(getDp(16f))
        setViewBackgroundColor(getResColor(context, R.color.black_65))
        // The view starts hidden and only appears once a message is shown; it goes through
        // setViewVisibility because the public setVisibility does nothing.
        setViewVisibility(GONE)
        // A tap follows the route of the message on screen, and does nothing when there is no
        // message or its route is empty.
        setOnClickListener {
            currentBehaviorData?.run {
                if (!TextUtils.isEmpty(route))
                    RouterManage.executeRouter(context, route)
            }
        }
    }

    private val viewBinding by lazy { ViewUserBehaviorInfoBinding.inflate(LayoutInflater.from(context)) }
    private var isInit = false                      //是否初始化数据
    private var pageNumber = 0                    //页码

    /**
     * Holds the current page of messages; showNextData removes them one at a time, and each
     * successful fetch clears it and refills it.
     */
    private val behaviorData = ConcurrentLinkedQueue<BroadcastMessageVo>()

    private var currentBehaviorData: BroadcastMessageVo? = null

    private var currentStatus = Status.LOOPER

    private var firstShowTime = 10000L    //首次显示的时间
    private var viewShowTime = 5000L        //view显示的时间
    private var viewShowIntervalTime = 5000L//view显示间隔时间
    private var viewMaxWidth = getDp(214)

    private val apiService by lazy { ApiRequest.getDefaultApiService(MainApiService::class.java) }

    private var dataId: String? = ""
    private var entrance: Int? = 0

    /**
     * Drives the loop as a cycle: NEXT shows a message and schedules HIDE after viewShowTime, HIDE
     * fades out and schedules NEXT after viewShowIntervalTime, and REQUEST fetches a page.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                CODE_NEXT_DATA -> {
                    // While paused, NEXT is dropped instead of deferred, so the loop stays stopped
                    // until continueLooper schedules NEXT again.
                    if (currentStatus != Status.PAUSE)
                        showNextData()
                }

                CODE_HIDE_VIEW -> {
                    viewAnim(false)
                    sendMessageDelayed(CODE_NEXT_DATA, viewShowIntervalTime)
                }

                CODE_REQUEST_DATA -> {
                    requestData()
                }
            }
        }
    }

    /**
     * 移除显示下一条数据和请求数据的消息
     */
    private fun removeMessage() {
        mainHandler.removeMessages(CODE_NEXT_DATA)
        // CODE_HIDE_VIEW is left pending, so a message already on screen can still fade out.
        mainHandler.removeMessages(CODE_REQUEST_DATA)
    }

    private fun requestData() {
        // Returning here schedules no retry, so with entrance 0 the loop stops until something
        // else schedules a message.
        if (entrance == 0)  //entrance为0时不请求数据
            return
        ApiRequest.safeApiRequest<UserBehaviorInfoBean> {
            setApi {
                apiService.userBehaviorBroadcast(dataId ?: "", entrance ?: 0)
            }
            onSuccess {
                if (context.isDestroyed()) return@onSuccess
                behaviorData.clear()
                // Server timings replace the local ones; a missing openMill becomes 5000 ms even
                // though the field starts at 10000.
                firstShowTime = it.openMill ?: 5000
                viewShowIntervalTime = it.checkMill ?: 3000
                viewShowTime = it.showMill ?: 3000

                val messageList = it.broadcastMessageVos
                if ((messageList?.size ?: 0) > 0) {
                    behaviorData.addAll(messageList ?: emptyList())
                    // Only the first non-empty page after init or refreshData waits firstShowTime;
                    // later pages show at once, since the queue emptied right after a message
                    // finished.
                    if (pageNumber == 0) {
                        sendMessageDelayed(CODE_NEXT_DATA, firstShowTime)
                    } else {
                        sendMessage(CODE_NEXT_DATA)
                    }
                    pageNumber++
                } else {
                    // An empty page is retried after viewShowIntervalTime, and pageNumber stays
                    // unchanged, so the first-show delay still applies.
                    sendMessageDelayed(CODE_REQUEST_DATA, viewShowIntervalTime)
                }
            }
        }
    }

    private fun sendMessage(what: Int) {
        // Scheduling is deduplicated per code: if NEXT is already pending in 3000 ms, a new
        // request for it is dropped and the earlier timing stands.
        if (!mainHandler.hasMessages(what)) {
            mainHandler.sendEmptyMessage(what)
        }
    }

    private fun sendMessageDelayed(what: Int, time: Long) {
        if (!mainHandler.hasMessages(what)) {
            mainHandler.sendEmptyMessageDelayed(what, time)
        }
    }

    private fun showNextData() {
        if (context.isDestroyed()) return
        // poll returns null on an empty queue, which leads to a new fetch instead of showing
        // anything.
        currentBehaviorData = behaviorData.poll()
        if (currentBehaviorData != null) {
            viewBinding.desc.text = currentBehaviorData?.message ?: ""
            viewBinding.userIcon.load(currentBehaviorData?.icon ?: "")

            if (currentBehaviorData?.vipIcon.isNullOrEmpty()) {
                viewBinding.vipIcon.visibility = GONE
            } else {
                viewBinding.vipIcon.visibility = VISIBLE
                Glide.with(context).load(currentBehaviorData?.vipIcon ?: "")
                    .into(viewBinding.vipIcon)
            }

            //显示View
            setViewVisibility(VISIBLE)
            viewAnim(true)
            sendMessageDelayed(CODE_HIDE_VIEW, viewShowTime)
        } else {
            requestNextData()
        }
    }

    private fun viewAnim(show: Boolean, endAction: (() -> Unit)? = null) {
        // These guards skip fading to the alpha the view already has, which also stops HIDE from
        // running a second fade.
        if (show && alpha == 1f) return
        if (!show && alpha == 0f) return
        val animator =
            ObjectAnimator.ofFloat(this, "alpha", if (show) 0f else 1f, if (show) 1f else 0f)
        animator.duration = 300
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                endAction?.invoke()
                if (!show) {
                    // The view is set to GONE only after the fade-out ends, so the animation stays
                    // visible.
                    setViewVisibility(GONE)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.start()
    }

    /**
     * 开始循环显示
     */
    fun continueLooper() {
        // Does nothing before initData, and when already looping, so repeated calls don't restart
        // the timer.
        if (!isInit) return
        if (currentStatus == Status.LOOPER)
            return
        currentStatus = Status.LOOPER
        // This clears every pending message, including HIDE, so after a resume the next message
        // appears viewShowIntervalTime later.
        removeAllMessage()
        sendMessageDelayed(CODE_NEXT_DATA, viewShowIntervalTime)
    }

    /**
     * 初始化数据，重复调用只更新参数，需要刷新数据请使用[refreshData]
     */
    fun initData(dataId: String?, entrance: Int) {
        this.dataId = dataId ?: ""
        this.entrance = entrance
        // Later calls only change the parameters used by the next fetch; they don't trigger one.
        if (isInit) return     //数据已初始化
        requestNextData()
        isInit = true
        setArrowsIsShow(entrance == 1 || entrance == 3)
    }

    fun pauseLooper() {
        if (!isInit) return
        currentStatus = Status.PAUSE
        // The view is hidden at once with no fade.
        setViewVisibility(GONE)
        removeMessage()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // Setting pageNumber back to 0 makes the refreshed page wait firstShowTime. This runs
        // whatever the status or init state, so it can also start the loop.
        pageNumber = 0
        removeAllMessage()
        viewAnim(false)
        requestData()
    }

    /**
     * 设置是否显示箭头
     */
    fun setArrowsIsShow(isShow: Boolean) {
        viewBinding.arrows.visibility = if (isShow) VISIBLE else GONE
    }

    private fun removeAllMessage() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun requestNextData() {
        requestData()
    }

    /**
     * Left empty on purpose, so outside visibility changes are ignored and this class alone
     * controls visibility through setViewVisibility.
     */
    override fun setVisibility(visibility: Int) {
    }

    private fun setViewVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    fun release() {
        // Removes every scheduled step; nothing runs again until refreshData or initData on a new
        // instance.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun setTextColor(color: Int) {
        viewBinding.desc.setTextColor(color)
    }

    enum class Status {
        LOOPER,
        PAUSE
    }

    companion object {
        private const val CODE_NEXT_DATA = 1001
        private const val CODE_HIDE_VIEW = 1003
        private const val CODE_REQUEST_DATA = 1004
    }

}
