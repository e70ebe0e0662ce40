/*
 * Events the invites view model emits: plain errors, final-step failure or success, and file
 * downloads.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import app.config.DownloadFileInfo

sealed class InvitesEvent {
    data class Error(val error: String) : InvitesEvent()
    data class FinalFailure(val error: String) : InvitesEvent()
    data object FinalSuccess : InvitesEvent()
    data class DownloadFile(val file: DownloadFileInfo) : InvitesEvent()
}
