package com.vallario.widget.imp

import android.widget.ImageView
import com.vallario.widget.callback.LoadImageCallback

/**
 * 加载图片
 */
abstract class BaseLoadImageModel {

    /**
     * 加载图片
     * @param view ImageView
     * @param url 链接
     * @param loadingRes 占位图
     * @param errorRes 错误图
     * @param loadAnim 是否允许加载动画
     * @param callback 加载成功失败回调
     */
    abstract fun loadImage(
        view: ImageView,
        url: String,
        loadingRes: Int,
        errorRes: Int,
        loadAnim: Boolean,
        callback: LoadImageCallback,
    )

}
