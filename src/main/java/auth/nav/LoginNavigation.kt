/*
 * Callback that navigates to the login route, passing the NavOptionsClearTask options object.
 */
package auth.nav

import androidx.navigation.NavController
import app.auth.regcontext.NavOptionsClearTask

class LoginNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("auth/login", NavOptionsClearTask)
    }
}
