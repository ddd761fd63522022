/*
 * Mutable holder for the order id that StartGame sets on each launch.
 */
package com.calmevel.zhwmodule.launch

class StartGameConfig {

    var orderId: String? = ""

}
