package com.calmevel.zhwmodule.launch.utils

import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.calmevel.zhwmodule.launch.StartGame

object TrackUtils {
    /** Business event: a game launch was asked for the current order. */
    fun launchGame() {
        // The order id is read from the StartGame config at call time, so call this after that
        // config holds the order.
        TrackBuilder()
            .setTrackType(TrackType.业务埋点)
            .addParams("itemType", "order")
            .addParams("sceneId", "rent")
            .addParams("itemId", StartGame.startGameConfig.orderId)
            .addParams("bhvType", "launch_game")
            .submit()
    }
}
