// Stand-in for the laravel-echo-android client (net.mrbin99:laravel-echo-android), which no Maven
// repository serves: the callback type of its API, as the app calls it.
package net.mrbin99.laravelechoandroid;

public interface EchoCallback {
    void call(Object... args);
}
