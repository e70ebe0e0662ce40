/*
 * Callback that opens the restore bottom sheet route with the NavOptionsRestoreState options.
 */
package auth.nav

import androidx.navigation.NavController
import app.auth.regcontext.NavOptionsRestoreState

class RestoreNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("auth/restore", NavOptionsRestoreState)
    }
}
