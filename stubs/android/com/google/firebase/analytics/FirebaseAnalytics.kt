// Stand-in for Firebase Analytics (not served on Maven Central): keeps the events and user data in
// memory instead of sending them, so a run can look at what the app logged.
package com.google.firebase.analytics

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {

    /** Every logged event, oldest first: the name and its parameters. */
    val events: MutableList<Pair<String, Bundle?>> = CopyOnWriteArrayList()

    val userProperties: MutableMap<String, String?> = linkedMapOf()

    var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun setUserId(id: String?) {
        userId = id
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /**
         * Takes no Context here, unlike Firebase's getInstance(Context), which requires one.
         */
        @JvmStatic
        fun getInstance(): FirebaseAnalytics = instance
    }
}
