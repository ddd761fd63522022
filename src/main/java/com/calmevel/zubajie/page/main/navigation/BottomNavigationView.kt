package com.calmevel.zubajie.page.main.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.calmevel.zubajie.databinding.ViewHomeBottomNavigationBinding
import com.calmevel.zubajie.databinding.ViewHomeNavigationItemBinding
import com.ddxf.c.zhzx.R

/**
 * The main screen's bottom navigation: one item per [NavigationItemData], the checked one drawn
 * with its checked icon and text colour, and an unread badge on the message tab.
 *
 * [initialize] builds the local tabs and then calls
 * [NavigationChangeListener.onNavigationInitializeComplete]; [setNewInstance] replaces the tabs
 * with the server theme's ones (an empty list keeps the current tabs); [checkedItem] checks a tab
 * by id, asking [NavigationChangeListener.onNavigationNeedLogin] first for tabs that need login.
 */
class BottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewHomeBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: NavigationChangeListener? = null

    /**
     * items and itemBindings stay index-aligned; buildItems fills both together.
     */
    private val items = ArrayList<NavigationItemData>()

    private val itemBindings = ArrayList<ViewHomeNavigationItemBinding>()

    /**
     * Kept across setNewInstance. If the new tabs lack this id, none is drawn checked.
     */
    private var checkedId: String = ""

    /**
     * Kept so that a rebuild redraws the badge.
     */
    private var unreadNumber = 0

    init {
        binding.llNavigation.orientation = LinearLayout.HORIZONTAL
    }

    fun setOnNavigationChangeListener(listener: NavigationChangeListener?) {
        this.listener = listener
    }

    /** Builds the default tabs and reports that the navigation is ready. */
    fun initialize() {
        buildItems(NavigationUtils.getDefaultItems())
        // Called after the tabs exist, so the host can check its first tab from here.
        listener?.onNavigationInitializeComplete()
    }

    /**
     * Replaces the tabs with [data] (from the server theme), keeping the checked tab and the
     * badge; the login rule of each tab follows its id.
     */
    fun setNewInstance(data: List<NavigationItemData>?) {
        if (data.isNullOrEmpty()) return
        // The server's login flag is not used; the rule depends only on the id.
        data.forEach { it.needLogin = NavigationUtils.isNeedLogin(it.id) }
        // Ids that are not among the defaults get no local icons (res 0) and keep their own name,
        // even when it is empty.
        val defaults = NavigationUtils.getDefaultItems().associateBy { it.id }
        data.forEach { item ->
            // Local icons stay as the fallback while a theme URL is empty.
            defaults[item.id]?.let {
                item.uIconRes = it.uIconRes
                item.cIconRes = it.cIconRes
                if (item.name.isEmpty()) item.name = it.name
            }
        }
        // The caller's items have been changed in place above.
        buildItems(data)
    }

    /** Checks the tab [id]; an unknown id or a refused login leaves the current tab checked. */
    fun checkedItem(id: String) {
        val item = items.firstOrNull { it.id == id } ?: return
        // With no listener, the tab is checked without asking about login.
        if (item.needLogin && listener?.onNavigationNeedLogin() == true) {
            return
        }
        // Checking the tab that is already checked still calls onNavigationChange.
        checkedId = id
        refreshItems()
        listener?.onNavigationChange(item)
    }

    /** The id of the checked tab, empty before any tab is checked. */
    fun getCheckedId(): String = checkedId

    /** Shows [number] on the message tab's badge; 0 or less hides it, more than 99 shows "99+". */
    fun setUnreadNumber(number: Int) {
        unreadNumber = number
        refreshItems()
    }

    private fun buildItems(data: List<NavigationItemData>) {
        items.clear()
        items.addAll(data)
        itemBindings.clear()
        binding.llNavigation.removeAllViews()
        data.forEach { item ->
            val itemBinding = ViewHomeNavigationItemBinding.inflate(LayoutInflater.from(context), binding.llNavigation, false)
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            itemBinding.root.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            itemBinding.root.orientation = LinearLayout.VERTICAL
            // A tap takes the same path as checkedItem, including the login check.
            itemBinding.root.setOnClickListener { checkedItem(item.id) }
            binding.llNavigation.addView(itemBinding.root)
            itemBindings.add(itemBinding)
        }
        refreshItems()
    }

    private fun refreshItems() {
        val messageId = NavigationUtils.getId(R.string.navigation_id_message)
        items.forEachIndexed { index, item ->
            val itemBinding = itemBindings.getOrNull(index) ?: return@forEachIndexed
            val checked = item.id == checkedId
            itemBinding.tvName.text = item.name
            itemBinding.tvName.setTextColor(if (checked) item.cTextColor else item.uTextColor)
            itemBinding.root.isSelected = checked
            // Every tab sets the bar's background, so the last tab's colour is the one shown.
            binding.llNavigation.setBackgroundColor(item.backgroundColor)
            val url = if (checked) item.cUrl else item.uUrl
            val res = if (checked) item.cIconRes else item.uIconRes
            // A theme URL wins over the local icon. With neither, the view keeps the image it had.
            if (url.isNotEmpty()) {
                itemBinding.ivIcon.load(url)
            } else if (res != 0) {
                itemBinding.ivIcon.setImageResource(res)
            }
            if (item.id == messageId && unreadNumber > 0) {
                itemBinding.tvUnread.visibility = View.VISIBLE
                // For example, 100 shows "99+" and 99 shows "99".
                itemBinding.tvUnread.text = if (unreadNumber > 99) "99+" else unreadNumber.toString()
            } else {
                itemBinding.tvUnread.visibility = View.GONE
            }
        }
    }
}
