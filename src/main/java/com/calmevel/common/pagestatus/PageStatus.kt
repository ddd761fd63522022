/*
 * Integer codes for a page's loading, load-error, web-error and empty-data states, all shown with
 * retry, held as compile-time constants.
 */
package com.calmevel.common.pagestatus

class PageStatus {
    companion object {
        /**
         * 加载中
         */
        const val STATUS_LOADING = 1

        /**
         * 加载错误
         */
        const val STATUS_ERROR_RETRY = 2

        /**
         * 加载网络错误（一般WEB）
         */
        const val STATUS_WEB_LOAD_ERROR_RETRY = 3

        /**
         * 无数据
         */
        const val STATUS_EMPTY_DATA_RETRY = 4
    }
}
