package app.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigFetchSettings() : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    val debugMode = false

    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.apply {
            // Applied on every invocation; the minimum fetch interval is set to 60 only when debugMode is true, and
            // debugMode is always false here.
            fetchTimeoutInSeconds = 15
            if (debugMode) {
                minimumFetchIntervalInSeconds = 60
            }
        }
    }
}
