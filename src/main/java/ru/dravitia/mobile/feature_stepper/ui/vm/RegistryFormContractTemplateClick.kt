package ru.dravitia.mobile.feature_stepper.ui.vm

/**
 * Emits the loaded file as a download event on the registry form's channel.
 */
internal suspend fun RegistryFormViewModel.registryFormContractTemplateClick(templateId: Int) {
        val result = contractTemplate(templateId)
        _eventFlow.emit(RegistryFormEvent.DownloadFile(result))
}
