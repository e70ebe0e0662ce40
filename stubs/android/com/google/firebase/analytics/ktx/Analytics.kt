// Stand-in for the Firebase Analytics Kotlin extensions (not served on Maven Central).
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance()

class ParametersBuilder {
    val bundle = Bundle()

    // Takes only String values; Firebase's builder also takes Long, Double and Bundle values.
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
