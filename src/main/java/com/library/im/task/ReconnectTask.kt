/*
 * Runs the given callback on a ThreadUtils background thread; the empty string result and every
 * completion callback are ignored.
 */
package com.library.im.task

import com.blankj.utilcode.util.ThreadUtils

class ReconnectTask(val callback: () -> Unit) : ThreadUtils.Task<String>() {

    override fun doInBackground(): String {
        callback()
        return ""
    }

    override fun onSuccess(result: String?) {
    }

    override fun onFail(e: Throwable?) {
    }

    override fun onCancel() {
    }
}
