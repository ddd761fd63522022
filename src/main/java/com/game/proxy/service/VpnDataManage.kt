package com.game.proxy.service

import com.game.proxy.bean.Packet

import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue

/**
 * 定义队列管理
*/
object VpnDataManage {
    // 创建一个阻塞队列，容量为 1000
    var networkToDeviceQueue = ArrayBlockingQueue<ByteBuffer>(1000)

    // 创建一个阻塞队列，容量为 1000
    var localDeviceToNetworkTCPQueue = ArrayBlockingQueue<Packet>(1000)

    // 创建一个阻塞队列，容量为 1000
    var deviceToNetworkUDPQueue = ArrayBlockingQueue<Packet>(1000)
}
