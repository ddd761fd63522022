package com.game.proxy.request

import com.game.proxy.bean.TCPParams
import com.game.proxy.service.VpnDataManage
import com.game.proxy.service.VpnProxyService
import com.game.proxy.thread.BaseRunnable
import com.game.proxy.thread.GlobalThreadManage
import com.game.proxy.utils.LogUtils

import com.game.proxy.bean.Packet

import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SelectionKey
import java.nio.channels.Selector
import java.nio.channels.SocketChannel
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 请求管理: carries the TCP packets of localDeviceToNetworkTCPQueue to their target servers, one
 * socket per connection, and queues what the servers send back, wrapped as packets to the sender,
 * for the relay (toServiceData).
 */
object RequestManage {
    private const val LOG_TAG = "RequestManage"

    private const val ATTR_PACKET = "packet"

    private const val ATTR_SENT = "sent"

    private const val ATTR_PENDING = "pending"

    private val tcpParams = TCPParams()

    private val channels = ConcurrentHashMap<String, SocketChannel>()

    /**
     * Bounded at 1000. When it is full, replies are dropped and logged.
     */
    private val toServiceQueue = ArrayBlockingQueue<ByteBuffer>(1000)

    private var requestRunnable: RequestRunnable? = null

    /**
     * The next packet for the relay, waiting up to 100 ms; null when none came. An interrupt
     * while waiting is kept on the thread, so the caller's loop sees it.
     */
    val toServiceData: ByteBuffer?
        get() = try {
            toServiceQueue.poll(100, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            null
        }

    @Synchronized
    fun start() {
        if (requestRunnable == null) {
            // Repeated start calls while running submit nothing new.
            requestRunnable = RequestRunnable().also { GlobalThreadManage.submit(it) }
        }
    }

    @Synchronized
    fun stop() {
        requestRunnable?.stop()
        requestRunnable = null
    }

    private class RequestRunnable : BaseRunnable() {
        override fun run() {
            val selector = Selector.open()
            try {
                while (!Thread.interrupted()) {
                    // All queued outgoing packets are sent before waiting on the selector.
                    var packet = VpnDataManage.localDeviceToNetworkTCPQueue.poll()
                    while (packet != null) {
                        sendToServer(packet, selector)
                        packet = VpnDataManage.localDeviceToNetworkTCPQueue.poll()
                    }
                    // The 20 ms timeout bounds how long new outgoing packets wait while no server
                    // answers.
                    if (selector.select(20) > 0) {
                        val keys = selector.selectedKeys().iterator()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            // The selector never removes selected keys itself, so a key left in
                            // the set would be handled again.
                            keys.remove()
                            // Channels register only for connect or read, so anything not
                            // connectable is a read.
                            if (key.isConnectable) finishConnect(key) else readFromServer(key)
                        }
                    }
                }
            } finally {
                // Runs on interrupt and on any exception, so no server socket outlives the loop.
                for (channel in channels.values) {
                    close(channel)
                }
                channels.clear()
                selector.close()
                LogUtils.log(LOG_TAG, "RequestRunnable close...")
            }
        }

        private fun sendToServer(packet: Packet, selector: Selector) {
            // The 4-tuple identifies the connection and is also the key's attachment, so close
            // paths can drop the map entry.
            val id = "${packet.source.hostAddress}:${packet.sourcePort}-${packet.destination.hostAddress}:${packet.destinationPort}"
            var channel = channels[id]
            // FIN or RST closes the socket, and its payload is not sent.
            if (packet.isClose()) {
                channel?.let { close(it) }
                channels.remove(id)
                return
            }
            val data = packet.payload()
            try {
                if (channel == null) {
                    channel = SocketChannel.open()
                    // VpnService.protect keeps this socket off the VPN, so its traffic is not
                    // routed back into the interface.
                    VpnProxyService.instance?.protect(channel.socket())
                    channel.configureBlocking(false)
                    val connected = channel.connect(InetSocketAddress(packet.destination, packet.destinationPort))
                    channel.register(selector, if (connected) SelectionKey.OP_READ else SelectionKey.OP_CONNECT, id)
                    channels[id] = channel
                    // The returned-byte count starts at zero per connection and offsets reply
                    // sequence numbers.
                    tcpParams.setAttr(channel, ATTR_SENT, 0L)
                    LogUtils.log(LOG_TAG, "连接目标服务器:$id")
                }
                // The latest packet is kept, so replies take its current sequence and
                // acknowledgement.
                tcpParams.setAttr(channel!!, ATTR_PACKET, packet)
                // Payload sent before the connection completes is kept in order and flushed by
                // finishConnect.
                if (!channel.isConnected) {
                    @Suppress("UNCHECKED_CAST")
                    val pending = tcpParams.getAttr(channel, ATTR_PENDING) as? MutableList<ByteArray>
                        ?: mutableListOf<ByteArray>().also { tcpParams.setAttr(channel, ATTR_PENDING, it) }
                    pending.add(data)
                    return
                }
                val buffer = ByteBuffer.wrap(data)
                // A non-blocking write may take only part of the buffer, so it repeats until all
                // is written.
                while (buffer.hasRemaining()) {
                    channel.write(buffer)
                }
            } catch (e: IOException) {
                LogUtils.loge(LOG_TAG, "发送到目标服务器失败:$e")
                channel?.let { close(it) }
                channels.remove(id)
            }
        }

        private fun finishConnect(key: SelectionKey) {
            val channel = key.channel() as SocketChannel
            try {
                // False means still connecting; the key stays on OP_CONNECT and is selected again.
                if (!channel.finishConnect()) return
                key.interestOps(SelectionKey.OP_READ)
                @Suppress("UNCHECKED_CAST")
                val pending = tcpParams.getAttr(channel, ATTR_PENDING) as? MutableList<ByteArray>
                pending?.forEach {
                    val buffer = ByteBuffer.wrap(it)
                    while (buffer.hasRemaining()) {
                        channel.write(buffer)
                    }
                }
                pending?.clear()
            } catch (e: IOException) {
                LogUtils.loge(LOG_TAG, "发送到目标服务器失败:$e")
                close(channel)
                channels.remove(key.attachment())
            }
        }

        private fun readFromServer(key: SelectionKey) {
            val channel = key.channel() as SocketChannel
            // Each read, at most 16 KiB, becomes one reply packet.
            val buffer = ByteBuffer.allocate(16 * 1024)
            val read = try {
                channel.read(buffer)
            } catch (e: IOException) {
                -1
            }
            // End of stream and a failed read both close the connection.
            if (read < 0) {
                close(channel)
                channels.remove(key.attachment())
                return
            }
            // With no stored packet there is nothing to address a reply to.
            val packet = tcpParams.getAttr(channel, ATTR_PACKET) as? Packet ?: return
            val sent = tcpParams.getAttr(channel, ATTR_SENT) as Long
            val data = buffer.array().copyOf(read)
            // For sent 0 and read 500, this reply starts at the peer's ack and the next one 500
            // bytes later.
            tcpParams.setAttr(channel, ATTR_SENT, sent + read)
            if (!toServiceQueue.offer(packet.reply(data, sent))) {
                LogUtils.loge(LOG_TAG, "待返回队列已满")
            }
        }

        private fun close(channel: SocketChannel) {
            // Attributes are dropped even if closing the channel fails.
            tcpParams.delObj(channel)
            try {
                channel.close()
            } catch (e: IOException) {
                LogUtils.loge(LOG_TAG, "关闭连接失败:$e")
            }
        }
    }
}
