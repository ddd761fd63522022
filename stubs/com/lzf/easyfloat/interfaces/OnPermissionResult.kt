// Stand-in for com.github.princekin-f:EasyFloat (OnPermissionResult).
package com.lzf.easyfloat.interfaces

/** Told whether the overlay permission is granted after a request. */
interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
