package com.vallario.base.imp

import android.content.Context

/**
 * Takes a non-null message, unlike BaseComponentFunction.showToast, which accepts null.
 */
interface BaseToastModel {

    /**
     * 通过 Library 配置的 ToastModel，显示 Toast
     */
    fun toast(context: Context, msg: String)

}
