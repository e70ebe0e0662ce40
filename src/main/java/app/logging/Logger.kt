/*
 * Static-style entry points in a companion object that pass debug messages and errors straight to
 * Timber.
 */
package app.logging

import timber.log.Timber

/**
 * Debug logging of the app; every line goes through Timber, so it reaches each planted tree
 * (LogBufferTree forwards it to the crash log).
 */
class Logger {
    companion object {
        fun log(message: String?) {
            Timber.d(message)
        }

        fun e(throwable: Throwable) {
            Timber.e(throwable)
        }
    }
}
