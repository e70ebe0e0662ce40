/*
 * Pops the top destination off the given NavController and is passed as a back callback.
 */
package app.auth.regcontext

import androidx.navigation.NavController

internal class NavigateBackAction(
    private val navController: NavController,
) {
    operator fun invoke() {
        navController.popBackStack()
    }
}
