/*
 * Connects the referrer client's callback to a suspended coroutine. When setup finishes, it reads
 * the referrer when the response is OK, ends the connection and resumes the continuation with the
 * string or null.
 */
package platform.gms

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReferrerConnectionListener(
    private val owner: InstallReferrerServiceImpl,
    private val continuation: CancellableContinuation<String?>,
) : InstallReferrerStateListener {
    /**
     * A disconnect does not resume the continuation, so only setup completion or the caller's
     * timeout ends the wait.
     */
    override fun onInstallReferrerServiceDisconnected() = Unit

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val referrerDetails = when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK ->
                runCatching { owner.client.installReferrer }.getOrNull()
            else -> null
        }.also { owner.client.endConnection() }
        val installReferrer = referrerDetails?.installReferrer

        runCatching {
            // The isActive check skips resuming after the timeout has cancelled the coroutine.
            // runCatching covers a resume that fails.
            if (continuation.isActive) {
                continuation.resume(installReferrer)
            }
        }
    }
}
