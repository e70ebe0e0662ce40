// Stand-in for the laravel-echo-android client (net.mrbin99:laravel-echo-android), which no Maven
// repository serves: a joined channel. The stand-in never connects, so listeners are never called.
package net.mrbin99.laravelechoandroid.channel;

import net.mrbin99.laravelechoandroid.EchoCallback;

public class SocketIOPresenceChannel {
    private final String name;

    public SocketIOPresenceChannel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public SocketIOPresenceChannel listen(String event, EchoCallback callback) {
        return this;
    }
}
