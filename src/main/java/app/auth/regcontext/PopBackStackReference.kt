/*
 * Pops the navigation back stack and is used as the dismiss callback of the back-pressed dialog.
 */
package app.auth.regcontext

import androidx.navigation.NavController

internal class PopBackStackReference(
    private val navController: NavController,
) {
    operator fun invoke() {
        navController.popBackStack()
    }
}
