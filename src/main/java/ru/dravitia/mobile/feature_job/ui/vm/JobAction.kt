/*
 * One-off screen events: app review prompt, error message text, or a file to download.
 */
package ru.dravitia.mobile.feature_job.ui.vm

import app.config.DownloadFileInfo

sealed class JobAction {
    data object ShowAppReview : JobAction()
    data class Error(val error: String) : JobAction()
    data class DownloadFile(val value: DownloadFileInfo) : JobAction()
}
