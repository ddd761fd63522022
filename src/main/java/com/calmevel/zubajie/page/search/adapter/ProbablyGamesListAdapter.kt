/*
 * Shows keyword suggestions, each row giving a suggested keyword with the typed search text
 * colored inside it, plus the game name. Only item type 1 has a layout and a binding.
 */
package com.calmevel.zubajie.page.search.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddxf.c.zhzx.R
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.search.bean.KeywordAssociationBean
import com.blankj.utilcode.util.ColorUtils as ResourceColors

class ProbablyGamesListAdapter(data: MutableList<MultiItemEntityBean<Any>>) :
    BaseMultiItemQuickAdapter<MultiItemEntityBean<Any>, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.itemview_probably_type2)
    }

    // Highlights every occurrence of each entry of list inside s
    private fun changeText(s: String, list: List<String>): SpannableStringBuilder {
        // Every start index of s is tested against every entry, case-sensitively, and overlapping
        // matches each get their own span. For example, s "abab" with the entry "ab" gets spans
        // over 0 to 2 and 2 to 4. An empty entry matches at each index but only adds zero-length
        // spans, which color nothing.
        val spannableStringBuilder = SpannableStringBuilder(s)
        list.forEach {
            for (i in s.indices) {
                if (s.regionMatches(i, it, 0, it.length, false)) {
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(ResourceColors.getColor(R.color.c_fore_171B1F_80)), i, i + it.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        }
        return spannableStringBuilder
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<Any>) {
        // This dispatches on the item's own itemType rather than on the holder's view type.
        when (item.itemType) {
            1 -> {
                (item.t as? KeywordAssociationBean)?.let { keywordAssociationBean ->
                    val text = keywordAssociationBean.keyword
                    // A null searchKey becomes an empty string, so the keyword is shown with no
                    // highlight.
                    val match = keywordAssociationBean.searchKey ?: ""
                    holder.setText(R.id.tv_title, changeText(text, arrayListOf(match)))
                    holder.setText(R.id.tv_game_name, keywordAssociationBean.gameName)
                }
            }
        }
    }
}
