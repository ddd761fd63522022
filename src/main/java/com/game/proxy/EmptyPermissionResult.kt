/*
 * A permission result handler that does nothing, for requests whose outcome needs no reaction.
 */
package com.game.proxy

import com.lzf.easyfloat.interfaces.OnPermissionResult

class EmptyPermissionResult : OnPermissionResult {
    override fun permissionResult(isOpen: Boolean) {
    }
}
