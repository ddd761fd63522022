package com.vallario.widget.layout

/**
 * 布局圆角
 */
interface RoundLayout {

    /**
     * 统一设置圆角大小
     * @param radius 圆角
     */
    fun setRadius(radius: Float)

    /**
     * 设置圆角大小
     * @param topL 左上圆角
     * @param topR 右上圆角
     * @param bottomL 左下圆角
     * @param bottomR 右下圆角
     */
    fun setRadius(topL: Float, topR: Float, bottomL: Float, bottomR: Float)

    /**
     * 设置边框
     * @param width 宽度
     * @param color 颜色
     */
    fun setBorder(width: Float, color: Int)

    /**
     * 设置边框颜色
     * @param color 颜色值
     */
    fun setBorderColor(color: Int)

    /**
     * 设置边框宽度
     * @param width 宽度
     */
    fun setBorderWidth(width: Float)
    
    /**
     * 设置是否为圆形
     * @param circle 是否为圆形
     */
    fun setIsCircle(circle: Boolean)

    /**
     * 设置背景色
     * @param color 颜色值
     */
    fun setViewBackgroundColor(color: Int)

    /**
     * 设置背景色
     * @param color 颜色值
     */
    fun setViewBackgroundColorRes(color: Int)

}
