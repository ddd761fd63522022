/*
 * A rounded, shadowed button that shows an account's rental state and, while the account is rented
 * or under maintenance, counts down to when it can be rented again. configBean stores the bean and
 * maps its rentStatus code to a Status. setState records that Status and redraws through updateUI,
 * which cancels any running timer before styling the title, cloud icon and subtitle. The single
 * timer in countDown is cancelled on detach and rebuilt on reattach. Clicks report the current
 * state, and a finished countdown runs the handler, both as registered through
 * setOnOrderClickListener.
 */
package com.calmevel.zubajie.page.detail.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.ddxf.c.zhzx.R
import com.calmevel.zhwmodule.extension.toTimeUnit
import com.calmevel.zubajie.databinding.ViewAccountStatusBinding
import com.calmevel.zubajie.page.detail.bean.AccountDetailBean
import com.lihang.ShadowLayout
import com.vallario.expand.getDp

/**
 * attrs is non-null, so every overload generated by JvmOverloads still needs an AttributeSet; only
 * defStyle falls back to 0.
 */
class AccountStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : ShadowLayout(context, attrs, defStyle) {

    /**
     * It is inflated without attaching to this view, and init adds its root, so the first access
     * happens during construction.
     */
    private val viewBinding: ViewAccountStatusBinding by lazy {
        ViewAccountStatusBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Runs when a countdown ends; the view itself stays in the same Status afterwards.
     */
    private var onCountDownFinishHandler: (() -> Unit)? = null

    /**
     * configBean produces these from rentStatus codes -1, 0, 1 and 7, and each value has its own
     * branch in updateUI.
     */
    enum class Status {
        Rent,
        RentCloud,//云游戏
        Renting,
        OffShelves,
        UnderMaintenance,
    }

    /**
     * Nothing is drawn for this default until setState runs, so before configBean the layout shows
     * its own defaults.
     */
    private var state: Status = Status.Rent

    /** The state the view currently shows. */
    @get:JvmName("statusValue")
    val status: Status get() = state
    private var onClickCallBack: ((Status) -> Unit)? = null
    private var mBean: AccountDetailBean? = null
    /**
     * It is cancelled but kept non-null on detach, so onAttachedToWindow can tell that a countdown
     * needs rebuilding.
     */
    private var countDown: CountDownTimer? = null
    private fun setState(status: Status) {
        state = status
        updateUI(status)
    }

    private fun updateUI(status: Status) {
        // Cancelling first stops a timer from the previous state from overwriting the subtitle or
        // firing the finish handler after the state changes.
        countDown?.cancel()
        countDown = null
        when (status) {
            Status.Rent -> {
                setLayoutBackground(ContextCompat.getColor(context, R.color.primaryColor))
                viewBinding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.textColorPrimary
                    )
                )
                viewBinding.tvTitle.text = "立即租用"
                viewBinding.imgCloud.visibility = View.GONE
                viewBinding.tvSubtitle.visibility = View.GONE
            }

            Status.RentCloud -> {
                setLayoutBackground(ContextCompat.getColor(context, R.color.c_007AFF))
                viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                viewBinding.tvTitle.text = "立即租用"
                viewBinding.imgCloud.visibility = View.VISIBLE
                viewBinding.tvSubtitle.visibility = View.GONE
            }

            Status.Renting -> {
                this.setLayoutBackground(
                    ContextCompat.getColor(
                        context,
                        R.color.color_F5F5F5
                    )
                )
                viewBinding.tvTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.black_30)
                )
                viewBinding.tvSubtitle.setTextColor(
                    ContextCompat.getColor(context, R.color.black_30)
                )
                viewBinding.tvTitle.text = "租用中"
                viewBinding.imgCloud.visibility = View.GONE
                // No timer starts when the bean or its rentEndTime is null.
                mBean?.rentEndTime?.let {
                    // The five extra seconds push the finish past the end time. For an end 60,000
                    // ms ahead, the timer runs for 65,000 ms. For an end 3,000 ms past, it still
                    // runs for 2,000 ms, and only ends 5 s or more past hide the subtitle.
                    val countTime = it.toLong() - System.currentTimeMillis() + (5 * 1000L)
                    if (countTime <= 0L) {
                        viewBinding.tvSubtitle.visibility = View.GONE
                    } else {
                        viewBinding.tvSubtitle.visibility = View.VISIBLE
                        // With a 1000 ms interval the subtitle is rewritten about once a second,
                        // starting right after start().
                        countDown = object : CountDownTimer(countTime, 1000L) {
                            override fun onTick(millisUntilFinished: Long) {
                                viewBinding.tvSubtitle.text =
                                    "预计 ${millisUntilFinished.toTimeUnit()} 后可租"
                            }

                            override fun onFinish() {
                                onCountDownFinishHandler?.invoke()
                            }
                        }.apply {
                            start()
                        }
                    }
                }
            }

            Status.OffShelves -> {
                this.setLayoutBackground(
                    ContextCompat.getColor(
                        context,
                        R.color.color_F5F5F5
                    )
                )
                viewBinding.tvTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.black_30)
                )
                viewBinding.tvSubtitle.setTextColor(
                    ContextCompat.getColor(context, R.color.black_30)
                )
                viewBinding.tvTitle.text = "已下架"
                viewBinding.imgCloud.visibility = View.GONE
                viewBinding.tvSubtitle.visibility = View.GONE
            }

            Status.UnderMaintenance -> {
                this.setLayoutBackground(
                    ContextCompat.getColor(
                        context,
                        R.color.color_F5F5F5
                    )
                )
                viewBinding.tvTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.black_30)
                )
                viewBinding.tvSubtitle.setTextColor(
                    ContextCompat.getColor(context, R.color.black_30)
                )
                viewBinding.tvTitle.text = "维护中"
                viewBinding.imgCloud.visibility = View.GONE
                // Same countdown as Renting, but measured to coolTime instead of rentEndTime.
                mBean?.coolTime?.let {
                    val countTime = it.toLong() - System.currentTimeMillis() + (5 * 1000L)
                    if (countTime <= 0L) {
                        viewBinding.tvSubtitle.visibility = View.GONE
                    } else {
                        viewBinding.tvSubtitle.visibility = View.VISIBLE
                        countDown = object : CountDownTimer(countTime, 1000L) {
                            override fun onTick(millisUntilFinished: Long) {
                                viewBinding.tvSubtitle.text =
                                    "预计 ${millisUntilFinished.toTimeUnit()} 后可租"
                            }

                            override fun onFinish() {
                                onCountDownFinishHandler?.invoke()
                            }
                        }.apply {
                            start()
                        }
                    }
                }
            }
        }
    }

    /**
     * The bean is stored before setState because updateUI reads mBean for the countdown times. A
     * rentStatus outside -1, 0, 1 and 7 stores the bean but leaves the state and display
     * unchanged.
     */
    fun configBean(bean: AccountDetailBean) {
        mBean = bean
        when (bean.rentStatus) {
            -1 -> {
                setState(Status.OffShelves)
            }

            0 -> {
                setState(if (bean.isCloudGame) Status.RentCloud else Status.Rent)
            }

            1 -> {
                setState(Status.Renting)
            }

            7 -> {
                setState(Status.UnderMaintenance)
            }
        }
    }

    init {
        addView(viewBinding.root)
        // Corners are rounded to 24 dp.
        setCornerRadius(getDp(24))
        setOnClickListener {
            // Reports whatever state is current at click time; nothing happens until a listener is
            // registered.
            onClickCallBack?.invoke(state)
        }
    }

    /**
     * Returns the same value as status; the JvmName on that property keeps its getter from
     * clashing with this method's JVM signature.
     */
    fun getStatus() = state

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A countdown stopped on detach is rebuilt from the current bean and clock.
        if (countDown != null) updateUI(state)
    }

    override fun onDetachedFromWindow() {
        // The reference is kept so that reattaching restarts the countdown with the time left on
        // the clock.
        countDown?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Both callbacks are required and replace any earlier pair.
     */
    fun setOnOrderClickListener(
        listener: (Status) -> Unit,
        onCountDownFinish: () -> Unit
    ) {
        onClickCallBack = listener
        onCountDownFinishHandler = onCountDownFinish
    }
}
