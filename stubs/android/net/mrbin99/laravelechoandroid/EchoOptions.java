// Stand-in for the laravel-echo-android client (net.mrbin99:laravel-echo-android), which no Maven
// repository serves: the connection options, as the app sets them.
package net.mrbin99.laravelechoandroid;

import java.util.HashMap;

public class EchoOptions {
    /** Socket server address. */
    public String host = "http://localhost:6001";

    /** Headers sent with the connection, e.g. Authorization. */
    public HashMap<String, String> headers = new HashMap<>();
}
