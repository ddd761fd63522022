/*
 * Holds the authorization status of the current video session as an integer.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep

@Keep
class CurrentVideoConfig {
    var authorizationStatus = 0//授权状态
}
