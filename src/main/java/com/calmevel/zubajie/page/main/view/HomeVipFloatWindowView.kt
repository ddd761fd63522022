package com.calmevel.zubajie.page.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calmevel.common.bean.CommonPropVo
import com.calmevel.common.bean.SysConfigBean
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.databinding.ViewHomeVipFloatWindowBinding
import com.calmevel.zubajie.page.main.navigation.NavigationUtils
import com.ddxf.c.zhzx.R

/**
 * The floating VIP entry of the main screen: the server config's showMemberPop (icon and route).
 * It shows only on the home tab, while the config has an icon and until the user closes it; a tap
 * runs the route.
 */
class HomeVipFloatWindowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewHomeVipFloatWindowBinding.inflate(LayoutInflater.from(context), this, true)

    private var data: CommonPropVo? = null

    private var tabId: String = ""

    /**
     * Held only in this view. setData does not reset it, so a closed window stays hidden.
     */
    private var closed = false

    init {
        // Hidden until data and tab both allow it.
        visibility = View.GONE
        binding.icon.setOnClickListener {
            // The route is read at tap time, so a later setData changes where a tap leads.
            RouterManage.executeRouter(context, data?.route)
        }
        binding.closeBtn.setOnClickListener {
            closed = true
            updateVisibility()
        }
    }

    fun setData(config: SysConfigBean?) {
        data = config?.showMemberPop
        // An empty icon leaves the old image loaded; updateVisibility hides the view then.
        data?.icon?.takeIf { it.isNotEmpty() }?.let { binding.icon.load(it) }
        updateVisibility()
    }

    fun setTabType(id: String) {
        tabId = id
        updateVisibility()
    }

    private fun updateVisibility() {
        // All three must hold: not closed, an icon given, and the home tab checked.
        visibility = if (!closed && !data?.icon.isNullOrEmpty() && tabId == NavigationUtils.getId(R.string.navigation_id_home)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
