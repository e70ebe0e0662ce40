/*
 * Exposes the repository's paged job invites, cached in viewModelScope so new collectors reuse
 * loaded pages.
 */
package ru.dravitia.mobile.feature_home.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import feature.home.repository.HomeRepository

class InviteListViewModel(
    homeRepo: HomeRepository,
) : ViewModel() {

    val invites = homeRepo.getJobInvites().cachedIn(viewModelScope)
}
