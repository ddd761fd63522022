package com.calmevel.zhwmodule.bean

/** Posted on the EventBus when the user leaves the game for the order's face check. */
class GameFaceCheckReturnOrderPageEvent
