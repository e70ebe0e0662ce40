/*
 * Asks for storage write permission, suspends until the answer is known, and then downloads the
 * file only if it was granted.
 */
package app.di

import android.Manifest
import app.config.DownloadFileInfo
import app.net.DownloadHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import ru.dravitia.mobile.MainActivity

internal class DownloadFileCoroutine(
    private val activity: MainActivity,
    private val file: DownloadFileInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Запросить разрешение на запись и дождаться ответа
        activity.permissionResult = CompletableDeferred()
        activity.activityLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionResult = activity.permissionResult ?: return
        // Suspends until the deferred completes. When the result is false, nothing is downloaded
        // and nothing else happens.
        if (permissionResult.await()) {
            DownloadHelper.downloadFile(activity, file)
        }
    }
}
