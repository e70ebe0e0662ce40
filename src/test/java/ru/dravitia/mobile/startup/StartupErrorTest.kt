/*
 * Runs startup with the backend unreachable or failing and checks the error messages shown. The
 * first class stops the backend's server before launch and restarts it in a finally block, then
 * expects retry to route to welcome. The second class points the backend URL at a local HTTP
 * server that answers 500 to everything. Setup runs in the CleanStores block, so it happens before
 * MainActivity launches.
 */
package ru.dravitia.mobile.startup

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.edit
import app.config.QugoEnvironmentConfig
import auth.tokens.TokenDataStore
import auth.tokens.tokenDataStore
import com.sun.net.httpserver.HttpServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dravitia.mobile.Backend
import ru.dravitia.mobile.CleanStores
import ru.dravitia.mobile.MainActivity
import ru.dravitia.mobile.R
import ru.dravitia.mobile.click
import ru.dravitia.mobile.text
import ru.dravitia.mobile.waitForText
import stub.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * With the stand-in down the error screen shows its message; retry, once it is up, runs
 * startup again (the stand-in refuses the stored token, so it goes on to the welcome screen).
 */
@RunWith(RobolectricTestRunner::class)
class StartupNoNetworkTest {
    /**
     * Remembers the port of the stopped server, so it can be restarted on the same address the app
     * already uses.
     */
    private var port = 0

    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores {
        // Startup will find this stored token, and once the server is back it is refused.
        tokenDataStore.edit { it[TokenDataStore.ACCESS_TOKEN_KEY] = "unknown-token" }
        port = StubServer.port()
        StubServer.stop()
    }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun errorScreenThenRetryRunsStartupAgain() {
        // The finally block restarts the server even if the wait times out, so the backend rule's
        // teardown still finds a running server.
        try {
            compose.waitForText(compose.text(R.string.error_no_internet))
        } finally {
            StubServer.start(port)
        }
        // Retry is the positive confirmation button, matched in upper case.
        compose.click(compose.text(R.string.button_confirmation_positive).uppercase())
        // Reaching welcome shows that startup ran again against the live server.
        compose.waitForText(compose.text(R.string.first_action))
    }
}

/** A 5xx answer to the current-user call shows the server-error message. */
@RunWith(RobolectricTestRunner::class)
class StartupServerErrorTest {
    /**
     * Port 0 on loopback lets the system pick a free port.
     */
    private val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // A length of -1 sends headers only, with no body.
        createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
    }

    @get:Rule(order = 0) val backend = Backend()
    @get:Rule(order = 1) val stores = CleanStores {
        tokenDataStore.edit { it[TokenDataStore.ACCESS_TOKEN_KEY] = "any-token" }
        failing.start()
        // Startup sends its current-user call to this server instead of the backend.
        System.setProperty(QugoEnvironmentConfig.BACKEND_URL_PROPERTY, "http://127.0.0.1:${failing.address.port}/")
    }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun serverErrorShowsItsMessage() {
        try {
            compose.waitForText(compose.text(R.string.error_internal_server))
        } finally {
            // Stops the server with no grace period, even if the message never showed.
            failing.stop(0)
        }
    }
}
