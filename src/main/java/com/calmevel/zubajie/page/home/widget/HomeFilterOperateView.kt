/*
 * A home-page bar that holds a sort selector and a filter entry. The constructor picks the
 * starting sort from system config and wires two clicks. One opens a drop-down whose choice
 * updates the label, the stored sort and sortValueChange. The other opens the account filter
 * dialog for the stored gameId. updateFilterNumber switches the filter entry between its normal
 * look and a highlighted look that shows the count.
 */
package com.calmevel.zubajie.page.home.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.spantext.ResourceUtils
import com.blankj.utilcode.util.ClickUtils
import com.ddxf.c.zhzx.R
import com.calmevel.common.utils.SystemConfigUtils
import com.calmevel.zubajie.databinding.ViewHomeFilterOperateBinding
import com.calmevel.zubajie.page.common.bean.FilterAccountBean
import com.calmevel.zubajie.page.home.AccountFilterDialogFragment
import com.calmevel.zubajie.page.home.HomeFilterSort
import com.vallario.expand.getResColor

/**
 * 主页筛选的排序，和筛选银子
 */
class HomeFilterOperateView : FrameLayout {

    private val viewBinding by lazy {
        ViewHomeFilterOperateBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private var gameId = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The config value -1, or a missing config, means no preset. An id that matches no entry
        // in HomeFilterSort.all also falls back to HomeFilterSort.default. For example, config 3
        // selects the entry whose id is 3 if there is one, and default otherwise.
        addView(viewBinding.root)

        //进行默认排序的设置
        val defaultSortId = SystemConfigUtils.getSysConfigBean()?.listDefaultSort ?: -1
        val defaultSort = if (defaultSortId == -1){
            null
        }else{
            HomeFilterSort.all.find {
                it.id == defaultSortId
            }
        }
        if(defaultSort != null){
            viewBinding.sortType.update(defaultSort.name, true)
            currentSortFilter = defaultSort
        }else{
            viewBinding.sortType.update(HomeFilterSort.default.name, true)
            currentSortFilter = HomeFilterSort.default
        }


        // The drop-down is created on first use, so it only exists once the user taps the sort
        // label.
        viewBinding.sortType.setCallHandler {
            accountSortPop.showAsDropDown(viewBinding.root, 0, 0, 1.0f)
        }

        // Taps within 500 ms of each other are ignored, so rapid taps do not stack several filter
        // dialogs.
        ClickUtils.applySingleDebouncing(viewBinding.filter, 500L) {
            AccountFilterDialogFragment.getInstance(gameId, true)
                    .also {
                        context.let { content ->
                            if (content is AppCompatActivity) {
                                // The dialog is only shown when the context is an
                                // AppCompatActivity; any other context shows nothing.
                                // commitAllowingStateLoss lets the commit run even after the
                                // activity has saved its state.
                                content.supportFragmentManager?.beginTransaction()
                                        ?.add(it, "javaClass")
                                        ?.commitAllowingStateLoss()
                            }
                        }
                    }
        }
        resetUI()
    }

    var sortValueChange: ((HomeFilterSort) -> Unit)? = null

    private var currentSortFilter: HomeFilterSort? = null

    /**
     * The popup is built once, on the first open. Its sort list and initial selection come from
     * the gameId and currentSortFilter at that moment. Later setData calls do not rebuild it.
     */
    private val accountSortPop: SelectDropDownPopupView by lazy {

        SelectDropDownPopupView(context as Activity, HomeFilterSort.getSortList(gameId),
            currentSortFilter, {
                it?.also { sort ->
                    viewBinding.sortType.update(sort.name, true)
                    currentSortFilter = sort as HomeFilterSort
                    sortValueChange?.invoke(sort)
                }

            }, {
                // When the popup is dismissed, the sort label leaves its expanded state.
                viewBinding.sortType.setShowAll(false)
            }
        ).setBackGroundColor(true)
    }

    @SuppressLint("SetTextI18n")
    private fun resetUI() {
        viewBinding.filterHint.setTextColor(ResourceUtils.getColor(R.color.filterDataNormalTextColor))
        viewBinding.filterArrows.setColorFilter(
            ResourceUtils.getColor(R.color.filterDataNormalTextColor),
            PorterDuff.Mode.SRC_IN
        )
        viewBinding.filterSize.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun updateFilterNumber(bean: FilterAccountBean?) {
        // A null bean or a count of zero or less restores the normal look. A positive count, for
        // example 3, highlights the hint and arrow and shows "3".
        if ((bean?.filterCount ?: 0) <= 0) {
            resetUI()
        } else {
            viewBinding.filterHint.setTextColor(
                context.getResColor(
                    R.color.filterDataTextColor
                )
            )
            viewBinding.filterArrows.setColorFilter(
                ResourceUtils.getColor(R.color.filterDataTextColor),
                PorterDuff.Mode.SRC_IN
            )
            viewBinding.filterSize.visibility = View.VISIBLE
            viewBinding.filterSize.text = "${bean?.filterCount ?: 0}"
        }
    }

    /**
     * Returns HomeFilterSort.default if no sort has been stored.
     */
    fun getSortFilter() = currentSortFilter ?: HomeFilterSort.default

    fun setData(gameId: String?) {
        this.gameId = gameId ?: ""

    }
}
