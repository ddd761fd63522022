/*
 * Shows the games in a full-screen popup as a four-column grid and reports the tapped game's index
 * through callback before closing. showDialog wraps this view in an XPopup that closes on back
 * press but not on outside taps, cannot be dragged and is destroyed when dismissed. onCreate wires
 * up the grid and the back icon. GameGridListAdapter draws each tile from its GameBean and
 * highlights any tile whose isSelect flag is set.
 */
package com.calmevel.zubajie.page.home.widget

import com.lxj.xpopup.XPopup
import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.databinding.DialogBottomGameListBinding
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.home.bean.GameBean
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.lxj.xpopup.impl.FullScreenPopupView
import com.vallario.expand.dp
import com.vallario.expand.removeAllItemDecoration
import com.vallario.widget.layout.RoundFrameLayout
import com.blankj.utilcode.util.ColorUtils

class GameListBottomDialog(
    context: Context,
    var games: List<GameBean>,
    var callback: (which: Int) -> Unit,
) : FullScreenPopupView(context) {


    /**
     * Bound lazily to popupImplView, the view inflated from getImplLayoutId, and first read in
     * onCreate.
     */
    private val viewBinding: DialogBottomGameListBinding by lazy {
        DialogBottomGameListBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_game_list
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.run {
            rvGames.run {
                layoutManager = GridLayoutManager(context, 4)
                // toMutableList gives the adapter its own copy in the same order, so a clicked
                // position is also the index into games.
                adapter = GameGridListAdapter(data = games.toMutableList()).apply {
                    setOnItemClickListener { _, _, position ->
                        callback.invoke(position)
                        dismiss()

                    }
                }
                // Clears earlier decorations first so the spacing is not stacked if this setup
                // runs again.
                removeAllItemDecoration()
                // Adds 16dp of empty space between tiles and along every outer edge, first and
                // last included.
                DividerDecoration.builder(context).asSpace()
                    .size(16.dp)
                    .showSideDividers()
                    .showLastDivider()
                    .showFirstDivider()
                    .build()
                    .addTo(this)


            }
            ivBack.setOnClickListener {
                dismiss()
            }
        }
    }

    fun showDialog() {

        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }

    class GameGridListAdapter(data: MutableList<GameBean>) :
        BaseQuickAdapter<GameBean, BaseViewHolder>(R.layout.itemview_game_grid_list, data) {

        override fun convert(holder: BaseViewHolder, item: GameBean) {
            val rfContent = holder.getView<RoundFrameLayout>(R.id.rf_content)
            holder.setText(R.id.tv_name, item.name)
            val imgIcon = holder.getView<ImageView>(R.id.img_icon)
            // A null or empty icon URL falls back to the bundled localIcon; otherwise Glide loads
            // the URL as a circle, with a placeholder.
            if (item.icon.orEmpty().isEmpty()) {
                imgIcon.setImageResource(item.localIcon)
            } else {
                GlideManager.loadCircleImage(
                    item.icon.orEmpty(),
                    imgIcon,
                    R.drawable.ic_placeholder
                )
            }
            // Selected tiles get the orange background and name colour; all others get a light
            // grey background with dark text.
            if (item.isSelect) {
                rfContent.setViewBackgroundColor(ColorUtils.getColor(R.color.c_ff9446))
                holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.c_ff9446))
            } else {
                rfContent.setViewBackgroundColor(ColorUtils.getColor(R.color.color_F7F7F7))
                holder.setTextColor(R.id.tv_name, ColorUtils.getColor(R.color.c_171B1F))
            }
        }
    }


}
