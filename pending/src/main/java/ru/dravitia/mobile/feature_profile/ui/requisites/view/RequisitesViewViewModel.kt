package ru.dravitia.mobile.feature_profile.ui.requisites.view

import base.BaseViewModel
import app.data.RemoteDataSource

/**
 * Reads the shared user source without loading it; data appears once another screen has fetched
 * it.
 */
class RequisitesViewViewModel(
    commonRepository: RemoteDataSource,
) : BaseViewModel() {

    val user = commonRepository.getDataSource()
}
