/*
 * Binds the same three home-card layouts as a typed variant: items carry GameAccountBean directly,
 * and view types are registered as the numbers 0, 1 and 2. Account cards can remove themselves,
 * collection entrances show a count and up to four thumbnails, and store-review cards show a
 * clickable cover. A "collectPic" payload refreshes only the collection preview.
 */
package com.calmevel.zubajie.page.home.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.router.RouterManage
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.common.widget.utils.GlideManager
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.widget.AccountInfoView
import com.calmevel.zubajie.page.home.widget.HomeCollectItemView

class GameAccountsAdapter1(
    data: MutableList<MultiItemEntityBean<GameAccountBean>>
) : BaseMultiItemQuickAdapter<MultiItemEntityBean<GameAccountBean>, BaseViewHolder>(data),
    LoadMoreModule {

    /**
     * convert compares holder.itemViewType with HomeCardType ordinals. So a branch runs only where
     * that ordinal equals the number registered here for its layout.
     */
    init {
        addItemType(0, R.layout.itemview_game_account)
        addItemType(1, R.layout.itemview_collect_entrance)
        addItemType(2, R.layout.itemview_store_reviews)
    }

    /**
     * Resets the count text to 0 and blanks every thumbnail before filling, so recycled holders
     * show no stale images. Non-empty URLs fill the slots in order: top-left, top-right,
     * bottom-left, bottom-right. For example, five valid URLs fill all four slots and drop the
     * fifth. The click listener is set only when bean is non-null.
     */
    private fun updateCollectItemData(holder: BaseViewHolder, bean: GameAccountBean?) {
        holder.setText(R.id.count, "当前收藏 0")
        val leftTopView = holder.getView<HomeCollectItemView>(R.id.leftTopImage)
        val rightTopView = holder.getView<HomeCollectItemView>(R.id.rightTopImage)
        val leftBottomView = holder.getView<HomeCollectItemView>(R.id.leftBottomImage)
        val rightBottomView = holder.getView<HomeCollectItemView>(R.id.rightBottomImage)
        leftTopView.loadImage("")
        rightTopView.loadImage("")
        leftBottomView.loadImage("")
        rightBottomView.loadImage("")
        bean?.also {
            holder.setText(R.id.count, "当前收藏 ${it.collectNumber}")
            val images = bean.collectPicUrls
            if (images != null) {
                val urls = images.filter { url -> !TextUtils.isEmpty(url) }
                urls.forEachIndexed { index, url ->
                    when (index) {
                        0 -> leftTopView.loadImage(url)
                        1 -> rightTopView.loadImage(url)
                        2 -> leftBottomView.loadImage(url)
                        3 -> rightBottomView.loadImage(url)
                    }
                }
            }

            holder.getView<ConstraintLayout>(R.id.contentView).setOnClickListener {
                RouterManage.executeRouter(context, bean.route)
            }
        }
    }

    public override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<GameAccountBean>) {
        if (holder.itemViewType == HomeCardType.游戏卡片.ordinal) {
            val bean = item.t as? GameAccountBean
            bean?.also { gameBean ->
                holder.getView<AccountInfoView>(R.id.accountInfo).setData(gameBean) {
                    // The position is looked up when the removal callback runs, so earlier inserts
                    // or removals since binding are accounted for.
                    remove(holder.absoluteAdapterPosition)
                }
            }
        } else if (holder.itemViewType == HomeCardType.收藏卡片.ordinal) {
            val bean = item.t as? GameAccountBean
            bean?.also { updateCollectItemData(holder, it) }
        } else if (holder.itemViewType == HomeCardType.商店评价卡片.ordinal) {
            val bean = item.t as? GameAccountBean
            bean?.also {
                val imgView = holder.getView<ImageView>(R.id.img_cover)
                // A missing cover URL becomes an empty string, and ic_placeholder is supplied to
                // the loader.
                GlideManager.loadImage(it.gameImg ?: "", imgView, R.drawable.ic_placeholder)
                imgView.setOnClickListener { v -> RouterManage.executeRouter(context, it.route) }
            }
        }
    }

    public override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntityBean<GameAccountBean>,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            // Compares each payload's toString() with "collectPic". Unknown payloads fall through
            // with no effect. The helper expects the collection layout's views, so this payload
            // belongs only to collection items.
            when (payload.toString()) {
                "collectPic" -> {
                    val bean = item.t as? GameAccountBean
                    bean?.also { updateCollectItemData(holder, it) }
                }
            }
        }
    }
}
