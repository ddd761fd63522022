/*
 * Abstract status registry: a subclass fills it in initPageStatus by calling addPageStatus for
 * each status code, and supplies the fade duration used when views switch.
 */
package com.vallario.base.imp

import com.vallario.base.status.BasePageStatus

abstract class BasePageStatusModel {

    internal val pageStatusData = hashMapOf<Int, BasePageStatus>()

    abstract fun getAnimationDuration(): Long

    /**
     * 添加页面状态（加载页，异常页，空页面...）
     *
     * status: 状态码
     * pageStatus: 状态实现类
     */
    fun addPageStatus(status: Int, pageStatus: BasePageStatus) {
        // A status code that was already added is replaced by the new implementation.
        pageStatusData[status] = pageStatus
    }

    /**
     * 页面状态初始化，需要调用 [addPageStatus] 将页面状态添加到集合中
     */
    abstract fun initPageStatus()


}
