package com.vallario.base.imp

import android.view.View

/**
 * Describes the loading dialog layout and how it may be dismissed. updateUIData can receive a null
 * rootView.
 */
interface BaseLoadingModel {

    /**
     * 获取Loading显示视图布局Id
     */
    fun getLayoutResId(): Int

    /**
     * 返回键是否dismiss Loading
     */
    fun isCancelableDismiss(): Boolean

    /**
     * 点击Loading外围是否dismiss Loading
     */
    fun isTouchOutsideDismiss(): Boolean

    /**
     * 通过 rootView 可以找到视图中的元素，修改相应属性
     */
    fun updateUIData(rootView: View?, msg: String)

}
