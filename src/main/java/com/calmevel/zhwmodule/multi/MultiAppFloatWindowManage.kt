package com.calmevel.zhwmodule.multi

import com.lzf.easyfloat.EasyFloat

/** The float windows shown for a multi-platform session, by tag, so they can be closed together. */
object MultiAppFloatWindowManage {
    /**
     * Keeps the order the windows were shown in; adding a tag twice keeps one entry.
     */
    private val tags = LinkedHashSet<String>()

    @JvmStatic
    fun addTag(tag: String) {
        tags.add(tag)
    }

    @JvmStatic
    fun removeTag(tag: String) {
        tags.remove(tag)
    }

    @JvmStatic
    fun closeAll() {
        // Iterates a copy, so a dismiss callback that calls removeTag does not disturb the loop.
        tags.toList().forEach { EasyFloat.dismiss(it) }
        tags.clear()
    }
}
