package ru.dravitia.mobile.feature_job.ui.vm

/** Asks the job view model for the contract template of the job's account. */
internal fun ContractTemplateClickHandler(model: JobViewModel) = model.onContractTemplateClick()
