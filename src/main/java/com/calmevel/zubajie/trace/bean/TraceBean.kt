/*
 * Holds one behavior record for an account: type, value, trace text and creation time, with
 * hand-written text form, hashing and equality.
 */
package com.calmevel.zubajie.trace.bean

import androidx.annotation.Keep

@Keep
data class TraceBean(
    /** 商品ID */
    var accountId: String?,
    var bhvType: String?,
    /** 行为值 */
    var bhvValue: String? = "",
    /** 商品的trace字段 */
    var trace: String? = "",
    /** 创建时间 */
    var createTime: Long = 0
) {
    override fun toString(): String {
        return "TraceBean(accountId=$accountId, bhvType=$bhvType, bhvValue=$bhvValue, trace=$trace, createTime=$createTime)"
    }

    /**
     * Folds all five fields with multiplier 31; null fields count as zero.
     */
    override fun hashCode(): Int {
        return ((((accountId?.hashCode() ?: 0) * 31 + (bhvType?.hashCode() ?: 0)) * 31 + (bhvValue?.hashCode() ?: 0)) * 31 +
                (trace?.hashCode() ?: 0)) * 31 + createTime.hashCode()
    }


    /**
     * Compares only the four text fields, not createTime; any non-TraceBean gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is TraceBean) {
            other.accountId == accountId && other.bhvType == bhvType && other.bhvValue == bhvValue && other.trace == trace
        } else false
    }
}
