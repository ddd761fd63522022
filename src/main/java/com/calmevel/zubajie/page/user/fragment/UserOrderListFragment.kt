package com.calmevel.zubajie.page.user.fragment

/**
 * Bundle key for the order type argument.
 */
private const val ORDER_TYPE = "order_type"
