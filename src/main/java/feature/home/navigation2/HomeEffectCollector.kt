package feature.home.navigation2

import androidx.compose.material.SnackbarHostState
import ru.dravitia.mobile.feature_home.ui.vm.UiState

/**
 * Suspending effect handler that shows the error text of a UiState.Error in a snackbar and ignores
 * every other state; it suspends while the snackbar is shown.
 */
internal class HomeEffectCollector(private val host: SnackbarHostState) : suspend (UiState) -> Unit {
    override suspend fun invoke(effect: UiState) {
        if (effect is UiState.Error) {
            host.showSnackbar(effect.error)
        }
    }
}
