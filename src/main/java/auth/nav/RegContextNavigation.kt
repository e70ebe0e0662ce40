/*
 * Callback that navigates to the regContext route with no navigation options.
 */
package auth.nav

import androidx.navigation.NavController

class RegContextNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("auth/regContext")
    }
}
