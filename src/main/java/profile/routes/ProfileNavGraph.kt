package profile.routes

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.navigation as composeNavigation
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.navigation.DisplayMode
import app.profile.nav.DeleteProfileOtpComposable
import app.ui.nav2.LogoutScreen
import app.navigation.ScreenScaffold as Screen

fun NavGraphBuilder.ProfileNavGraph(
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    onNavigateWorkmanEdit: () -> Unit,
    onNavigatePinEdit: () -> Unit,
    onNavigateSupport: () -> Unit,
    onNavigateJuristic: () -> Unit,
    onNavigateChooseModal: () -> Unit,
    onNavigateLogout: () -> Unit,
) {
    Screen(
        route = "profile/logout",
        title = "Выход",
        displayMode = DisplayMode.Show,
    ) {
        LogoutScreen(onBackPressed = { navController.popBackStack() }, onNavigateLogout = onNavigateLogout)
    }

    Screen(
        route = "profile/delete/otp",
        title = "Удаление профиля, ввод OTP",
    ) { entry ->
        DeleteProfileOtpComposable(navController, onNavigateLogout)(this, entry)
    }

    // profile/root (the graph's start), edit, workman, about, delete, requisites and phone wait in
    // ProfileNavGraphScreens.kt (pending): call ProfileNavGraphScreens(...) here with this graph's
    // arguments once their screens compile.
}
