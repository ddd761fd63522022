/*
 * Shows order cards as a vertical stack in a ViewPager2 and moves to the next card every five
 * seconds. config copies the list into mOrderCardData, which the adapter holds by reference, then
 * refreshes the pager and starts the timer. Attaching to a window restarts the timer when there is
 * data, and detaching clears it. Visibility changes decide whether a timer tick does anything. The
 * adapter repeats the data modulo its size over a huge item count, and the transformer stacks the
 * next pages behind the current one.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.iwgang.countdownview.DynamicConfig
import com.blankj.utilcode.util.ClickUtils
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.ItemviewHomeOrderCardBinding
import com.calmevel.zubajie.extension.safeGet
import com.calmevel.zubajie.page.detail.activity.AccountDetailActivity
import com.calmevel.zubajie.page.order.OrderDetailActivity
import com.calmevel.zubajie.page.order.bean.OrderDetailBean
import com.calmevel.zubajie.utils.ViewPagerUtils
import com.vallario.expand.dp
import disposables.CompositeDisposable
import observables.Observable
import schedulers.BackgroundScheduler
import app.spantext.ResourceUtils
import app.spantext.SpanUtils2
import uischeduler.UiSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class HomeOrderCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The adapter gets this same list instance in init, so config must change it in place with
     * clear and addAll; assigning a new list would leave the adapter on the old one.
     */
    private var mOrderCardData = ArrayList<OrderDetailBean>()

    /**
     * Only the timer advances this index, and it is never reduced; the adapter maps it back onto
     * the data with a modulo.
     */
    private var mCurrentCardIndex = 0
    /**
     * Called when a pending-payment card's countdown ends. The adapter lambda reads this property
     * at call time, so a handler set after construction is still used.
     */
    var onOrderEndCallHandler: (() -> Unit)? = null

    private val disposeBag = CompositeDisposable()
    private val viewPager = ViewPager2(context)
    private var mAutoFlash = true


    private var mHomeOrderCardAdapter: HomeOrderCardAdapter

    init {
        // Every page is laid out in this fixed 112dp box; the cards stacked behind the current one
        // are drawn by translation within it.
        addView(viewPager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 112.dp.toInt()))
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        mHomeOrderCardAdapter = HomeOrderCardAdapter(context, mOrderCardData) {
            onOrderEndCallHandler?.invoke()
        }
        viewPager.adapter = mHomeOrderCardAdapter
        viewPager.setPageTransformer(MyViewPagerTransformer())
    }

    private fun startInterval() {
        // Clearing the bag first means repeated config and attach calls leave one timer running
        // instead of several.
        disposeBag.clear()
        // The first tick comes after 5 seconds and then one every 5 seconds. Ticks are observed on
        // the main thread because they change views.
        val observable = Observable.interval(5, 5, TimeUnit.SECONDS)
            .subscribeOn(BackgroundScheduler())
            .observeOn(UiSchedulers.mainThread())
        disposeBag.add(observable.subscribe {
            if (mAutoFlash && visibility == VISIBLE) {
                if (mOrderCardData.size > 1) {
                    // Pre-incrementing moves to the next adapter position. With 3 orders,
                    // positions 0, 1, 2, 3 show orders 0, 1, 2, 0, because binding uses position %
                    // size.
                    ViewPagerUtils.setCurrentItem(viewPager, ++mCurrentCardIndex, 400)
                } else {
                    // With one card or none there is nothing to page to, so the adapter is only
                    // rebound.
                    mHomeOrderCardAdapter.notifyDataSetChanged()
                }
            }
        })

    }

    /**
     * A null list is treated as empty. The offscreen limit is size - 1, clamped to 1..2. For
     * example, sizes 0, 1 and 2 give 1, size 3 gives 2, and size 10 gives 2.
     */
    fun config(list:List<OrderDetailBean>?){
        val size = list?.size?:0
        mOrderCardData.clear()
        mOrderCardData.addAll(list?: ArrayList())
        viewPager.offscreenPageLimit = size.let {
            max(size - 1, 1).let { max ->
                min(max, 2)
            }
        }
        viewPager.setPageTransformer(MyViewPagerTransformer())

        // beginFakeDrag returns false while the user is dragging, and then this block is skipped.
        // A zero-distance fake drag is used only to reach a state where the drag can be ended.
        if (viewPager.isFakeDragging || viewPager.beginFakeDrag()) {
            viewPager.fakeDragBy(0F)
            viewPager.endFakeDrag() //先结束fakeDrag状态，再刷新数据源
        }

        mHomeOrderCardAdapter.notifyDataSetChanged()
        // The timer is restarted even for an empty list; its ticks then only call
        // notifyDataSetChanged.
        startInterval()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The stored flag follows the visibility reported for changedView, which can be this view
        // or an ancestor.
        mAutoFlash = visibility == VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Data set before attaching already started the timer in config, but a detach cleared it,
        // so it is restarted here.
        if (mOrderCardData.isNotEmpty()) {
            startInterval()
        }
    }

    override fun onDetachedFromWindow() {
        // The timer is stopped before the view leaves the window, so ticks no longer touch the
        // pager.
        disposeBag.clear()
        super.onDetachedFromWindow()
    }

    /**
     * 首页订单cardAdapter
     * @property context Context
     * @property data ArrayList<OrderDetailBean>
     */
    class HomeOrderCardAdapter(
        var context: Context,
        var data: ArrayList<OrderDetailBean>,
        private var endCallBack: () -> Unit
    ) : RecyclerView.Adapter<HomeOrderCardAdapter.HomeOrderCardViewHolder>() {

        /**
         * An empty list reports no items, so position % 0 is never reached here.
         */
        override fun onBindViewHolder(holder: HomeOrderCardViewHolder, position: Int) {
            // For example, position 7 with 3 orders binds index 1. A null result leaves the holder
            // showing whatever it was last bound to.
            val orderCardBean = safeGet(data, position % data.size) ?: return
            holder.viewBinding.apply {
                // This runs on every bind before the status branch, because holders are reused
                // between cards.
                cvLastTime.wsiszCRkYtTr()
                when (orderCardBean.orderStatus) {
                    1 -> {   //待支付
                        tvPrice.visibility = View.GONE
                        slLastTime.visibility = View.VISIBLE
                        cvLastTime.visibility = View.VISIBLE
                        // The countdown starts from expireMilliSecond. When it ends, endCallBack
                        // calls the outer view's onOrderEndCallHandler.
                        cvLastTime.iTTaeuiBSlOD(orderCardBean.expireMilliSecond)
                        val config: DynamicConfig = DynamicConfig.Builder().UZONpU(true).build()
                        cvLastTime.dynamicShow(config)
                        cvLastTime.setOnCountdownEndListener {
                            endCallBack()
                        }
                        tvHint.text = "查看订单"
                        slOrderDetail.setLayoutBackground(ResourceUtils.getColor(R.color.c_ff9446))
                        slStatus.setLayoutBackground(ResourceUtils.getColor(R.color.c_00dc9a_16))
                        tvStatusName.setTextColor(ResourceUtils.getColor(R.color.c_00c1b6))
                    }
                    else -> {       //其他状态
                        tvPrice.visibility = View.VISIBLE
                        slLastTime.visibility = View.GONE
                        cvLastTime.visibility = View.GONE
                        // This builds "gameName ¥price/小时", with ¥ and the price in red and the
                        // price scaled by 1.2. A null name or price becomes empty text. For
                        // example, name "X" and price 12 give "X ¥12/小时".
                        tvPrice.text = SpanUtils2.of("${orderCardBean.gameName ?: ""} ")
                            .setForegroundColor(ResourceUtils.getColor(R.color.c_back_171B1F_80))
                            .applyStyle()
                            .apply {
                                //重新设置，单价颜色
                                append("¥")
                                    .applyStyle()
                                    .setForegroundColor(ResourceUtils.getColor(R.color.c_ff3022))
                            }
                            .append("${orderCardBean.accountRealPriceHour ?: ""}")
                            .setProportion(1.2f)
                            .setForegroundColor(ResourceUtils.getColor(R.color.c_ff3022))
                            .applyStyle()
                            .append("/小时")
                            .get()
                        tvHint.text = "再来一单"
                        slOrderDetail.setLayoutBackground(ResourceUtils.getColor(R.color.c_F8C737))
                        slStatus.setLayoutBackground(ResourceUtils.getColor(R.color.c_298CFF_12))
                        tvStatusName.setTextColor(ResourceUtils.getColor(R.color.c_298CFF))
                    }
                }
                tvTitle.text = orderCardBean.accountTitle
                tvStatusName.text = orderCardBean.orderStatusName

                // Taps are debounced at 500 ms. Status 1 opens the order by orderNo, and every
                // other status opens the account by accountId. A null id is passed as an empty
                // string.
                ClickUtils.applySingleDebouncing(slOrderDetail, 500) {
                    if (orderCardBean.orderStatus != 1) {
                        AccountDetailActivity.show(context, orderCardBean.accountId.orEmpty())
                    } else {
                        //等待完成
                        OrderDetailActivity.jump(context, orderCardBean.orderNo.orEmpty())
                    }
                }
                // A tap elsewhere on the card always opens the order detail, whatever the status.
                flContent.setOnClickListener { OrderDetailActivity.jump(context, orderCardBean.orderNo.orEmpty()) }
            }


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeOrderCardViewHolder {
            return HomeOrderCardViewHolder(ItemviewHomeOrderCardBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        /**
         * The item count is effectively unbounded when there is data, so the pager never reaches
         * an end while the data repeats modulo its size.
         */
        override fun getItemCount(): Int = if (data.isEmpty()) 0 else Int.MAX_VALUE

        class HomeOrderCardViewHolder(val viewBinding: ItemviewHomeOrderCardBinding) : RecyclerView.ViewHolder(viewBinding.root)

    }

    /**
     * The instances in this class are created without arguments, so isHome is false and the
     * radius_12 backgrounds are used.
     */
    inner class MyViewPagerTransformer(val isHome:Boolean = false) : ViewPager2.PageTransformer {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun transformPage(page: View, position: Float) {
            // The current page, pages before it, and the only page when there is one card are
            // shown flat at full scale. Their translationZ is -position.
            if (position <= 0 || mOrderCardData.size == 1) {
                page.translationY = 0f
                page.isEnabled = true
                page.translationZ = -position
                page.scaleX = 1f
                page.scaleY = 1f
            } else if (position <= 3) {
                page.isEnabled = false
                page.pivotX = page.width / 2f //pivotX        缩放原点x
                page.pivotY = page.height / 2f //pivotY            缩放原点y
                page.scaleX = 1 - 0.045f * position
                page.scaleY = 1 - 0.078f * position
                page.translationY = -page.height * position
                page.translationZ = -position
            }
            // The background is chosen by distance from the current page. Positions below 1,
            // including all negative ones, get the lightest drawable, positions below 2 the middle
            // one, and the rest the darkest.
            page.setBackgroundResource(
                if (isHome){
                    when {
                        position < 1 -> {
                            R.drawable.radius_16_solid_ffffff
                        }
                        position < 2 -> {
                            R.drawable.radius_16_solid_dddddd
                        }
                        else -> {
                            R.drawable.radius_16_solid_cbcbcb
                        }
                    }
                } else {
                    when {
                        position < 1 -> {
                            R.drawable.radius_12_solid_f8f8f8
                        }
                        position < 2 -> {
                            R.drawable.radius_12_solid_f1f1f1
                        }
                        else -> {
                            R.drawable.radius_12_solid_e9e9e9
                        }
                    }
                }
            )
        }

    }
}
