/*
 * Shows two child pages in a ViewPager2 under a segment tab bar labelled "收藏" and "足迹", and keeps
 * the selected tab and the pager position in step in both directions. The tab bar and pager are
 * set up only when lazyInit runs; initData registers the edit-button click and the EventBus
 * subscription, and onDestroy unregisters it. A CollectToTopEvent can switch the shown page from
 * outside. The edit button toggles the view model's isEditModel flag, its observer relabels the
 * button, and any tab selection resets the flag to false.
 */
package com.calmevel.zubajie.page.home

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import android.view.View
import androidx.fragment.app.Fragment
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.FragmentHomeCollectBinding
import com.calmevel.zubajie.extension.addOnPageChangeCallback
import com.calmevel.zubajie.page.common.TabEntity
import com.calmevel.zubajie.page.common.event.CollectToTopEvent
import com.calmevel.zubajie.page.common.widget.ScreenSlidePagerAdapter
import com.vallario.base.fragment.BaseFragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.listener.CustomTabEntity as TabItem
import org.greenrobot.eventbus.ThreadMode

class HomeCollectFragment : BaseFragment<HomeCollectFragmentViewModel, FragmentHomeCollectBinding>(),
    OnTabSelectListener {

    /**
     * Tab index matches the page index in fragments, so both lists must keep the same order.
     */
    private val tabs by lazy {
        arrayListOf<TabItem>(
            TabEntity("收藏"),
            TabEntity("足迹")
        )
    }

    /**
     * Both child fragments are created with this fragment, before any view exists.
     */
    private val fragments = arrayListOf<Fragment>(
        UserCollectFragment.newInstance(),
        UserFootPointFragment.newInstance()
    )

    private fun initView() {
        viewBinding.segmentTab.setTabData(tabs)
        viewBinding.segmentTab.currentTab = 0
        viewBinding.segmentTab.setOnTabSelectListener(this)

        // With swiping off, the page changes only through a tab select or a CollectToTopEvent.
        viewBinding.viewPager.isUserInputEnabled = false
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild them.
        viewBinding.viewPager.offscreenPageLimit = 2
        viewBinding.viewPager.adapter = ScreenSlidePagerAdapter(requireActivity(), fragments)
        // The guard skips writing back a tab that is already selected, such as after onTabSelect.
        viewBinding.viewPager.addOnPageChangeCallback { position ->
            if (viewBinding.segmentTab.currentTab != position) {
                viewBinding.segmentTab.currentTab = position
            }
        }

        viewBinding.viewPager.setCurrentItem(0)
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onCollectToTopEvent(event: CollectToTopEvent) {
        with(event.styleType) {
            //将传入的位置限制在有效标签范围内，防止外部传参有误
            var position = this
            // With two tabs, a styleType of 5 becomes 1 and a styleType of -3 becomes 0.
            val currentPosition = 0.coerceAtLeast(position.coerceAtMost(tabs.size - 1))
            viewBinding.viewPager.setCurrentItem(currentPosition)
            if (viewBinding.segmentTab.currentTab != currentPosition) {
                viewBinding.segmentTab.currentTab = currentPosition
            }
        }
    }

    override fun onViewClick(view: View) {
        if (view.id == R.id.editBtn) {
            // A value that was never set counts as false, so the first click turns edit mode on.
            viewModel.isEditModel.value = !(viewModel.isEditModel.value ?: false)
        }
    }

    override fun initData() {
        addViewClicks(R.id.editBtn)
        EventBus.getDefault().register(this)
    }

    override fun createdObserve() {
        viewModel.isEditModel.observe(this) {
            viewBinding.editBtn.text = if (it) "完成" else "管理"
        }
    }

    override fun onTabSelect(position: Int) {
        viewBinding.viewPager.setCurrentItem(position)
        // Edit mode is left whenever a tab is selected.
        viewModel.isEditModel.value = false
    }

    override fun onTabReselect(position: Int) {
    }

    override fun lazyInit() {
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun newInstance() = HomeCollectFragment()
    }

}
