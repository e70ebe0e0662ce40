/*
 * Shows the PIN consent prompt and, on first composition, starts the propose view model's setup.
 * The prompt's two outcomes go straight to onProposed and onCancel, and the view model is not
 * passed to the prompt, so its state does not reach this screen.
 */
package pin.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.consent.ui.ConsentPrompt
import app.consent.ui.ConsentType
import ru.dravitia.mobile.feature_pin.ui.vm.PinProposeViewModel

internal class PinProposeRoute(
    private val onProposed: () -> Unit,
    private val onCancel: () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val viewModel = hiltViewModel<PinProposeViewModel>()

        // Starts the view model's initial work once
        LaunchedEffect(Unit) {
            PinProposeEffect(viewModel)
        }

        ConsentPrompt(ConsentType.PIN, onProposed, onCancel)
    }
}
