package com.game.proxy

import android.app.Activity
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ddxf.backend.ProxyRelayServer
import com.ddxf.c.zhzx.R
import com.game.proxy.activity.VpnOperateActivity
import com.game.proxy.callback.OpenProxyCallback
import com.game.proxy.callback.OpenReverseProxyCallback
import com.game.proxy.listener.SDKEventListener
import com.game.proxy.service.VpnProxyService
import com.game.proxy.socket.SocketManage
import com.lzf.easyfloat.EasyFloat
import com.game.proxy.bean.Packet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.DataInputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * GameProxy's example: the proxy and the reverse proxy on the relay stand-in, the VPN opened through
 * VpnOperateActivity, one request of the proxied device answered by a local TCP server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GameProxyTest.ShadowVpnBuilder::class])
class GameProxyTest {

    /**
     * VpnService.Builder parses addresses with libcore's InetAddress.parseNumericAddress, which the
     * JVM under Robolectric lacks: this one checks them on the JVM and establishes a plain file as
     * the interface, which stands for the device: it sends nothing, and what the VPN writes to it
     * reaches the device.
     */
    @Implements(VpnService.Builder::class)
    class ShadowVpnBuilder {
        @RealObject lateinit var real: VpnService.Builder
        /**
         * Numeric strings resolve on the JVM without a lookup; a malformed address throws, as the
         * platform parse would. The real builder is returned so calls chain.
         */
        private fun check(address: String) = real.also { InetAddress.getByName(address) }
        @Implementation fun addAddress(address: String, prefixLength: Int) = check(address)
        @Implementation fun addRoute(address: String, prefixLength: Int) = check(address)
        @Implementation fun addDnsServer(address: String) = check(address)
        /**
         * Opened read-write: the empty file gives the VPN nothing to read, and its writes land in
         * the file for the test to read back.
         */
        @Implementation fun establish(): ParcelFileDescriptor =
            ParcelFileDescriptor.open(device, ParcelFileDescriptor.MODE_READ_WRITE)

        companion object {
            // One file per JVM, shared by every builder in the run and removed on exit.
            val device: File = File.createTempFile("vpn", ".tun").apply { deleteOnExit() }
        }
    }

