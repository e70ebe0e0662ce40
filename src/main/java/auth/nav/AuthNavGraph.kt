/*
 * Registers the auth destinations on a graph builder, giving each screen the shared NavController
 * and the navigation callbacks it may use. Full screens go through ScreenScaffold, and the restore
 * and legal routes go through BottomSheetScreen. The welcome screen gets callbacks to regContext
 * and login, login gets restore and otp, regContext gets register, and register gets otp.
 */
package auth.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.auth.navigation.BackHandlerComposable
import app.auth.regcontext.BottomSheetContent
import app.auth.regcontext.LoginScreenContent
import app.auth.regcontext.OtpScreenContent
import app.auth.regcontext.RegContextScreen
import app.auth.regcontext.RegisterScreenContent
import app.auth.regcontext.WelcomeScreenContent
import app.legal.LegalComposables
import app.navigation.BottomSheetScreen
import app.navigation.ScreenScaffold

/**
 * The three lambdas come from the caller and are only passed on: onJuristicClick goes to welcome,
 * showSupport to regContext and onNavigateStartup to otp.
 */
class AuthNavGraph(private val navController: NavController, private val onJuristicClick: () -> Unit, private val showSupport: () -> Unit, private val onNavigateStartup: () -> Unit) : (NavGraphBuilder) -> Unit {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        graphBuilder.ScreenScaffold(route = "auth/welcome", title = "Заставка", content = {
            WelcomeScreenContent(navController, onJuristicClick, RegContextNavigation(navController), LoginNavigation(navController), it)
        })
        graphBuilder.ScreenScaffold(route = "auth/login", title = "Вход", content = {
            LoginScreenContent(navController, RestoreNavigation(navController), OtpNavigation(navController), it)
        })
        // Here content is the value RegContextScreen returns, evaluated when invoke runs rather
        // than on each composition.
        graphBuilder.ScreenScaffold(route = "auth/regContext", title = "Регистрационный контекст",
            content = RegContextScreen(navController, showSupport, RegisterNavigation(navController))
        )
        graphBuilder.ScreenScaffold(route = "auth/register", title = "Регистрация", content = {
            RegisterScreenContent(navController, it, RegisterOtpNavigation(navController))
        })
        // Both OtpNavigation and RegisterOtpNavigation navigate here with the same options.
        graphBuilder.ScreenScaffold(route = "auth/otp", title = "Код подтверждения (авторизация)", content = {
            OtpScreenContent(navController, onNavigateStartup, it)
        })
        graphBuilder.BottomSheetScreen(route = "auth/restore", title = "Восстановить доступ", content = {
            BottomSheetContent(navController, it)
        })
        // The support page and the legal documents sheet, which showSupport and onJuristicClick
        // open.
        graphBuilder.ScreenScaffold(route = AUTH_SUPPORT_ROUTE, title = "Поддержка",
            content = BackHandlerComposable(navController)
        )
        graphBuilder.BottomSheetScreen(route = AUTH_LEGAL_ROUTE, title = "Юридические документы",
            content = LegalComposables.bottomSheetContent
        )
    }
}
