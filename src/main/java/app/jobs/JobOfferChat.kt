/*
 * Subscribes to one job offer's chat channel over a Laravel Echo websocket and passes each decoded
 * message-created event to the onMessage callback. The constructor does the work: if Echo is
 * already connected it subscribes at once, and otherwise it starts a connection and subscribes
 * from the connected callback. The subscribed flag keeps this to one listener per instance.
 * close() disconnects the Echo client itself.
 */
package app.jobs

import app.logging.Logger
import java.io.Closeable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import net.mrbin99.laravelechoandroid.Echo
import net.mrbin99.laravelechoandroid.EchoCallback
import ru.dravitia.mobile.feature_job.data.remote.response.JobOfferChatEvent

class JobOfferChat(
    private val json: Json,
    private val echo: Echo,
    private val jobId: Int,
    private val onMessage: (JobOfferChatEvent) -> Unit
) : Closeable {

    /**
     * Set on the first connected callback so that a repeated callback cannot add a second
     * listener.
     */
    private var subscribed = false
    /**
     * Only init increments it and onConnected resets it to zero; ErrorHandler just prints it.
     */
    private var connectAttempts = 0

    init {
        Logger.log("init{}")
        if (echo.isConnected) {
            // Passes empty args because no connect event exists to log in this path.
            onConnected(arrayOf())
        } else {
            // Connection errors reach ErrorHandler, which only logs them; this class makes no
            // further connect attempt.
            connectAttempts++
            echo.connect(ConnectedHandler(this), ErrorHandler(this))
        }
    }

    private fun onConnected(args: Array<out Any>) {
        if (!subscribed) {
            subscribed = true
            connectAttempts = 0
            Logger.log("Connection to WS succeeded: " + args.joinToString { it.toString() })
            val channelName = "JobOfferChat.$jobId"
            Logger.log("Subscribing on: $channelName: .EJobOfferMessageCreated")
            // The leading dot keeps the event name free of the namespace prefix
            echo.join(channelName).listen(
                ".EJobOfferMessageCreated",
                SubscriptionHandler(this@JobOfferChat)
            )
        }
    }

    override fun close() {
        echo.disconnect()
        Logger.log("Disconnecting from Echo...")
    }

    /**
     * The callbacks are nested classes holding the chat instance, which lets them reach its
     * private members.
     */
    private class ConnectedHandler(
        private val jobOfferChat: JobOfferChat
    ) : EchoCallback {
        override fun call(vararg args: Any) {
            jobOfferChat.onConnected(args)
        }
    }

    private class ErrorHandler(
        private val jobOfferChat: JobOfferChat
    ) : EchoCallback {
        override fun call(vararg args: Any?) {
            Logger.log("Handler#ErrorHandler attempt no. " + jobOfferChat.connectAttempts + ": " + args.joinToString { it.toString() })
        }
    }

    private class SubscriptionHandler(
        private val jobOfferChat: JobOfferChat
    ) : EchoCallback {
        override fun call(vararg args: Any?) {
            Logger.log("SubscriptionHandler#call: " + args.joinToString { it.toString() })
            // args[0] is treated as the JSON payload. A SerializationException is logged and the
            // event dropped, so onMessage only ever receives fully decoded events.
            val event = try {
                jobOfferChat.json.decodeFromString<JobOfferChatEvent>(args[0].toString())
            } catch (e: SerializationException) {
                Logger.log("Error parsing the incoming message")
                return
            }
            jobOfferChat.onMessage(event)
        }
    }
}
