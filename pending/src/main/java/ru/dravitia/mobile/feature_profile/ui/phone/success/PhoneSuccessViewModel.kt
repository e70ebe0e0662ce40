package ru.dravitia.mobile.feature_profile.ui.phone.success

import androidx.lifecycle.ViewModel
import repository.CommonRepository

/**
 * Exposes the shared user source directly, so this screen reflects whatever the repository
 * currently holds.
 */
class PhoneSuccessViewModel(
    commonRepo: CommonRepository
) : ViewModel() {

    val user = commonRepo.dataSource
}
