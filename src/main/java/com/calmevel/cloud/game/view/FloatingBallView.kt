/*
 * Wraps a given content view in a FrameLayout and overlays two draggable controls on it: a
 * floating ball (FloatBottomView) and a GameTrusteeshipView, of which initView makes one visible
 * and hides the other. Touches go through a ViewDragHelper: onInterceptTouchEvent and onTouchEvent
 * feed it, its callback clamps and records positions in currentLeft and currentTop, and
 * computeScroll drives every settle or slide animation. On release the ball snaps to its nearest
 * edge and, through delayed posts on the main-thread handler, tucks half past that edge three
 * seconds later, changing currentStatus and its image. onLayout reapplies the recorded position,
 * so relayouts keep the dragged control where it was.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.calmevel.cloud.game.CloudGameSDK
import com.ddxf.c.zhzx.R.id as CloudGameViewIds
import com.calmevel.cloud.game.LoadingResources
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.privilin.hmcp.widgets.HmcpVideoView
import com.vallario.expand.getDp
import kotlin.math.max
import kotlin.math.min

/**
 * view is added first, so it sits under the ball, the trusteeship view and mCoverView, which are
 * added after it in that order.
 */
class FloatingBallView(context: Context, view: View) : FrameLayout(context, null) {
    /**
     * currentStatus moves between these: 移动中状态 when a drag starts, 可点击状态 on release or when the
     * ball slides out, and 收起状态 when the delayed tuck runs.
     */
    enum class ViewStatus {
        收起状态, // 收起状态
        可点击状态, // 可点击状态
        移动中状态  // 移动中状态
    }

    /**
     * Edge the ball last snapped to, chosen by getViewPosition; packUpOrActivateFloatView reads it
     * when its delayed block runs, not when that block is posted.
     */
    enum class ViewPosition {
        上, 下, 左, 右
    }

