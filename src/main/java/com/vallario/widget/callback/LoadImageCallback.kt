/*
 * Callback contract a view image load reports its outcome through.
 */
package com.vallario.widget.callback

interface LoadImageCallback {

    fun onLoadFailure(exception: Exception?, url: String?)

    fun onLoadSucceed()

}
