/*
 * Declares what a page must provide: show and dismiss a loading dialog, show toasts, refresh its
 * data, and switch between status pages and the succeeded content.
 */
package com.vallario.base.imp

interface BaseComponentFunction {

    /**
     * 显示加载框
     */
    fun showLoading(msg: String? = "正在加载...")


    /**
     * dismiss 加载框
     */
    fun dismissLoading()


    /**
     * 显示Toast
     */
    fun showToast(msg: String?)


    /**
     * 刷新页面数据
     */
    fun onRefreshPageData()


    /**
     * 页面状态切换（错误页，空页面，加载页面）
     */
    fun switchPageStatus(status: Int, tips: String? = "", retryText: String? = "")


    /**
     * 页面状态切换（成功页）
     */
    fun switchPageSucceedStatus()


}
