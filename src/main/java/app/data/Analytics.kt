/*
 * Sends analytics events, user properties and the user id to Firebase Analytics, Firebase
 * Crashlytics and YandexMetrica, logging each call first. Every SDK call runs inside runCatching,
 * so exceptions from the SDKs are swallowed rather than reaching callers. logScreenView and
 * logEventWithoutParams both go through logEvent.
 */
package app.data

import app.logging.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.yandex.metrica.YandexMetrica

object Analytics {
    fun logEvent(
        eventName: String,
        params: Map<String, Any>
    ) {
        Logger.log("Logging event, name: $eventName, params: $params")
        // Both SDK calls share one runCatching, so if Firebase throws, the Yandex report for that
        // event is skipped too.
        runCatching {
            Firebase.analytics.logEvent(eventName) {
                for ((key, value) in params) {
                    // Firebase works with String param value
                    param(key, value.toString())
                }
            }
            // Yandex receives the original params map, with values that have not been converted to
            // String.
            YandexMetrica.reportEvent(eventName, params)
        }
    }

    fun logEventWithoutParams(eventName: String) {
        logEvent(eventName, emptyMap())
    }

    /**
     * One screen view per destination shown: the screen's title and its navigation route.
     */
    fun logScreenView(screenName: String, screenRoute: String?) {
        // A null screenRoute becomes an empty string through orEmpty, so SCREEN_CLASS always gets
        // a String value.
        logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            mapOf(
                FirebaseAnalytics.Param.SCREEN_NAME to screenName,
                FirebaseAnalytics.Param.SCREEN_CLASS to screenRoute.orEmpty(),
            )
        )
    }

    fun setUserProperties(properties: Map<String, String>) {
        Logger.log("Setting properties: $properties")
        runCatching {
            // If a call fails for one key, the loop stops and the remaining keys are not set in
            // any of the three SDKs.
            for ((key, value) in properties) {
                // Firebase
                Firebase.analytics.setUserProperty(key, value)
                // Firebase crash reporter
                Firebase.crashlytics.setCustomKey(key, value)
                // Yandex
                YandexMetrica.putErrorEnvironmentValue(key, value)
            }
        }
    }

    fun setUserId(id: String) {
        runCatching {
            //Firebase
            Firebase.analytics.setUserId(id)

            // Yandex gets the id with a "userId:" prefix, while Firebase gets the bare id.
            YandexMetrica.setUserProfileID("userId:$id")
        }
    }
}
