/*
 * Base class for multi-item adapters whose rows wrap a GameAccountBean in MultiItemEntityBean.
 * Each subclass must report which item type, if any, takes the collect handling.
 */
package com.calmevel.zubajie.page.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zubajie.page.common.cbean.MultiItemEntityBean
import com.calmevel.zubajie.page.home.bean.GameAccountBean

abstract class BaseHomeAccountAdapter : BaseMultiItemQuickAdapter<MultiItemEntityBean<GameAccountBean>, BaseViewHolder>() {

    /**
     * 获取处理收藏逻辑的 类型
     */
    abstract fun getCollectItemType():Int?

}
