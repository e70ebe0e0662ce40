package app.data

import W4.g_2

class RemoteConfigFetchSettings() : (g_2.a_2) -> Unit {

    val debugMode = false

    override fun invoke(settings: g_2.a_2) {
        settings.apply {
            // Applied on every invocation; b is set to 60 only when debugMode is true, and
            // debugMode is always false here.
            a = 15
            if (debugMode) {
                b = 60
            }
        }
    }
}
