/*
 * Binds PropDetailBean items to a prop cell made of a sized container with a background colour, an
 * optional frame image, the prop image, title texts and up to four corner label icons. convert
 * sizes the container from picWidth/picHeight, loads the frame and prop image with Glide at that
 * same pixel size, then hands text to setPropName and corner icons to setPropLabel. Per-game
 * values (end margin, padding, title max lines, image transform) come from PropsFactory keyed by
 * gameId; gameId is a var, so a change applies to cells bound afterwards.
 */
package com.calmevel.zubajie.page.detail.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.extension.setMargin
import com.calmevel.zubajie.page.detail.bean.PropDetailBean
import com.calmevel.zubajie.utils.PropsFactory
import com.vallario.expand.getDp
import com.vallario.expand.toColor
import com.vallario.widget.layout.RoundFrameLayout

class AccountDetailPropListAdapter(data: MutableList<PropDetailBean>, var gameId: String) :
    BaseQuickAdapter<PropDetailBean, BaseViewHolder>(
        R.layout.itemview_prop_detail_category_item_list, data
    ) {

    private fun setPropLabel(holder: BaseViewHolder, bean: PropDetailBean) {
        // All four icons are hidden first because holders are recycled; without this reset a label
        // from an earlier item would stay visible. Each non-empty label URL then shows its icon at
        // 20dp wide, with the height wrapping the loaded image.
        holder.setGone(R.id.ivLeftTopLogo, true)
        holder.setGone(R.id.ivRightTopLogo, true)
        holder.setGone(R.id.ivLeftBottomLogo, true)
        holder.setGone(R.id.ivRightBottomLogo, true)
        if (!TextUtils.isEmpty(bean.topLeftLabel)) {
            holder.setGone(R.id.ivLeftTopLogo, false)
            holder.getView<ImageView>(R.id.ivLeftTopLogo).apply {
                // Assumes the parent gives the icon MarginLayoutParams; any other params type
                // throws ClassCastException.
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = 20.getDp
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams
                Glide.with(this).load(bean.topLeftLabel).into(this)
            }
        }
        if (!TextUtils.isEmpty(bean.topRightLabel)) {
            holder.setGone(R.id.ivRightTopLogo, false)
            holder.getView<ImageView>(R.id.ivRightTopLogo).apply {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = 20.getDp
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams
                Glide.with(this).load(bean.topRightLabel).into(this)
            }
        }
        if (!TextUtils.isEmpty(bean.bottomLeftLabel)) {
            holder.setGone(R.id.ivLeftBottomLogo, false)
            holder.getView<ImageView>(R.id.ivLeftBottomLogo).apply {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = 20.getDp
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams
                Glide.with(this).load(bean.bottomLeftLabel).into(this)
            }
        }
        if (!TextUtils.isEmpty(bean.bottomRightLabel)) {
            holder.setGone(R.id.ivRightBottomLogo, false)
            holder.getView<ImageView>(R.id.ivRightBottomLogo).apply {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = 20.getDp
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = layoutParams
                Glide.with(this).load(bean.bottomRightLabel).into(this)
            }
        }
    }

    /**
     * 设置道具名称，和道具标题
     */
    private fun setPropName(holder: BaseViewHolder, bean: PropDetailBean) {
        var name = bean.name ?: ""
        var parentName = bean.parentName ?: ""
        val titleView = holder.getView<TextView>(R.id.tvTitle)
        val nameView = holder.getView<TextView>(R.id.tvName)
        //没有配置宽度时使用默认值
        val width = bean.titleWidth?.takeIf { it > 0 } ?: 52
        val titleWidth = width.getDp
        titleView.maxLines = PropsFactory.getMaxLines(gameId)
        val layoutParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.width = titleWidth
        titleView.layoutParams = layoutParams
        titleView.text = name
        // name goes into tvTitle, while parentName fills tvName only when non-empty; otherwise
        // tvName is hidden.
        if (parentName.isNotEmpty()) {
            nameView.isVisible = true
            nameView.text = parentName
        } else {
            nameView.isVisible = false
        }

    }

    override fun convert(holder: BaseViewHolder, item: PropDetailBean) {
        // The end margin is set only when the per-game value is positive.
        PropsFactory.getMarginEnd(gameId).takeIf { it > 0 }?.let {
            holder.itemView.setMargin(end = it)
        }
        var width = 50.getDp
        var height = 50.getDp
        // Both sizes must be positive to replace the 50dp by 50dp default. For example, picWidth
        // 60 with picHeight null keeps 50 by 50.
        if (item.picWidth?.takeIf { it > 0 } != null && item.picHeight?.takeIf { it > 0 } != null) {
            width = item.picWidth!!.getDp
            height = item.picHeight!!.getDp
        }

        //勋章容器，宽高可以自定义。
        //若宽高没有对应值时，默认为50dp*50dp
        val propContainer = holder.getView<RoundFrameLayout>(R.id.rflPropContainer)
        propContainer.layoutParams = (propContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.width = width
            this.height = height
        }
        // The minimum height uses the width value, not the height.
        propContainer.minimumHeight = width
        //背景颜色，若没有配置时，则为白色
        propContainer.setViewBackgroundColor(item.bgColor?.toColor() ?: Color.WHITE)

        //道具底框。若配置了底框，则以图片覆盖容器
        val propBackground = holder.getView<ImageView>(R.id.propBackground)
        // setGone hides the frame when the URL is null or empty, and shows it again for recycled
        // holders that have one.
        holder.setGone(R.id.propBackground, item.backgroundPic.isNullOrEmpty()) //只在为空时隐藏
        //加载道具底框
        if (!TextUtils.isEmpty(item.backgroundPic)) {
            // override decodes the frame at the container's pixel size.
            Glide.with(propBackground).load(item.backgroundPic).override(width, height)
                .into(propBackground)
        }

        //勋章
        //勋章宽高不应该大于容器宽高
        val propImg = holder.getView<ImageView>(R.id.ivProp)
        //图片和道具分类设置间距
        val padding = PropsFactory.getPadding(gameId)
        // Equal padding on all sides shrinks the image area inside the container.
        propImg.setPadding(padding, padding, padding, padding)
        // The transform is chosen per item, and the image is decoded at the container size.
        Glide.with(propImg).load(item.propImg).override(width, height)
            .transform(PropsFactory.getImageTransform(item))
            .into(propImg)
        setPropName(holder, item)
        setPropLabel(holder, item)
    }
}
