package com.vallario.base.status

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class BasePageStatus {

    private var statusView: View? = null

    /**
     * 设置当前 page status 视图
     */
    abstract fun getLayoutResId(): Int

    /**
     * 创建视图
     */
    fun createStatusView(context: Context): View? {
        // A layout id of 0 means this status has no view. Nothing is inflated and statusView keeps
        // its previous value.
        return if (getLayoutResId() == 0) null else {
            statusView = LayoutInflater.from(context).inflate(getLayoutResId(), null)
            statusView
        }
    }

    /**
     * 初始化视图数据，可以进行事件处理
     */
    abstract fun initData()

    /**
     * 获取当前 page status 的重试按钮Id
     * 用来设置重试按钮文本 和 设置重试按钮点击事件
     */
    abstract fun getRetryButtonId(): Int?

    /**
     * 获取当前 page status 的状态码
     */
    abstract fun getPageStatusId(): Int

    /**
     * 尝试通过 id 获取视图元素
     */
    fun <T : View> findViewById(id: Int? = null): T? = try {
        // Returns null when no id is given or no view has been created yet.
        id?.let { statusView?.findViewById<T>(id) }
    } catch (e: Exception) {
        null
    }

    /**
     * 更新原因，文本
     */
    abstract fun updateTips(tips: String?)

    /**
     * 更新重试按钮文本
     */
    open fun updateRetryButtonText(text: String?) {}

}
