// Stand-in for the laravel-echo-android client (net.mrbin99:laravel-echo-android), which no Maven
// repository serves: a channel and its event listeners, which Echo's polling calls.
package net.mrbin99.laravelechoandroid.channel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import net.mrbin99.laravelechoandroid.EchoCallback;

public class SocketIOPresenceChannel {
    private final String name;
    private final Map<String, List<EchoCallback>> listeners = new ConcurrentHashMap<>();

    public SocketIOPresenceChannel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public SocketIOPresenceChannel listen(String event, EchoCallback callback) {
        listeners.computeIfAbsent(event, k -> new CopyOnWriteArrayList<>()).add(callback);
        return this;
    }

    /** Hands an event's JSON payload to the listeners of its name. */
    public void dispatch(String event, String payload) {
        // A listener named with a leading dot takes the event name as it stands.
        for (String key : List.of(event, "." + event)) {
            for (EchoCallback cb : listeners.getOrDefault(key, List.of())) cb.call(payload);
        }
    }
}
