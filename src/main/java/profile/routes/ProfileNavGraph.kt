package profile.routes

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.navigation as composeNavigation
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.navigation.DisplayMode
import app.profile.nav.DeleteProfileOtpComposable
import app.profile.ui.ProfileScreenContent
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
    // These route strings must match the routes registered below exactly, or navigate will fail at
    // runtime.
    val navigateEdit: () -> Unit = navController::navigateEdit
    // The reference takes the default refresh = false, so the root screen always opens the workman
    // screen without a refresh.
    val navigateWorkman: () -> Unit = navController::navigateWorkman
    val navigateAbout: () -> Unit = navController::navigateAbout
    val navigateLogout: () -> Unit = navController::navigateLogout
    val navigateDelete: () -> Unit = navController::navigateDelete
    val navigateRequisitesView: () -> Unit = navController::navigateRequisitesView

    // The root screen gets no paddingValues, unlike the other screens in this graph.
    Screen(
        route = "profile/root",
        title = "Профиль",
        displayMode = DisplayMode.Show,
    ) { entry ->
        ProfileScreenContent(
            snackbarHostState,
            onNavigatePinEdit,
            onNavigateSupport,
            navigateAbout,
            onNavigateJuristic,
            navigateLogout,
            navigateDelete,
            navigateRequisitesView,
            navigateEdit,
            onNavigateWorkmanEdit,
            navigateWorkman
        ).Content(entry, this)
    }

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

    // edit, workman, about, delete, requisites and phone wait in
    // ProfileNavGraphScreens.kt (pending): call ProfileNavGraphScreens(...) here with this graph's
    // arguments once their screens compile.
}
