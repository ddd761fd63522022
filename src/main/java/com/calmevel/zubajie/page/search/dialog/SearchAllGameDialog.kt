/*
 * Shows a grid of games in a shadowed popup anchored to a view, reports the tapped game through
 * callback, then closes. Callers set games and call showDialog, which copies games into the
 * adapter's own list before showing. onCreate sets up the four-column grid and its spacing once
 * the layout exists. Every dismissal goes through the overridden dismiss, so the optional dismiss
 * hook runs first.
 */
package com.calmevel.zubajie.page.search.dialog

import popup.PopupFactory
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.DialogSearchAllGameBinding
import com.calmevel.zubajie.extension.removeAllItemDecoration
import com.calmevel.zubajie.page.home.bean.GameBean
import com.calmevel.zubajie.page.home.widget.GameListBottomDialog
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.lxj.xpopup.impl.PartShadowPopupView
import com.vallario.expand.dp

class SearchAllGameDialog(
    context: Context,
    var games: List<GameBean>,
    val callback: (GameBean) -> Unit,
    var dismiss: (() -> Unit)? = null

) : PartShadowPopupView(context) {

    /**
     * Binds lazily to popupImplView, so the first access must come after the layout is inflated,
     * as in onCreate.
     */
    private val viewBinding: DialogSearchAllGameBinding by lazy {
        DialogSearchAllGameBinding.bind(popupImplView)
    }

    /** Backing list handed to the adapter; kept in step with [games] on each showing. */
    private val adapterGames: MutableList<GameBean> = games.toMutableList()

    private val mAdapter by lazy {
        GameListBottomDialog.GameGridListAdapter(adapterGames).apply {
            // The position indexes games, not adapterGames; the two match only while games is
            // unchanged since the last showDialog. The dismiss() call reaches the overridden
            // method, not the nullable property.
            setOnItemClickListener { _, _, position ->
                callback(games[position])
                dismiss()
            }
        }
    }

    override fun dismiss() {
        dismiss?.invoke()
        super.dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_search_all_game
    override fun onCreate() {
        super.onCreate()

        val recyclerView: RecyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = mAdapter
        // Clears earlier decorations first so spacing does not stack if onCreate runs again.
        recyclerView.removeAllItemDecoration()
        DividerDecoration.builder(recyclerView.context)
            .asSpace()
            .size(16.dp) // 水平与垂直分割线的厚度
            .showSideDividers()
            .showLastDivider()
            .showFirstDivider()
            .build()
            .addTo(recyclerView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDialog(view: View) {
        adapterGames.clear()
        adapterGames.addAll(games)
        mAdapter.notifyDataSetChanged()

        PopupFactory.Builder(context).apply {
            dismissOnTouchOutside(true)
            atView(view)
        }.asCustom(this).show()

    }

}
