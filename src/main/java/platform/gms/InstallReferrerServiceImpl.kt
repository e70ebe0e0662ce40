/*
 * Handles the install referrer once per install. It returns at once if the datastore already marks
 * the referrer as handled. Otherwise it connects the referrer client and waits up to 10 seconds
 * for ReferrerConnectionListener to resume with the referrer string. It then marks the referrer
 * handled, decodes the string as JSON into ReferrerOptions and saves the invite key when one is
 * present.
 */
package platform.gms

import android.content.Context
import app.datastore.LaunchOptionsDataStore
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.logging.Logger.Companion.log
import referrer.UpdateSource
import ru.dravitia.mobile.core_data.data.local.ReferrerOptions

class InstallReferrerServiceImpl(
    context: Context,
    private val json: Json,
    private val launchOptionsDataStore: LaunchOptionsDataStore,
) : UpdateSource {
    val client: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

    override suspend fun fetchUpdateInfo() {
        if (launchOptionsDataStore.referrerHandledFlow.first()) return

        log("Handling install referrer...")
        // If no result arrives within 10000 ms, a TimeoutCancellationException is thrown to the
        // caller. invokeOnCancellation ends the connection, and setReferrerHandled is not reached,
        // so a later call tries again.
        val installReferrer = withTimeout(10000L) {
            suspendCancellableCoroutine<String?> { continuation ->
                client.startConnection(ReferrerConnectionListener(this@InstallReferrerServiceImpl, continuation))
                continuation.invokeOnCancellation {
                    log("Ending referrer connection")
                    client.endConnection()
                }
            }
                .also { launchOptionsDataStore.setReferrerHandled() }
        }
        log("Install referrer: $installReferrer")
        val referrerOptions = installReferrer?.let {
            // A referrer that is not JSON or does not match ReferrerOptions decodes to null
            // instead of throwing.
            runCatching {
                json.decodeFromString<ReferrerOptions>(installReferrer)
            }.getOrNull()
        }
        log("Install referrer options: $referrerOptions")
        referrerOptions?.inviteKey?.let {
            launchOptionsDataStore.setInviteKey(it)
        }
    }

}