    private val relay = ProxyRelayServer()
    /**
     * Port 0 takes a free port; bound to loopback only, matching the packet's destination
     * 127.0.0.1.
     */
    private val target = ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))
    private val events = CopyOnWriteArrayList<String>()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        relay.startAndWait()
        thread(isDaemon = true) {
            // Accepts exactly one connection and reads exactly 4 bytes; any other request gets
            // "what".
            target.accept().use {
                val request = ByteArray(4)
                DataInputStream(it.getInputStream()).readFully(request)
                it.getOutputStream().write(if (String(request) == "ping") "pong".toByteArray() else "what".toByteArray())
                // Blocks until the peer closes, so the connection stays open while the answer
                // travels back.
                it.getInputStream().read()
            }
        }
    }

    @After
    fun tearDown() {
        relay.stop()
        target.close()
    }

    /**
     * 15 s deadline; the main looper is idled on each pass so posted callbacks run between checks.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: $events" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** An IPv4/TCP packet from the proxied device (10.8.11.3:40000) to the local server. */
    private fun tcpPacket(port: Int, data: String): ByteBuffer {
        val payload = data.toByteArray()
        // 40 = 20-byte IPv4 header + 20-byte TCP header; for "ping" the total length is 44.
        return ByteBuffer.allocate(40 + payload.size).apply {
            // 0x45: IPv4 with a 5-word header; TTL 64; protocol 6 is TCP; checksum left 0.
            put(0x45).put(0).putShort((40 + payload.size).toShort()).putInt(0).put(64).put(6).putShort(0)
            put(byteArrayOf(10, 8, 11, 3)).put(byteArrayOf(127, 0, 0, 1))
            // Sequence 1000, acknowledgement 0.
            putShort(40000.toShort()).putShort(port.toShort()).putInt(1000).putInt(0)
            // 0x50: TCP header of 5 words; 0x18: PSH and ACK; -1 as a short is a window of 65535;
            // flip makes the buffer readable from byte 0.
            put(0x50).put(0x18).putShort(-1).putInt(0).put(payload).flip()
        }
    }

    @Test
    fun proxyAndReverseProxyCarryARequestToALocalServerAndBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GameProxy.setSDKEvent(object : SDKEventListener() {
            override fun socketConnect() {}
            override fun socketClose() {}
            override fun sendRequest() {}
            override fun receiveRequest() { events += "receiveRequest" }
            override fun receiveReturnRequest() { events += "receiveReturnRequest" }
            override fun returnRequest() { events += "returnRequest" }
            override fun log(strLog: String) {}
        })

        GameProxy.openProxyService(activity, relay.address(), 1, 2, "proxy-token", object : OpenProxyCallback() {
            override fun onVpnOpen() { events += "vpnOpen" }
            override fun onVpnOpenFailure() { events += "vpnOpenFailure" }
            override fun onSocketConnect() { events += "proxyConnect" }
            override fun onSocketConnectFailure() { events += "proxyConnectFailure" }
        })
        // The service is not run by itself: it is built from the queued intent, and each later
        // GameProxy call's intent is delivered by hand with the next start id.
        val service = Robolectric.buildService(VpnProxyService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitFor("proxy connected") { "proxyConnect" in events }

        // The relay answered: VpnOperateActivity asks for the VPN consent, the user accepts.
        val vpn = Robolectric.buildActivity(VpnOperateActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The consent request is answered OK, which finishes the activity and queues the next
        // service intent.
        val consent = shadowOf(vpn).nextStartedActivityForResult
        shadowOf(vpn).receiveResult(consent.intent, Activity.RESULT_OK, null)
        assertTrue(vpn.isFinishing)
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        waitFor("vpn") { "vpnOpen" in events }
        assertTrue(GameProxy.proxyIsRun())

        GameProxy.openReverseProxyService(activity, relay.address(), 2, "reverse-token", object : OpenReverseProxyCallback() {
            override fun onSocketConnect() { events += "reverseConnect" }
            override fun onSocketConnectFailure() { events += "reverseConnectFailure" }
        })
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 3)
        waitFor("reverse proxy connected") { "reverseConnect" in events }
        val debug = EasyFloat.getFloatView("DebugFloatWindow")!!
        assertEquals("反向代理服务器状态:已连接", debug.findViewById<TextView>(R.id.tv_reverse_proxy_status).text)

        // A packet the VPN read from the device goes through the relay to the reverse proxy, which
        // asks the local server; its answer comes back as a packet for the device.
        SocketManage.proxySendData(tcpPacket(target.localPort, "ping"))
        // More than 40 bytes means a payload follows the headers.
        waitFor("answer on the device") { ShadowVpnBuilder.device.length() > 40 }
        val answer = Packet(ByteBuffer.wrap(ShadowVpnBuilder.device.readBytes()))
        assertEquals("pong", String(answer.payload()))
        // The reply swaps the ports: from the local server back to the device's 40000.
        assertEquals(target.localPort, answer.sourcePort)
        assertEquals(40000, answer.destinationPort)
        waitFor("answer reported") { "receiveReturnRequest" in events }
        // each proxy's packets counted in its own rows of the debug window
        fun row(id: Int) = debug.findViewById<TextView>(id).text.toString()
        waitFor("reverse counters") { row(R.id.tv_reverse_proxy_receive_number) == "反向代理端接收数据包数量:1" && row(R.id.tv_reverse_proxy_send_number) == "反向代理端发送数据包数量:1" }
        assertTrue(row(R.id.tv_proxy_receive_number).startsWith("代理端接收数据包数量:"))
        // Request events must come in this order and exactly once each.
        assertEquals(listOf("receiveRequest", "returnRequest", "receiveReturnRequest"), events.filter { it.endsWith("Request") })

        GameProxy.closeReverseProxyService(activity)
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 4)
        GameProxy.closeProxyService(activity)
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 5)
        assertFalse(GameProxy.proxyIsRun() || GameProxy.reverseProxyIsRun())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // The relay must drop both proxies' sockets once both services are closed.
        waitFor("relay sockets closed") { relay.connections.isEmpty() }
    }
}
