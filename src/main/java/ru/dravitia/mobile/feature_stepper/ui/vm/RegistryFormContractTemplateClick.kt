/*
 * Fetches a contract template for the registry form and emits it as a download event. A callable
 * class wraps the same work as a suspending function of a coroutine scope, so a caller can run it
 * with a scope, which it ignores.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun RegistryFormViewModel.registryFormContractTemplateClick(templateId: Int) {
        val result = contractTemplate(templateId)
        _eventFlow.emit(RegistryFormEvent.DownloadFile(result))
}

/**
 * The contract-template job as [app.screens.ContractTemplateClickHandler] launches it.
 */
class RegistryFormContractTemplateClick(
    private val viewModel: RegistryFormViewModel,
    private val templateId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.registryFormContractTemplateClick(templateId)
}
