/*
 * Callback that navigates to the register route, passing NavigateSingleTop as the options builder.
 */
package auth.nav

import androidx.navigation.NavController
import app.auth.regcontext.NavigateSingleTop

class RegisterNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("auth/register", NavigateSingleTop)
    }
}