    /**
     * Full-size plain view added last, so it is drawn above every other child; it is assigned in
     * the second init block.
     */
    private val mCoverView: View
    private var currentPosition = ViewPosition.左
    private var currentStatus = ViewStatus.可点击状态
    private var viewDragHelper: ViewDragHelper? = null
    private var gameSettingPanelView: GameSettingPanelView? = null //配置面板view
    /**
     * Last left and top of the dragged child, written by onViewPositionChanged and initView and
     * applied by onLayout to whichever of the two controls is visible.
     */
    private var currentLeft = 0
    private var currentTop = 0
    /**
     * Main-thread handler used only for delayed posts; removeCallbacksAndMessages(null) on it
     * drops every pending tuck and setFloatButtonGone change at once.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {

                else -> {}
            }
        }
    }


    private val viewDragHelperCallback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {

        // Only the ball and the trusteeship view can be captured; touches on the wrapped view or
        // mCoverView never start a drag.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            val isFloatView = child == childView
            val authView = child == gameTrusteeshipView
            Log.i("===>>>", "floatView:${isFloatView} authView:$authView")


            return isFloatView || authView
        }

        // Keeps the child inside the padded bounds; for example, with measuredWidth 1080, no
        // padding and a 120-px ball, left is held in 0..960.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return when {
                child == childView -> {
                    min(max(left, paddingLeft), measuredWidth - childView.width - paddingRight)
                }

                child == gameTrusteeshipView -> {
                    min(
                        max(left, paddingLeft),
                        measuredWidth - gameTrusteeshipView.width - paddingRight
                    )
                }

                else -> {
                    0
                }
            }
        }

        // The trusteeship view is pinned to top 0, so it can only slide sideways.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return when {
                child == childView -> {
                    min(max(top, paddingTop), measuredHeight - childView.height - paddingBottom)
                }

                child == gameTrusteeshipView ->{
                    0
                }

                else -> {
                    0
                }
            }
        }

        // Only the ball snaps on release; the trusteeship view stays where it was dropped.
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            when (releasedChild) {
                childView -> {
                    // top is the y that puts the ball flush with the bottom edge and bottom is the
                    // x flush with the right edge, used for 下 and 右 below.
                    val top = height - childView.height
                    val bottom = width - childView.width
                    val positionX = childView.x.toInt()
                    val positionY = childView.y.toInt()
                    currentPosition = getViewPosition(childView.x, childView.y)
                    when (currentPosition) {
                        ViewPosition.上 -> {
                            // settleCapturedViewAt only starts the animation; computeScroll
                            // advances it frame by frame.
                            viewDragHelper?.settleCapturedViewAt(
                                positionX,
                                0
                            ) // 固定在top position
                        }

                        ViewPosition.下 -> {
                            viewDragHelper?.settleCapturedViewAt(
                                positionX,
                                top
                            ) // 固定在bottom position
                        }

                        ViewPosition.左 -> {
                            viewDragHelper?.settleCapturedViewAt(
                                0,
                                positionY
                            ) // 固定在left position
                        }

                        ViewPosition.右 -> {
                            viewDragHelper?.settleCapturedViewAt(
                                bottom,
                                positionY
                            ) // 固定在right position
                        }
                    }

                    invalidate()
                    // Schedules the tuck three seconds from now; a new drag cancels it in
                    // onViewDragStateChanged.
                    packUpOrActivateFloatView(false)
                    currentStatus = ViewStatus.可点击状态
                    // Swaps the drag image shown by dragStatus back to the default one.
                    childView.resetImage()
                }

                else -> {

                }
            }
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            // Saved so onLayout can put the child back here; without it a relayout would move it
            // to the FrameLayout default position.
            currentTop = top
            currentLeft = left
        }

        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            // While the ball is hidden, drag state changes leave its status, image and pending
            // posts untouched.
            if (childView.visibility == View.GONE) {
                return
            }
            if (state == ViewDragHelper.STATE_DRAGGING) {
                // 开始移动浮层
                currentStatus = ViewStatus.移动中状态
                // Cancels a pending tuck so it cannot slide the ball while the finger holds it.
                handler.removeCallbacksAndMessages(null)
                childView.dragStatus()
            }
        }

        // ViewDragHelper only treats a move as a drag along an axis with a positive range, which
        // is what lets the clickable ball be dragged rather than just clicked.
        override fun getViewHorizontalDragRange(child: View): Int {
            return if (child == childView) {
                width - childView.width
            } else if (child == gameTrusteeshipView) {
                return width - childView.width
            } else {
                0
            }
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return if (child == childView) {
                height - childView.height
            } else if (child == gameTrusteeshipView) {
                0
            } else {
                0
            }
        }
    }


    /**
     * Picks the edge nearest the ball's centre by comparing its distances to left, top, right and
     * bottom. Example: area 1080x1920, ball 120x120 at x 900, y 500 gives centre 960, 560 and
     * distances 960, 560, 120, 1360, so the minimum at index 2 yields 右. On a tie indexOf returns
     * the first match, so left beats top and top beats right.
     */
    private fun getViewPosition(positionX: Float, positionY: Float): ViewPosition {
        // 通过坐标及View的宽高判断上下左右
        val width = measuredWidth - paddingLeft - paddingRight
        val height = measuredHeight - paddingTop - paddingBottom
        val childHeight = (childView.height)
        val childWidth = childView.width
        val px = positionX + childWidth / 2
        val py = positionY + childHeight / 2
        // 获取距离靠近的区域
        val array = arrayListOf(px, py, (width - px), (height - py))
        // Never null here, since the list always has four entries.
        val values = array.minOrNull()
        if (values != null) {
            return when (array.indexOf(values)) {
                0 -> {
                    ViewPosition.左
                }

                1 -> {
                    ViewPosition.上
                }

                2 -> {
                    ViewPosition.右
                }

                3 -> {
                    ViewPosition.下
                }

                else -> {
                    ViewPosition.左
                }
            }
        }
        return ViewPosition.左
    }

    private var childView: FloatBottomView

    init {
        // The ball starts hidden at 120x120 pixels; initView decides whether it is shown.
        childView = FloatBottomView(context).apply {
            layoutParams = LayoutParams(120, 120)
            isClickable = true
            visibility = GONE
            setOnClickListener {
                alpha = 1.0f
                // Tapping a tucked ball cancels pending posts, slides it out at once and queues a
                // fresh tuck three seconds later; tapping an expanded ball only queues another
                // tuck. Both cases then toggle the settings panel.
                if (currentStatus == ViewStatus.收起状态) {
                    removeHandlerCallback()
                    packUpOrActivateFloatView(true)
                    packUpOrActivateFloatView(false)
                    resetImage()
                } else {
                    packUpOrActivateFloatView(false)
                }
                showMenuDialog()
            }
        }
    }

