/*
 * Registers the phone-change entry and OTP screens as routes on a NavGraphBuilder. These route
 * strings must match the ones the screens navigate to, such as "profile/phone/otp" from the entry
 * step.
 */
package profile.phone

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.navigation.ScreenScaffold as composableScreen

class PhoneNavGraphBuilder(private val navController: NavController) : (NavGraphBuilder) -> Unit {
    override operator fun invoke(builder: NavGraphBuilder) {
        // Each screen object is created once per graph build and captured by its content lambda.
        val enterScreen = PhoneEnterComposable(navController)
        builder.composableScreen(route = "profile/phone/enter", title = "Изменение номера телефона", content = { backStackEntry -> enterScreen(backStackEntry) })
        val otpScreen = PhoneOtpComposable(navController)
        builder.composableScreen(route = "profile/phone/otp", title = "Изменение номера телефона, ввод OTP", content = { backStackEntry -> otpScreen(backStackEntry) })
    }
}
