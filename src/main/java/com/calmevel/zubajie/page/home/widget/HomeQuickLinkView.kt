/*
 * Shows quick-link entries in a five-column grid and handles taps on them. setData stores the game
 * id and passes the list to the adapter. A tap on an item that needs authorisation, while the user
 * is logged out or a visitor, goes to login instead. Otherwise, type 1 opens QuickLinkActivity
 * with the stored game id, and type 2 hands the item's route to RouterManage.
 */
package com.calmevel.zubajie.page.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.common.user.UserManager
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.extension.size
import com.calmevel.zubajie.page.home.QuickLinkActivity
import com.calmevel.zubajie.page.home.adapter.QuickLinkAdapter
import com.calmevel.zubajie.page.home.bean.QuickLinkBean
import com.calmevel.zubajie.router.RouteTo
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.expand.dp

class HomeQuickLinkView : FrameLayout {

    /**
     * Delegates to the two-argument constructor, so the grid setup only runs there.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Lazy, but the constructor reads it right away, so it is created during construction.
     */
    private val recyclerView: RecyclerView by lazy { RecyclerView(context) }
    private val adapter: QuickLinkAdapter by lazy { QuickLinkAdapter(arrayListOf()) }

    /**
     * Stays an empty string until setData runs; a null is turned back into "" when a type 1 item
     * is tapped.
     */
    private var gameId: String? = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // A width of -1 and a height of -2 are the values of MATCH_PARENT and WRAP_CONTENT.
        recyclerView.size(-1, -2)
        addView(recyclerView)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        recyclerView.apply {
            // Five items per row, so seven links take two rows of 5 and 2.
            layoutManager = GridLayoutManager(context, 5)
            adapter = this@HomeQuickLinkView.adapter
            // Adds 6dp of empty space between grid cells.
            DividerDecoration.builder(context).asSpace().size(6.dp).build().addTo(this)
            this@HomeQuickLinkView.adapter.setOnItemClickListener { _, _, position ->
                val item = this@HomeQuickLinkView.adapter.data[position]
                // needAuth is compared with true, so a null flag counts as not needing login;
                // visitors are blocked the same way as logged-out users.
                if (item.needAuth == true && (!UserManager.isLogin() || UserManager.isVisitor())) {
                    // Login is only opened when a top activity exists, but the tap stops here
                    // either way.
                    if (ActivityUtils.getTopActivity() != null) {
                        RouteTo.goLogin()
                    }
                    return@setOnItemClickListener
                }
                // Any type other than 1 or 2 does nothing.
                when (item.type) {
                    1 -> {
                        QuickLinkActivity.startActivity(context, gameId ?: "", item)
                    }

                    2 -> {
                        // A null route is passed on as an empty string.
                        RouterManage.executeRouter(context, item.route ?: "")
                    }
                }
            }
        }
    }

    /**
     * gameId is set before the list is swapped, so every later tap uses the new id.
     */
    fun setData(gameId: String?, data: MutableList<QuickLinkBean>) {
        this.gameId = gameId
        adapter.setNewInstance(data)
    }
}
