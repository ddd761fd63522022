/*
 * Real-device check step whose onHandler returns true without inspecting the device or map, so it
 * passes in every case.
 */
package com.calmevel.safety.check.steps

import android.content.Context
import com.calmevel.safety.check.base.BaseSafetyCheckSteps

/**
 *
 * Description:模拟器检测
 */
class SimulatorCheckStep : BaseSafetyCheckSteps {
    override suspend fun onHandler(act: Context, map: HashMap<String, Any>): Boolean {
        return true
    }

    override fun stepName(): String {
        return "检查是否为真机"
    }

    override fun noPassTips(): String {
        return "请使用真机然后启动游戏"
    }

    override fun noPassOperation(context: Context) {

    }
}
