/*
 * Implements the failure hook as a no-op; subclasses supply onLoadSucceed.
 */
package com.vallario.widget.callback

abstract class LoadImageFailureCallback : LoadImageCallback {

    override fun onLoadFailure(exception: Exception?, url: String?) {
    }

}
