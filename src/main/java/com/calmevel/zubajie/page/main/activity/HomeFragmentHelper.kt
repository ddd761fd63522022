/*
 * Fills the caller's map with fresh instances of the four home tab fragments, keyed by navigation
 * ids read from string resources. Fragments already stored under those keys are replaced, and
 * other entries are left alone.
 */
package com.calmevel.zubajie.page.main.activity

import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.home.HomeCollectFragment
import com.calmevel.zubajie.page.home.HomeFragment
import com.calmevel.zubajie.page.home.HomeMineFragment
import com.calmevel.zubajie.page.home.MessageFragment
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.vallario.base.fragment.BaseFragment

class HomeFragmentHelper {
    fun getFragments(fragments: HashMap<String, BaseFragment<*, *>>) {
        fragments[NavigationUtils.getId(R.string.navigation_id_home)] = HomeFragment.newInstance()
        fragments[NavigationUtils.getId(R.string.navigation_id_collect)] = HomeCollectFragment.newInstance()
        fragments[NavigationUtils.getId(R.string.navigation_id_message)] = MessageFragment.newInstance()
        fragments[NavigationUtils.getId(R.string.navigation_id_mine)] = HomeMineFragment.newInstance()
    }
}
