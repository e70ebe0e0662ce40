/*
 * Callback that opens the otp route with NavOptionsLaunchSingleTop, exactly as
 * RegisterOtpNavigation does.
 */
package auth.nav

import androidx.navigation.NavController
import app.auth.regcontext.NavOptionsLaunchSingleTop

class OtpNavigation(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("auth/otp", NavOptionsLaunchSingleTop)
    }
}
