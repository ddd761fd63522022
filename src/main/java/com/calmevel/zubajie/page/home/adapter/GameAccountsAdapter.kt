/*
 * Feeds a load-more list of mixed home cards, choosing a layout per item by view type: an account
 * card, a collection entrance or a store-review cover. Each branch casts the wrapped
 * MultiItemEntityBean.t to GameAccountBean and skips binding when the cast fails. A "collectPic"
 * payload redraws only the collection preview, through the same helper used on full binds.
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
import com.calmevel.zubajie.page.home.bean.CardSelectorBean
import com.calmevel.zubajie.page.home.bean.GameAccountBean
import com.calmevel.zubajie.page.home.widget.AccountInfoView
import com.calmevel.zubajie.page.home.widget.HomeCollectItemView

class GameAccountsAdapter(
    data: MutableList<MultiItemEntityBean<Any>>,
    var selectCardCallBack: (CardSelectorBean) -> Unit
) : BaseMultiItemQuickAdapter<MultiItemEntityBean<Any>, BaseViewHolder>(data), LoadMoreModule {

    /**
     * The HomeCardType ordinal is the view type key, so each item must report the ordinal of the
     * card it represents.
     */
    init {
        addItemType(HomeCardType.游戏卡片.ordinal, R.layout.itemview_game_account)
        addItemType(HomeCardType.收藏卡片.ordinal, R.layout.itemview_collect_entrance)
        addItemType(HomeCardType.商店评价卡片.ordinal, R.layout.itemview_store_reviews)
    }

    /**
     * Clears the count to 0 and all four thumbnails first because holders are recycled, then fills
     * them from the bean. Blank URLs are dropped before placement: ["", "a", "b"] puts "a"
     * top-left and "b" top-right and leaves the bottom pair empty. URLs past the fourth are
     * ignored, and tapping contentView opens the bean's route.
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

    public override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<Any>) {
        if (holder.itemViewType == HomeCardType.游戏卡片.ordinal) {
            val bean = item.t as? GameAccountBean
            bean?.also { gameBean ->
                holder.getView<AccountInfoView>(R.id.accountInfo).setData(gameBean) {
                    // absoluteAdapterPosition is read when the callback fires, not at bind time.
                    // So the removed row is wherever this holder sits at that moment.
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
                // A null gameImg is passed on as an empty string together with the ic_placeholder
                // drawable.
                GlideManager.loadImage(it.gameImg ?: "", imgView, R.drawable.ic_placeholder)
                imgView.setOnClickListener { v -> RouterManage.executeRouter(context, it.route) }
            }
        }
    }

    public override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntityBean<Any>,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        for (payload in payloads) {
            // Payloads are matched by their string form. Only "collectPic" is handled, and any
            // other payload changes nothing here. Senders must use it only for items bound with
            // the collection layout, whose views updateCollectItemData looks up.
            when (payload.toString()) {
                "collectPic" -> {
                    val bean = item.t as? GameAccountBean
                    bean?.also { updateCollectItemData(holder, it) }
                }
            }
        }
    }
}
