/*
 * Fetches a contract template by id and emits it as a download event.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

internal suspend fun InvitesViewModel.invitesContractTemplateClick(templateId: Int) {
        val result = contractTemplate(templateId)
        eventChannel.emit(InvitesEvent.DownloadFile(result))
}
