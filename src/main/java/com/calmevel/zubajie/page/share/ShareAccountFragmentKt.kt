/*
 * Bundle key under which ShareAccountFragment stores and reads the account JSON.
 */
package com.calmevel.zubajie.page.share

internal const val ARG_PARAM1 = "param1"
