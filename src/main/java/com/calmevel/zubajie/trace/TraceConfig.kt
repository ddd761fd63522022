/*
 * Holds one app-wide mutable trace string in a singleton object.
 */
package com.calmevel.zubajie.trace

object TraceConfig {
    var currentTrace = ""
}
