// Backend stand-in: the IM websocket endpoint that com.library.im.client.ImWebSocketClient connects to.
package com.ddxf.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * The protocol of the IM client: on open the server sends {"type":"hello"}; the client answers
 * {"type":"route","action":"hello","userId":…,"active":…,"pkgName":…}; the server registers the
 * socket under that user and answers {"type":"route","action":"success"} (a user id of 0 or less
 * gets "failure", which makes the client reconnect). {@link #pushRoute} then sends
 * {"type":"route","action":"run","route":…} to every socket of the user.
 * Listens on 127.0.0.1 on a free port; {@link #url()} is what the app is given (sysConfig
 * monkeyWsDomain, or the system property zhzx.im.url).
 */
public final class ImServer extends WebSocketServer {
    public static final String URL_PROPERTY = "zhzx.im.url";

    private final Map<Long, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    private final Map<WebSocket, Long> users = new ConcurrentHashMap<>();
    private final List<String> received = new ArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);

    public ImServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts and waits until the port is bound. */
    public void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("IM server did not start");
    }

    /** For example ws://127.0.0.1:41235/im */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/im";
    }

    /** Sends a route to every connected socket of the user; answers how many got it. */
    public int pushRoute(long userId, String route) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "route");
        msg.addProperty("action", "run");
        msg.addProperty("route", route);
        int n = 0;
        for (WebSocket socket : sockets.getOrDefault(userId, List.of())) {
            if (socket.isOpen()) {
                socket.send(msg.toString());
                n++;
            }
        }
        return n;
    }

    /** Whether a socket of the user has finished the handshake and is open. */
    public boolean isOnline(long userId) {
        return sockets.getOrDefault(userId, List.of()).stream().anyMatch(WebSocket::isOpen);
    }

    /** The frames the clients sent, oldest first. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** Closes every client socket abnormally (as a dropped network would), so the clients reconnect. */
    public void dropAll() {
        for (WebSocket socket : getConnections()) socket.closeConnection(1006, "dropped");
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        JsonObject hello = new JsonObject();
        hello.addProperty("type", "hello");
        conn.send(hello.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Long userId = users.remove(conn);
        if (userId != null) {
            List<WebSocket> list = sockets.get(userId);
            if (list != null) list.remove(conn);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        synchronized (this) {
            received.add(message);
        }
        JsonObject msg;
        try {
            msg = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String type = msg.has("type") && !msg.get("type").isJsonNull() ? msg.get("type").getAsString() : "";
        String action = msg.has("action") && !msg.get("action").isJsonNull() ? msg.get("action").getAsString() : "";
        if (!"route".equals(type) || !"hello".equals(action)) return;
        long userId = msg.has("userId") && !msg.get("userId").isJsonNull() ? msg.get("userId").getAsLong() : 0;
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "route");
        if (userId <= 0) {
            answer.addProperty("action", "failure");
        } else {
            users.put(conn, userId);
            sockets.computeIfAbsent(userId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(conn);
            answer.addProperty("action", "success");
        }
        conn.send(answer.toString());
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
