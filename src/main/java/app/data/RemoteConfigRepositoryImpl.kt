/*
 * Reads typed values from the Firebase Remote Config singleton to serve AdCardsSource. The
 * constructor sets the fetch interval and the XML defaults. refresh fetches and activates,
 * suspending until the completion listener resumes it or 10 seconds pass. Every getter returns the
 * currently active value, which is the default until a fetch has been activated.
 */
package app.data

import app.logging.Logger
import app.config.SmzCreateLinks
import app.net.JsonConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.builtins.ListSerializer
import ru.dravitia.mobile.core_data.data.local.model.AdCardContent

class RemoteConfigRepositoryImpl: AdCardsSource {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Fetches are throttled to once an hour, and debug builds allow one every 10 seconds.
            minimumFetchIntervalInSeconds = 3600
            if (BuildConfig.DEBUG) {
                minimumFetchIntervalInSeconds = 10
            }
        })
        remoteConfig.setDefaultsAsync(R.xml.remote_defaults)
    }

    override suspend fun refresh() {
        Logger.log("Fetching remote config...")

        // On timeout the caller gets TimeoutCancellationException, but the fetch task keeps
        // running, and the listener's isActive check skips the late resume.
        withTimeout(10_000L) {
            suspendCancellableCoroutine<Unit> {
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(FetchCompletionListener(it))
            }
        }
    }

    override fun isEnabled(): Boolean {
        return remoteConfig.getBoolean("reportAuthTokenProblem")
    }

    override fun getTitle(): String {
        return remoteConfig.getString("smz_link_npd")
    }

    override fun getCount(): Int {
        return remoteConfig.getLong("adCardMaxDisplayCount").toInt()
    }

    override fun getTimeout(): Long {
        return remoteConfig.getLong("adCardResetTimestamp")
    }

    override fun getStyle(): SmzCreateLinks {
        return SmzCreateLinks(
            remoteConfig.getString("smz_create_link_alpha"),
            remoteConfig.getString("smz_create_link_sber"),
            remoteConfig.getString("smz_create_link_tinkoff")
        )
    }

    override fun getAdCards(): List<AdCardContent> {
        // Any decode failure, such as malformed JSON or a mismatched shape, yields an empty list
        // instead of an exception.
        return try {
            JsonConfig.json.decodeFromString(
                ListSerializer(AdCardContent.serializer()),
                remoteConfig.getString("adCardContent")
            )
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
