/*
 * Wraps an optional existing Printer so that Looper log lines still reach it and are also reported
 * as begin or end events to a callback. On each println, the line is first forwarded to the
 * wrapped printer. The callback is then asked whether this printer is still active. On the first
 * accepted line, the printer decides once whether lines use the ">>"/"<<" format, and only then
 * reports them.
 */
package com.tencent.bugly.proguard

import android.util.Printer

class al(@JvmField val ba: Printer?, private val bb: b) : Printer {
    interface b {
        fun b(printer: Printer): Boolean

        fun b(begin: Boolean, log: String)
    }

    companion object a

    private var aY = false
    private var aZ = false


    override fun println(x: String) {
        // Forwarding is skipped when the wrapped printer is this instance or another al, so
        // chained wrappers neither recurse nor print a line twice.
        ba?.takeUnless { it === this || it is al }?.println(x)

        // If the callback rejects this printer, the line is forwarded but not inspected, and the
        // format check is deferred.
        if (!bb.b(this)) {
            return
        }

        // The first message decides whether this printer sees Looper's ">>"/"<<" dispatch lines
        if (!aY) {
            aZ = x.startsWith(">>") || x.startsWith("<<")
            aY = true
            if (!aZ && km.xZ) {
                km.yd.d("RMonitor_looper_Printer [println] Printer is inValid! x: $x")
            }
        }

        if (aZ) {
            // The flag is true for lines starting with ">>" and false for any other line.
            bb.b(x.startsWith(">>"), x)
        }
    }
}
