// Stand-in for Firebase Crashlytics (not served on Maven Central): keeps log lines, custom keys and
// recorded exceptions in memory instead of uploading them.
package com.google.firebase.crashlytics

import java.util.concurrent.CopyOnWriteArrayList

class FirebaseCrashlytics private constructor() {

    val logs: MutableList<String> = CopyOnWriteArrayList()

    val customKeys: MutableMap<String, String> = linkedMapOf()

    val recordedExceptions: MutableList<Throwable> = CopyOnWriteArrayList()

    fun log(message: String) {
        logs.add(message)
    }

    /**
     * String only; Firebase also overloads this for Boolean, Int, Long, Float and Double.
     */
    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
