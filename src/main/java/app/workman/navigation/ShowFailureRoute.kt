/*
 * Callback that calls navigateHelper with false and the NavigateFailure options, which pop the
 * failure destination inclusively.
 */
package app.workman.navigation

import androidx.navigation.NavController
import app.auth.regcontext.navigateHelper

internal class ShowFailureRoute(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateHelper(false, NavigateFailure)
    }
}
