/*
 * Feeds one HomeChildFragment per game into a ViewPager2. Each game's numeric gameId serves as its
 * stable item id, so FragmentStateAdapter can match saved fragment state to games when the list
 * changes.
 */
package com.calmevel.zubajie.page.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calmevel.zubajie.page.home.HomeChildFragment
import com.calmevel.zubajie.page.home.bean.GameBean
import com.vallario.expand.safetyExecute

class HomeViewPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: List<GameBean>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemId(position: Int): Long {
        // Stays 0 if the block does not assign it; a null gameId also maps to 0.
        var itemID = 0L
        safetyExecute {
            itemID = (fragments[position].gameId ?: "0").toLong()
        }
        return itemID
    }

    override fun containsItem(itemId: Long): Boolean {
        // Scans every position, so an id counts as present whenever any game's gameId parses to
        // it.
        return fragments.indices.any { getItemId(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return HomeChildFragment.newInstance(fragments[position].gameId ?: "")
    }

    override fun getItemCount(): Int {
        return fragments.size
    }


}
