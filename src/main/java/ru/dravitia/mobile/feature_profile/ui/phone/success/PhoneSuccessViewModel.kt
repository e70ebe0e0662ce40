/*
 * Exposes the shared user data source to the view as user, with no loading of its own.
 */
package ru.dravitia.mobile.feature_profile.ui.phone.success

import androidx.lifecycle.ViewModel
import app.data.RemoteDataSource

class PhoneSuccessViewModel(
    commonRepo: RemoteDataSource
) : ViewModel() {

    val user = commonRepo.getDataSource()
}
