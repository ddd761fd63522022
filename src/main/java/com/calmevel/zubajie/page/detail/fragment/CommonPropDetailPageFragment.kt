/*
 * Shows one category of props for a game as a six-column grid. newInstance stores the category and
 * game id in the arguments. getViewBinding inflates and keeps the binding. initialize reads the
 * arguments and needs that binding already set to attach ContentAdapter to the grid. When the
 * category has no items, an empty-state view covering the whole root is added on top.
 */
package com.calmevel.zubajie.page.detail.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.base.BaseFragment
import com.calmevel.zubajie.databinding.FragmentCommonPropDetailBinding
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.detail.bean.PropCategoryBean
import com.calmevel.zubajie.page.detail.bean.PropDetailBean
import com.calmevel.zubajie.utils.PropsFactory

class CommonPropDetailPageFragment : BaseFragment() {
    private var skin: PropCategoryBean? = null
    private var gameId: String? = null

    private var viewBinding: FragmentCommonPropDetailBinding? = null


    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /***
         * @param heroSkins, gameId 游戏ID
         */
        @JvmStatic
        fun newInstance(heroSkins: PropCategoryBean, gameId: String) =
            CommonPropDetailPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, heroSkins)
                    putString(ARG_PARAM2, gameId)
                }
            }


    }

    override fun initialize() {
        arguments?.let {
            // The safe cast leaves skin null when the argument is missing or of another type, and
            // that leads to the empty path below.
            skin = it.getSerializable(ARG_PARAM1) as? PropCategoryBean
            gameId = it.getString(ARG_PARAM2)
        }

        viewBinding?.apply {
            recycleView?.run {
                // The items are copied into a new mutable list, so the adapter never shares the
                // bean's list; a null category gives an empty list.
                adapter = ContentAdapter(skin?.items.orEmpty().toMutableList(), gameId)
                layoutManager = GridLayoutManager(context, 6)
            }
        }

        if (skin?.items.orEmpty().isEmpty()) {
            val content = EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.List)
            (view as? ViewGroup)?.addView(content, ViewGroup.LayoutParams(-1, -1))
        }
    }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentCommonPropDetailBinding.inflate(inflater, container, false)
        return viewBinding
    }

    inner class ContentAdapter(list: MutableList<PropDetailBean>, var gameId: String?) :
        BaseQuickAdapter<PropDetailBean, BaseViewHolder>(
            layoutResId = R.layout.itemview_common_prop_detail_category_item_list,
            data = list
        ) {
        override fun convert(holder: BaseViewHolder, item: PropDetailBean) {
            holder.apply {
                setText(R.id.tv_skin_name, item.name)

                // A null gameId is passed as an empty string; the image handling by game id and
                // incline lives in PropsFactory.
                PropsFactory.handleImageByGameId(
                    gameId.orEmpty(),
                    getView(R.id.img_skin),
                    item.propImg.orEmpty(),
                    item.incline
                )

                // Only a non-empty bgColor is applied, parsed as an Android color string;
                // otherwise the card color is left as it is.
                if (!item.bgColor.isNullOrEmpty()) {
                    getView<CardView>(R.id.card_view).setCardBackgroundColor(
                        Color.parseColor(item.bgColor)
                    )
                }
            }
        }
    }
}
