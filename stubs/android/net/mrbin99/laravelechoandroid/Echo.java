// Stand-in for the laravel-echo-android client (net.mrbin99:laravel-echo-android), which no Maven
// repository serves. It has the members the app calls and never connects: connect() reports a
// failed connection to the error callback, which the app only logs; no channel event ever arrives.
package net.mrbin99.laravelechoandroid;

import net.mrbin99.laravelechoandroid.channel.SocketIOPresenceChannel;

public class Echo {
    private final EchoOptions options;

    public Echo(EchoOptions options) {
        this.options = options;
    }

    public void connect(EchoCallback success, EchoCallback error) {
        if (error != null) {
            error.call("realtime connection is not available: " + options.host);
        }
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    public SocketIOPresenceChannel join(String channel) {
        return new SocketIOPresenceChannel(channel);
    }
}
