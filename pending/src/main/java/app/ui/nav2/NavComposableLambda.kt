package app.ui.nav2

import androidx.compose.runtime.Composable
import androidx.navigation.d_2
import androidx.navigation.e_2
import r.D_2

internal class NavComposableLambda(
    private val navController: e_2,
    private val onPopBackStack: () -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: D_2,
        entry: d_2,
    ) {
        // The scope and entry arguments are ignored; only popBackStack and the callback reach the
        // screen.
        LogoutScreen(navController::popBackStack, onPopBackStack)
    }

}
