/*
 * Selects the capture mode: single screenshots or screen recording.
 */
package com.library.screenshot.enums

internal enum class Model {

    SCREENSHOT, //  普通截图模式
    SCREEN_RECORDING, //  视频录制模式
}
