/*
 * Also implements onLoadFailure as a no-op; subclasses supply onLoadSucceed.
 */
package com.vallario.widget.callback

abstract class LoadImageSucceedCallback : LoadImageCallback {

    override fun onLoadFailure(exception: Exception?, url: String?) {
    }

}
