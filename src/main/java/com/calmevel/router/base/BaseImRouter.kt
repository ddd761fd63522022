/*
 * Contract for route handlers: handle a possibly null Uri with a Context, possibly throwing
 * UnsupportedEncodingException.
 */
package com.calmevel.router.base

import android.content.Context
import android.net.Uri
import java.io.UnsupportedEncodingException

interface BaseImRouter {
    @Throws(UnsupportedEncodingException::class)
    fun executeRouter(context: Context, uri: Uri?)
}