    /**
     * Declared after the first init block, so it is created only once that block has run; the
     * second init block adds it.
     */
    private val gameTrusteeshipView = GameTrusteeshipView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, getDp(42))
        visibility = GONE
    }

    private fun initFloatView() {
        // Starts a slide of the ball to the stored position, which computeScroll then carries out.
        viewDragHelper?.smoothSlideViewTo(childView, currentLeft, currentTop)
        invalidate()
    }

    override fun computeScroll() {
        // continueSettling returns true while a settle or slide is still moving, so invalidate
        // requests the next frame until it ends.
        if (viewDragHelper?.continueSettling(true) == true) {
            invalidate()
        }
    }

    private var config: CloudGameConfigBean? = null

    /**
     * Must run after the wrapped view holds the gamePanelView and videoView ids, because both are
     * looked up among this layout's descendants.
     */
    fun initView(config: CloudGameConfigBean) {
        this.config = config
        gameSettingPanelView = findViewById(CloudGameViewIds.gamePanelView)

        // Any userType other than RENT_USER_TYPE, null included, shows the trusteeship view at the
        // top, 16 dp from the left; RENT_USER_TYPE shows the ball at x 0, y 200, which tucks after
        // three seconds.
        if (config.userType == null || config.userType != CloudGameSDK.RENT_USER_TYPE) {
            //自己的游戏
            childView.visibility = GONE
            gameTrusteeshipView.visibility = VISIBLE
            currentTop = 0
            currentLeft = getDp(16)
            gameTrusteeshipView.initView(config, findViewById<HmcpVideoView>(CloudGameViewIds.videoView))
        } else {
            //租来的游戏
            childView.visibility = VISIBLE
            gameTrusteeshipView.visibility = GONE
            packUpOrActivateFloatView(false)
            currentTop = 200
            currentLeft = 0
        }


    }

    init {
        mCoverView = View(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        // This order fixes the drawing order, with the wrapped view at the bottom and mCoverView
        // on top.
        addView(view)
        addView(childView)
        addView(gameTrusteeshipView)
        addView(mCoverView)

        // Created after the children are added and before initFloatView, which uses it.
        viewDragHelper = ViewDragHelper.create(this, viewDragHelperCallback)


        initFloatView()
    }


    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (event != null) {
            // Lets the helper take the gesture away from child views once it detects a drag on a
            // capturable child.
            viewDragHelper?.shouldInterceptTouchEvent(event) ?: false
        } else super.onInterceptTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 重新布局childView
        val layoutView: View = if (childView.visibility == VISIBLE) {
            childView
        } else if (gameTrusteeshipView.visibility == VISIBLE) {
            gameTrusteeshipView
        } else {
            childView
        }

        layoutView.run {
            // Keeps the child's current width and height, so only its place changes.
            layout(currentLeft, currentTop, currentLeft + width, currentTop + height)
        }
    }

    /**
     * Toggles the settings panel; if no gamePanelView was found, it does nothing.
     */
    fun showMenuDialog() {
        val view = gameSettingPanelView
        if (view != null && view.isShow) {
            view.hide()
        } else {
            view?.show()
        }
    }


    fun showTrusteeshipView(
        pwd: String? = " 请登录您要出租的账号",
        tips: String? = "我已登录"
    ) {
        // Both values are passed on as given, null included.
        gameTrusteeshipView.updateData(pwd, tips)
        gameTrusteeshipView.show()
    }


    /**
     * Ball content: two stacked full-size images, with cloudImage shown only while dragging and
     * defaultImage in every other state.
     */
    class FloatBottomView(context: Context) : FrameLayout(context, null) {
        private val defaultImage = AppCompatImageView(context).apply {
            setImageResource(LoadingResources.floatBallDefault)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        private val cloudImage = AppCompatImageView(context).apply {
            setImageResource(LoadingResources.floatBallDefault)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }

        init {
            addView(defaultImage)
            addView(cloudImage)
            showCloudImage(false)
        }

        private fun showCloudImage(isShow: Boolean) {
            if (isShow) {
                cloudImage.visibility = VISIBLE
                defaultImage.visibility = INVISIBLE
            } else {
                cloudImage.visibility = INVISIBLE
                defaultImage.visibility = VISIBLE
            }

        }

        /**
         * From API level Q on, asks the system not to treat swipes over the whole ball as system
         * gestures, so it can be dragged near screen edges; on earlier levels it returns at once.
         */
        private fun updateGestureExclusion() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return  // Not supported
            }
            val gestureExclusionList = java.util.ArrayList<Rect>()
            gestureExclusionList.add(Rect(0, 0, width, height))
            ViewCompat.setSystemGestureExclusionRects(this, gestureExclusionList)
        }

        /**
         * Refreshed on both draw and layout, so the excluded rectangle follows the ball's current
         * size.
         */
        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            updateGestureExclusion()
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            updateGestureExclusion()
        }

        //可点击状态
        fun clickableStatus(isGameRunning: Boolean) {
            showCloudImage(false)
            if (isGameRunning) {
                defaultImage.post {
                    defaultImage.setImageResource(0)
                    defaultImage.setBackgroundResource(LoadingResources.floatBallAnim)

                    // The image is cleared and the ball's frame animation, set as the background,
                    // plays in its place.
                    val frameAnimation = defaultImage.background as AnimationDrawable
                    // Requires floatBallAnim to be a frame animation, or the cast above throws; it
                    // plays once, and stopping it before start restarts it from the first frame if
                    // it is already running.
                    frameAnimation.isOneShot = true
                    if (frameAnimation.isRunning) {
                        frameAnimation.stop()
                    }
                    frameAnimation.start()


                }
            } else {
                // When the game is not running, any animation background is dropped and the plain
                // default image is shown.
                defaultImage.setBackgroundResource(0)
                defaultImage.setImageResource(LoadingResources.floatBallDefault)
            }
        }


        //收起状态
        fun packUpStatus(position: ViewPosition) {
            // Clears the animation background so only the edge image for position shows.
            showCloudImage(false)
            defaultImage.setBackgroundResource(0)
            when (position) {
                ViewPosition.上 -> {
                    defaultImage.setImageResource(LoadingResources.floatBallPackUpTop)
                }

                ViewPosition.下 -> {
                    defaultImage.setImageResource(LoadingResources.floatBallPackUpBottom)
                }

                ViewPosition.左 -> {
                    defaultImage.setImageResource(LoadingResources.floatBallPackUpLeft)
                }

                ViewPosition.右 -> {
                    defaultImage.setImageResource(LoadingResources.floatBallPackUpRight)
                }
            }
        }

        //重置图片
        fun resetImage() {
            showCloudImage(false)
            defaultImage.setBackgroundResource(0)
            defaultImage.setImageResource(LoadingResources.floatBallDefault)
        }

        //移动中状态
        fun dragStatus() {
            showCloudImage(true)
        }
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Returning true keeps this view receiving the rest of the gesture, so the helper sees
            // every move and up event.
            viewDragHelper?.processTouchEvent(event)
        }
        return true
    }

    fun removeHandlerCallback() {
        handler.removeCallbacksAndMessages(null)
    }

    /** After [delay] ms hides ([isGone]) or shows the floating ball. */
    fun setFloatButtonGone(isGone: Boolean, delay: Long) {
        // Runs on the shared handler, so removeHandlerCallback or the start of a drag cancels it
        // before it fires.
        handler.postDelayed({ childView.visibility = if (isGone) GONE else VISIBLE }, delay)
    }

    fun onDestroy() {

    }

    /**
     * Slides the ball flush to its edge (isActive true, no delay) or half past it (false, after
     * 3000 ms), then sets currentStatus. Example, 左 with a 120-px ball: active slides x to 0,
     * inactive to -60, leaving half of the ball visible.
     */
    private fun packUpOrActivateFloatView(isActive: Boolean) {
        val startDuration = if (isActive) {
            0L
        } else {
            3000L
        }
        handler.postDelayed({
            // Sizes and positions are read when the block runs, not when it is posted.
            val top = height - childView.height
            val bottom = width - childView.width
            val positionX = childView.x.toInt()
            val positionY = childView.y.toInt()
            val viewHeight = childView.height / 2
            val view = childView.width / 2
            when (currentPosition) {
                ViewPosition.上 -> {
                    viewDragHelper?.smoothSlideViewTo(
                        childView,
                        positionX,
                        if (isActive) 0 else -viewHeight
                    ) // 固定在top position
                }

                ViewPosition.下 -> {
                    viewDragHelper?.smoothSlideViewTo(
                        childView,
                        positionX,
                        if (isActive) top else top + viewHeight
                    ) // 固定在bottom position
                }

                ViewPosition.左 -> {
                    viewDragHelper?.smoothSlideViewTo(
                        childView,
                        if (isActive) 0 else -view,
                        positionY
                    ) // 固定在left position
                }

                ViewPosition.右 -> {
                    viewDragHelper?.smoothSlideViewTo(
                        childView,
                        if (isActive) bottom else bottom + viewHeight,
                        positionY
                    ) // 固定在right position
                }
            }
            invalidate()
            currentStatus = if (isActive) {
                ViewStatus.可点击状态
            } else {
                ViewStatus.收起状态
            }
            // Only the tucked state dims the ball to half opacity and shows the edge image; the
            // tap handler restores alpha 1.
            if (!isActive) {
                childView.packUpStatus(currentPosition)
                childView.alpha = 0.5f
            }

        }, startDuration)
    }
}
