/*
 * Suspending HomeViewModel extension that refetches the current user and discards the returned
 * result.
 */
package app.viewmodel.effects

import ru.dravitia.mobile.feature_home.ui.vm.HomeViewModel

internal suspend fun HomeViewModel.refreshMe() {
    commonRepo.getCurrentUser()
}
