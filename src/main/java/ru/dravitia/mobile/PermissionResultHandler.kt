/*
 * Each call launches DownloadFileCoroutine in the activity's lifecycleScope, so a download still
 * running is cancelled when the activity is destroyed.
 */
package ru.dravitia.mobile

import androidx.lifecycle.lifecycleScope
import app.config.DownloadFileInfo
import app.di.DownloadFileCoroutine
import kotlinx.coroutines.launch

/**
 * Downloads a file for the screens: asks for the storage permission first (DownloadFileCoroutine).
 */
class PermissionResultHandler(private val activity: MainActivity) : (DownloadFileInfo) -> Unit {
    override fun invoke(file: DownloadFileInfo) {
        activity.lifecycleScope.launch { DownloadFileCoroutine(activity, file)(this) }
    }
}
