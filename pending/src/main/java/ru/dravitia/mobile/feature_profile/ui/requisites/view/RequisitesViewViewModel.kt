package ru.dravitia.mobile.feature_profile.ui.requisites.view

import base.BaseViewModel
import repository.CommonRepository

/**
 * Reads the shared user source without loading it; data appears once another screen has fetched
 * it.
 */
class RequisitesViewViewModel(
    commonRepository: CommonRepository,
) : BaseViewModel() {

    val user = commonRepository.dataSource
}
