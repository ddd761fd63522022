/*
 * Order list screen that pairs a segment tab bar with a ViewPager2, with one page for each
 * OrderType returned by getTypes. The tab order, and whether Refund appears, depend on the
 * order_use_new_type boolean resource. titles and fragmentList are both built lazily from getTypes
 * and share that order. initData reads the requested OrderType from the intent, fills the tabs,
 * links tab clicks to the pager and page changes back to the tab, then opens the matching page.
 */
package com.calmevel.zubajie.page.user.activity

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.MainApplication
import com.calmevel.zubajie.databinding.ActivityMyOrderBinding
import com.calmevel.zubajie.page.common.TabEntity
import com.calmevel.zubajie.page.common.widget.ScreenSlidePagerAdapter
import com.calmevel.zubajie.page.user.fragment.MyOrderListFragment
import com.calmevel.zubajie.page.user.fragment.UserPunishListFragment
import com.vallario.base.activity.BaseActivity
import com.vallario.base.viewmodel.BaseViewModel

import com.flyco.tablayout.listener.OnTabSelectListener

class UserOrderActivity : BaseActivity<BaseViewModel, ActivityMyOrderBinding>() {
    private var entryPosition: Int = 0
    /**
     * The Punish entry gets a UserPunishListFragment for all records. Every other type gets a
     * MyOrderListFragment.
     */
    private val fragmentList by lazy {
        val list = ArrayList<Fragment>()
        OrderType.getTypes().forEach {
            if (it == OrderType.Punish) {
                list.add(
                    UserPunishListFragment.newInstance(UserPunishActivity.RecordType.All)
                )
            } else {
                list.add(MyOrderListFragment.newInstance(it))
            }
        }
        list
    }
    private lateinit var orderType: OrderType
    private val titles by lazy {
        OrderType.getTypes().map {
            "${it.t}"
        }
    }

    companion object {
        fun startActivity(context: Context, position: OrderType) {
            val intent = Intent(context, UserOrderActivity::class.java)
            // OrderType is an enum and therefore Serializable. initData reads it back with
            // getSerializableExtra under the same "position" key.
            intent.putExtra("position", position)
            context.startActivity(intent)
        }

        fun isNewUseNewType(): Boolean =
            MainApplication.mContext.resources.getBoolean(R.bool.order_use_new_type)
    }

    override fun createdObserve() {

    }

    override fun initData() {
        // A missing extra, or one that is not an OrderType, falls back to All.
        orderType = intent?.getSerializableExtra("position") as? OrderType ?: OrderType.All
        // This is the position in getTypes, not the enum's index field: Punish is at 2 in the old
        // list and at 1 in the new one. A type absent from the list, such as Refund under the old
        // layout, gives -1.
        entryPosition = OrderType.getTypes().indexOf(orderType)
        getViewBinding().shadowView.segmentTab.setTabData(ArrayList(titles.map {
            TabEntity(it)
        }))
        getViewBinding().shadowView.segmentTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                getViewBinding().viewPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
                getViewBinding().viewPager.setCurrentItem(position, false)
            }
        })
        getViewBinding().viewPager.adapter = ScreenSlidePagerAdapter(this, fragmentList)
        getViewBinding().viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The check skips setting the tab again when the page change came from a tab click
                // that already selected it.
                if (getViewBinding().shadowView.segmentTab.currentTab != position) {
                    getViewBinding().shadowView.segmentTab.currentTab = position
                }
            }
        })
        getViewBinding().viewPager.setCurrentItem(entryPosition, false)
    }

    /*
    *   订单列表分类
    *   */
    @Keep
    enum class OrderType(val t: String, val index: Int) {
        All(" 全部 ", 0),
        Renting("租用中", 1),
        Punish("待付款", 4),
        End("已完成", 2),
        Refund("退款/售后", 5);

        companion object {
            fun getTypes(): List<OrderType> {
                return if (isNewUseNewType()) {
                    listOf(All, Punish, Renting, End, Refund)
                } else {
                    listOf(All, Renting, Punish, End)
                }
            }
        }
    }
}
