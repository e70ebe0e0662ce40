/*
 * Events the registry form emits: an error carrying the full parsed response, a file to download,
 * or a successful launch.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import app.config.DownloadFileInfo
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

sealed class RegistryFormEvent {
    data class Error(val error: ErrorResponse) : RegistryFormEvent()
    data class DownloadFile(val file: DownloadFileInfo) : RegistryFormEvent()
    data object LaunchSuccess : RegistryFormEvent()
}
