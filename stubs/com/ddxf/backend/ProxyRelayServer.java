// Stand-in for the game proxy's relay server (the websocket that com.game.proxy.socket.SocketManage connects to).
package com.ddxf.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * The handshakes SocketManage sends are TransportDataBean JSON: the forward proxy sends
 * {"action":"startvpn","userId":u,"toUserId":t,…}, the reverse proxy {"action":"init","userId":t,…};
 * each is answered with the same action and type "response". Binary frames are packets: those of
 * a forward proxy go to the reverse proxy whose userId is its toUserId, those of a reverse proxy go
 * to every forward proxy that targets it. Listens on 127.0.0.1 on a free port; {@link #address()}
 * is what GameProxy.openProxyService / openReverseProxyService are given.
 */
public final class ProxyRelayServer extends WebSocketServer {
    private final Map<WebSocket, Long> forwardTargets = new ConcurrentHashMap<>();
    private final Map<Long, WebSocket> reverseSockets = new ConcurrentHashMap<>();
    private final Map<WebSocket, Long> reverseUsers = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    public ProxyRelayServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts and waits until the port is bound. */
    public void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("relay did not start");
    }

    /** For example 127.0.0.1:41235 (GameProxy puts ws:// before it). */
    public String address() {
        return "127.0.0.1:" + getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject hello = JsonParser.parseString(message).getAsJsonObject();
        String action = hello.has("action") ? hello.get("action").getAsString() : "";
        long userId = hello.has("userId") ? hello.get("userId").getAsLong() : 0;
        if ("startvpn".equals(action)) {
            forwardTargets.put(conn, hello.has("toUserId") ? hello.get("toUserId").getAsLong() : 0);
        } else if ("init".equals(action)) {
            reverseSockets.put(userId, conn);
            reverseUsers.put(conn, userId);
        } else {
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "response");
        answer.addProperty("action", action);
        answer.addProperty("userId", userId);
        answer.addProperty("isRequest", false);
        conn.send(answer.toString());
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        Long target = forwardTargets.get(conn);
        if (target != null) {
            WebSocket reverse = reverseSockets.get(target);
            if (reverse != null && reverse.isOpen()) reverse.send(message);
            return;
        }
        Long user = reverseUsers.get(conn);
        if (user == null) return;
        for (Map.Entry<WebSocket, Long> forward : forwardTargets.entrySet()) {
            if (forward.getValue().equals(user) && forward.getKey().isOpen()) {
                forward.getKey().send(message.duplicate());
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        forwardTargets.remove(conn);
        Long user = reverseUsers.remove(conn);
        if (user != null) reverseSockets.remove(user, conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
