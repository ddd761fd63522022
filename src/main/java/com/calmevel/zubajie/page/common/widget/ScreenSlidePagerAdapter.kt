/*
 * Serves ViewPager2 pages from a fixed list: the count is its size and each position returns the
 * fragment already held there.
 */
package com.calmevel.zubajie.page.common.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ScreenSlidePagerAdapter(fa: FragmentActivity, val list: List<Fragment>) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment = list[position]
}
