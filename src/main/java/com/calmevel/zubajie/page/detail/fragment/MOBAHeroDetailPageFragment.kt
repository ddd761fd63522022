/*
 * Shows the skins of one hero category as a six-column grid of image and name. newInstance passes
 * the category through the arguments. getViewBinding keeps the inflated binding. initialize reads
 * the category and attaches ContentAdapter to the grid, which needs that binding already set. An
 * empty or missing skin list adds a full-size empty-state view over the root.
 */
package com.calmevel.zubajie.page.detail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.base.BaseFragment
import com.calmevel.zubajie.databinding.FragmentPropDetailPageBinding
import com.calmevel.zubajie.page.common.widget.EmptyCommonView
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.detail.bean.HeroSkinBean
import com.calmevel.zubajie.page.detail.bean.PropHeroCategoryBean

class MOBAHeroDetailPageFragment : BaseFragment() {
    private var skin: PropHeroCategoryBean? = null
    private var viewBinding: FragmentPropDetailPageBinding? = null


    companion object {
        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(heroSkins: PropHeroCategoryBean) =
            MOBAHeroDetailPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, heroSkins)
                }
            }
    }

    override fun initialize() {
        arguments?.let {
            // A missing or wrongly typed argument leaves skin null, which ends in the empty state.
            skin = it.getSerializable(ARG_PARAM1) as? PropHeroCategoryBean
        }

        viewBinding?.apply {
            recycleView?.run {
                // A null heroSkins gives an empty list; otherwise the list is copied so the
                // adapter holds its own.
                adapter = ContentAdapter(skin?.heroSkins.orEmpty().toMutableList())
                layoutManager = GridLayoutManager(context, 6)
            }
        }

        if (skin?.heroSkins.orEmpty().isEmpty()) {
            val content = EmptyCommonView(requireContext()).setUI(EmptyCommonView.Type.List)
            (view as? ViewGroup)?.addView(content, ViewGroup.LayoutParams(-1, -1))
        }
    }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = FragmentPropDetailPageBinding.inflate(inflater, container, false)
        return viewBinding
    }

    inner class ContentAdapter(list: MutableList<HeroSkinBean>) :
        BaseQuickAdapter<HeroSkinBean, BaseViewHolder>(
            layoutResId = R.layout.itemview_prop_common_detail_item,
            data = list
        ) {
        override fun convert(holder: BaseViewHolder, item: HeroSkinBean) {
            holder.apply {
                // A null propImg becomes an empty string, and the placeholder drawable is handed
                // to GlideManager along with it.
                GlideManager.loadImage(
                    item.propImg.orEmpty(),
                    getView(R.id.img_icon),
                    R.drawable.icon_v3_app_placeholder
                )
                setText(R.id.tv_title, item.name)
            }
        }
    }
}
