package auth.nav

import Q1.s_2
import androidx.navigation.NavController
import app.auth.regcontext.BottomSheetContent
import app.auth.regcontext.LoginScreenContent
import app.auth.regcontext.OtpScreenContent
import app.auth.regcontext.RegContextScreen
import app.auth.regcontext.RegisterScreenContent
import app.auth.regcontext.WelcomeScreenContent
import app.navigation.BottomSheetScreen
import app.navigation.ScreenScaffold

/**
 * Builds every auth route; the callbacks leave the auth flow for other features.
 */
class AuthNavGraph(private val navController: NavController, private val onJuristicClick: () -> Unit, private val showSupport: () -> Unit, private val onNavigateStartup: () -> Unit) : (s_2) -> Unit {
    override fun invoke(graphBuilder: s_2) {
        // Welcome branches either to registration context or straight to login.
        graphBuilder.ScreenScaffold(route = "auth/welcome", title = "Заставка", content = {
            WelcomeScreenContent(navController, onJuristicClick, RegContextNavigation(navController), LoginNavigation(navController))
        })
        graphBuilder.ScreenScaffold(route = "auth/login", title = "Вход", content = {
            LoginScreenContent(navController, RestoreNavigation(navController), OtpNavigation(navController))
        })
        // Registration context needs support access before moving on to registration.
        graphBuilder.ScreenScaffold(route = "auth/regContext", title = "Регистрационный контекст", content = {
            RegContextScreen(navController, showSupport, RegisterNavigation(navController))
        })
        graphBuilder.ScreenScaffold(route = "auth/register", title = "Регистрация", content = {
            RegisterScreenContent(navController, RegisterOtpNavigation(navController))
        })
        // Successful code entry hands off through onNavigateStartup rather than a route in this
        // graph.
        graphBuilder.ScreenScaffold(route = "auth/otp", title = "Код подтверждения (авторизация)", content = {
            OtpScreenContent(navController, onNavigateStartup)
        })
        // Restore is registered as a bottom sheet, unlike the full screens above.
        graphBuilder.BottomSheetScreen(route = "auth/restore", title = "Восстановить доступ", content = {
            BottomSheetContent(navController)
        })
    }
}
