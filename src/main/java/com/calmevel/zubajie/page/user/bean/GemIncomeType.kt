package com.calmevel.zubajie.page.user.bean

/**
 * Which movements of the gem (diamond) bill to list; type is the value sent to the server, null
 * for all of them.
 */
enum class GemIncomeType(val type: Int?, val desc: String) {
    /**
     * desc is the label shown. ALL sends a null type, meaning no filter.
     */
    ALL(null, "全部"),
    INCOME(1, "收入"),
    EXPEND(2, "支出"),
}
