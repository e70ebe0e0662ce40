/*
 * Suspending HomeViewModel extension that asks its ad repository to dismiss ad-card content.
 */
package app.viewmodel.effects

import ru.dravitia.mobile.feature_home.ui.vm.HomeViewModel

internal suspend fun HomeViewModel.dismissAdCard() {
    adRepo.dismissAdCardContent()
}
