package feature.home.navigation2

import G.X2_2
import ru.dravitia.mobile.feature_home.ui.vm.UiState

internal class HomeEffectCollector(private val host: X2_2) : suspend (UiState) -> Unit {
    override suspend fun invoke(effect: UiState) {
        // Every other state is ignored; only errors reach the host.
        if (effect is UiState.ErrorState) {
            host.b(effect.error)
        }
    }
}
