/*
 * Gives the view the shared user data source as user; it starts no loading itself.
 */
package ru.dravitia.mobile.feature_profile.ui.requisites.view

import androidx.lifecycle.ViewModel
import app.data.RemoteDataSource

class RequisitesViewViewModel(
    commonRepository: RemoteDataSource,
) : ViewModel() {

    val user = commonRepository.getDataSource()
}
