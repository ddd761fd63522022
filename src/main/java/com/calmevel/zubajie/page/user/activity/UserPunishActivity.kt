/*
 * Shows a punishment record list with one tab per RecordType. The segment tab bar and the
 * ViewPager2 each hold one entry per enum constant, in declaration order, so a tab index, a page
 * index and a RecordType ordinal all name the same type. Tapping a tab moves the pager without
 * animation, and swiping a page moves the tab. The first page comes from the position field if it
 * was changed, otherwise from the RecordType passed to startActivity.
 */
package com.calmevel.zubajie.page.user.activity

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calmevel.zubajie.databinding.ActivityUserPunishBinding
import com.calmevel.zubajie.page.common.TabEntity
import com.calmevel.zubajie.page.common.widget.ScreenSlidePagerAdapter
import com.calmevel.zubajie.page.user.fragment.UserPunishListFragment
import com.vallario.base.activity.BaseActivity
import com.vallario.base.viewmodel.BaseViewModel
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.listener.CustomTabEntity as TabItem

class UserPunishActivity : BaseActivity<BaseViewModel, ActivityUserPunishBinding>() {
    companion object {

        /**
         * Passes the enum as a Serializable extra under "position", the same key configUI reads
         * back.
         */
        fun startActivity(context: Context, position: RecordType) {
            context.startActivity(with(Intent(context, UserPunishActivity::class.java)) {
                putExtra("position", position)
            })
        }
    }


    private lateinit var entryPosition: RecordType
    /**
     * Defaults to All.ordinal (0), which configUI treats as unset and replaces with the intent's
     * entry type.
     */
    var position: Int = RecordType.All.ordinal
    private val fragmentList by lazy {
        ArrayList<Fragment>().also { list ->
            list.apply {
                // Builds one fragment per constant in entries order, matching the titles list. map
                // is used only for its add side effect.
                RecordType.entries.map {
                    add(UserPunishListFragment.newInstance(it))
                }
            }
        }
    }

    private val titles by lazy { RecordType.values().map { it.t } }
    private fun configUI() {

        // A missing extra, or one that is not a RecordType, falls back to All.
        entryPosition = intent?.getSerializableExtra("position") as? RecordType ?: RecordType.All
        viewBinding.segmentTab.setTabData(titles.map {
            TabEntity(it)
        }.let {
            ArrayList<TabItem>(it)
        })
        viewBinding.segmentTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(index: Int) {
                viewBinding.viewPager.setCurrentItem(index, false)
            }

            override fun onTabReselect(index: Int) {
                viewBinding.viewPager.setCurrentItem(index, false)
            }
        })


        viewBinding.viewPager.adapter = ScreenSlidePagerAdapter(this@UserPunishActivity, fragmentList)

        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(index: Int) {
                super.onPageSelected(index)
                // Writes the tab only when it differs, so a page change started by the tab does
                // not set the tab again.
                if (viewBinding.segmentTab.currentTab != index) {
                    viewBinding.segmentTab.currentTab = index
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
        // Example: started with RecordType.Canceled and position left at 0, the pager opens on
        // page 3, the Canceled fragment. A nonzero position overrides the extra.
        if (position != RecordType.All.ordinal){
            viewBinding.viewPager.setCurrentItem(position, false)
        }else{
            viewBinding.viewPager.setCurrentItem(entryPosition.ordinal, false)
        }
    }


    override fun createdObserve() {
    }

    override fun initData() {
        configUI()
    }

    @Keep
    enum class RecordType(val t: String, val index: Int?) {
        All("全部", null), PendingPayment("待支付", 0),
        Purchased("已支付", 1),
        Canceled("已取消", 3),

    }
}
