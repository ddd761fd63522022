/*
 * Turns a download failure into a user-facing message chosen by exception type, for the error
 * toast in DownloadManager. The first matching type wins, and null or any unlisted type falls to
 * the generic unknown-error text.
 */
package com.calmevel.download.expand

import com.liulishuo.filedownloader.exception.FileDownloadHttpException
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException
import com.liulishuo.filedownloader.exception.FileDownloadSecurityException
import com.liulishuo.filedownloader.exception.PathConflictException
import com.liulishuo.filedownloader.message.MessageSnapshot

fun Throwable?.errorMessage(): String = when (this) {
    is FileDownloadOutOfSpaceException -> "文件太大，无法存储，请检查内存空间。"
    is FileDownloadHttpException -> "网络异常，请稍后再试"
    is FileDownloadNetworkPolicyException -> "仅允许在wifi网络类型上下载此任务"
    is FileDownloadSecurityException -> "网络异常，请稍后再试"
    is PathConflictException -> "文件下载重复 请联系客服"
    is MessageSnapshot.NoFieldException -> "文件资源异常 请联系客服"
    else -> "未知错误。"
}
