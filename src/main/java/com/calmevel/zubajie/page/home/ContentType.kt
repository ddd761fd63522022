/*
 * Names the two tab contents, Collect and Footprint, and builds tab items for a tab layout.
 * getTitles maps each entry to an anonymous CustomTabEntity that returns its title and 0 for both
 * icons.
 */
package com.calmevel.zubajie.page.home

import androidx.annotation.Keep
import com.flyco.tablayout.listener.CustomTabEntity as TabItem

@Keep
enum class ContentType(val t: String, val index: Int) {
    Collect("收藏", 0), Footprint("足迹", 1);

    companion object {
        fun getTitles(): ArrayList<TabItem> {
            return arrayListOf<TabItem>().apply {
                // entries keeps declaration order, so each tab's position matches its index value:
                // Collect is 0 and Footprint is 1.
                addAll(entries.map {
                    object : TabItem {
                        override fun getTabTitle(): String {
                            return it.t
                        }

                        override fun getTabUnselectedIcon(): Int {
                            return 0
                        }

                        override fun getTabSelectedIcon(): Int {
                            return 0
                        }
                    }
                })
            }
        }
    }
}
