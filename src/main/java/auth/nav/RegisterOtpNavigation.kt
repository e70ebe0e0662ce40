/*
 * Callback from the register screen to the otp route, with the same target and options as
 * OtpNavigation.
 */
package auth.nav

import androidx.navigation.NavController
import app.auth.regcontext.NavOptionsLaunchSingleTop

class RegisterOtpNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("auth/otp", NavOptionsLaunchSingleTop)
    }
}
