// Stand-in for the laravel-echo-android client (net.mrbin99:laravel-echo-android), which no Maven
// repository serves. It has the members the app calls. Instead of socket.io it long-polls the
// backend stand-in: connect() reports success at once, and each channel's listeners get the
// events the stand-in queues for that channel after it joined (GET {host}__stub/echo?channel=&after=),
// the JSON payload as the callback's first argument, on the polling thread.
package net.mrbin99.laravelechoandroid;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.mrbin99.laravelechoandroid.channel.SocketIOPresenceChannel;
import org.json.JSONArray;
import org.json.JSONObject;

public class Echo {
    private final EchoOptions options;
    private final Map<String, SocketIOPresenceChannel> channels = new ConcurrentHashMap<>();
    private volatile Thread poller;

    public Echo(EchoOptions options) {
        this.options = options;
    }

    /**
     * The error callback is never called, and success fires before any request reaches the server,
     * unlike a socket.io connect, which reports its outcome once the socket opens.
     */
    public void connect(EchoCallback success, EchoCallback error) {
        Thread t = new Thread(this::poll, "echo-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
        if (success != null) success.call();
    }

    /**
     * True from connect() until disconnect() even when the server cannot be reached, since only
     * the poller thread is checked rather than a live socket's state.
     */
    public boolean isConnected() {
        return poller != null;
    }

    public void disconnect() {
        Thread t = poller;
        poller = null;
        if (t != null) t.interrupt();
        channels.clear();
    }

    public SocketIOPresenceChannel join(String channel) {
        return channels.computeIfAbsent(channel, SocketIOPresenceChannel::new);
    }

    private void poll() {
        Map<String, Integer> after = new ConcurrentHashMap<>();
        String host = options.host.endsWith("/") ? options.host : options.host + "/";
        while (poller == Thread.currentThread()) {
            try {
                for (SocketIOPresenceChannel ch : channels.values()) {
                    // The first poll of a channel asks for no events, only where its queue stands, so
                    // only events after joining arrive, as on a live socket.
                    Integer last = after.get(ch.getName());
                    HttpURLConnection c = (HttpURLConnection) new URL(host + "__stub/echo?channel="
                            + URLEncoder.encode(ch.getName(), "UTF-8") + (last == null ? "" : "&after=" + last)).openConnection();
                    options.headers.forEach(c::setRequestProperty);
                    if (c.getResponseCode() != 200) continue;
                    JSONArray events;
                    try (InputStream in = c.getInputStream()) {
                        events = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                    for (int i = 0; i < events.length(); i++) {
                        JSONObject ev = events.getJSONObject(i);
                        after.put(ch.getName(), ev.getInt("id"));
                        ch.dispatch(ev.getString("event"), ev.get("data").toString());
                    }
                }
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                // the stand-in may be gone between tests: try again on the next round
                try { Thread.sleep(500); } catch (InterruptedException ie) { return; }
            }
        }
    }
}
