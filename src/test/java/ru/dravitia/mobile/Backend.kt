/*
 * JUnit rule that starts the in-process server once per JVM, fixes its verification code, points
 * the app at it and resets it before each test. Its call method sends plain HTTP so tests can
 * drive the server directly.
 */
package ru.dravitia.mobile

import app.config.QugoEnvironmentConfig
import org.junit.rules.ExternalResource
import java.net.HttpURLConnection
import java.net.URL

/**
 * Shared start-up for the jobs' tests: the backend stand-in (stubs/) runs in-process on a free
 * loopback port, the app is pointed at it through its system property, and every test starts
 * from a reset state. Use it as the first rule, before the activity rule launches MainActivity.
 */
class Backend : ExternalResource() {
    val url: String get() = "http://127.0.0.1:${stub.StubServer.port()}/"

    override fun before() {
        System.setProperty("STUB_FIXED_CODE", CODE)
        // A positive port means the server already runs from an earlier test, and start(0) asks
        // for any free port.
        if (stub.StubServer.port() <= 0) stub.StubServer.start(0)
        // Set only after the port is known, because the URL contains it.
        System.setProperty(QugoEnvironmentConfig.BACKEND_URL_PROPERTY, url)
        post("__stub/reset")
    }

    fun get(path: String): String = call("GET", path, null).second

    fun post(path: String, json: String? = null): String = call("POST", path, json).second

    /** Any call; returns the status and the body. */
    fun call(method: String, path: String, json: String?, token: String? = null): Pair<Int, String> {
        val c = URL(url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        // The header is added only when a token is given.
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        // For status 400 and above, HttpURLConnection throws from inputStream, so errorStream is
        // read instead; if it is null, the body is empty.
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return c.responseCode to (stream?.bufferedReader()?.readText() ?: "")
    }

    companion object {
        /** Every SMS and verification code the stand-in issues in tests. */
        const val CODE = "1234"
    }
}
