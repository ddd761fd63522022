package com.calmevel.zubajie.page.wallet.bean

/**
 * Alipay's answer to payV2, read from its map: resultStatus ("9000" paid), result and memo (the
 * message shown on failure). A null map gives empty values.
 */
class PayResult(rawResult: Map<String, String>?) {
    /**
     * Missing keys give empty strings, so callers compare against "9000" without null checks.
     */
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
    val memo: String = rawResult?.get("memo") ?: ""

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
