/*
 * Registers the profile destinations on a NavGraphBuilder: the root, logout, delete and its OTP
 * step, edit, about, a nested phone-change graph and its success screen. It then hands the
 * remaining routes to ProfileNavGraphScreens. Routes inside this module are reached through the
 * NavController extensions, bound once into plain () -> Unit lambdas. Destinations outside the
 * module arrive as the caller's callbacks. Each screen receives only the lambdas it uses, and the
 * root screen gets most of them because it links out to the other profile routes.
 */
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
import app.profile.nav.DeleteScreensComposable
import app.profile.ui.ProfileScreenContent
import app.ui.nav2.LogoutScreen
import profile.phone.PhoneNavGraphBuilder
import profile.phone.PhoneSuccessComposable
import app.navigation.ScreenScaffold as Screen

/**
 * Every parameter is passed on unchanged, and the full set is forwarded again to
 * ProfileNavGraphScreens, so the two signatures move together.
 */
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
    // Each bound reference captures navController once. Every call navigates with launchSingleTop,
    // so repeated taps on a route already on top push no second copy.
    val navigateEdit: () -> Unit = navController::navigateEdit
    // The reference drops the defaulted refresh argument, so this lambda always navigates to
    // profile/workman?refresh=false.
    val navigateWorkman: () -> Unit = navController::navigateWorkman
    val navigateAbout: () -> Unit = navController::navigateAbout
    val navigateLogout: () -> Unit = navController::navigateLogout
    val navigateDelete: () -> Unit = navController::navigateDelete
    val navigateRequisitesView: () -> Unit = navController::navigateRequisitesView

    // ProfileScreenContent takes its callbacks by position, and nearly all of them are () -> Unit.
    // A swapped pair would still compile but would wire a button to the wrong destination.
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
        // Back pops this entry off the stack. The other exit leaves through the caller's
        // onNavigateLogout.
        LogoutScreen(onBackPressed = { navController.popBackStack() }, onNavigateLogout = onNavigateLogout)
    }

    // DeleteScreensComposable returns a function that is invoked at once with the scaffold scope
    // and the padding.
    Screen(
        route = "profile/delete",
        title = "Удаление профиля",
    ) { paddingValues ->
        DeleteScreensComposable(navController)(this, paddingValues)
    }

    // The OTP step is given onNavigateLogout as well as navController, the same callback the
    // logout screen receives.
    Screen(
        route = "profile/delete/otp",
        title = "Удаление профиля, ввод OTP",
    ) { entry ->
        DeleteProfileOtpComposable(navController, onNavigateLogout)(this, entry)
    }


    // This route string must match the route registered below exactly, or navigate will fail at
    // runtime.
    val navigateChangePhone: () -> Unit = navController::navigateChangePhone

    // The edit screen gets navigateChangePhone, whose route profile/phone is the nested graph
    // registered below.
    Screen(
        route = "profile/edit",
        title = "Редактирование профиля",
    ) { paddingValues ->
        ProfileEditScreen(
            paddingValues,
            snackbarHostState,
            navController,
            onNavigateChooseModal,
            navigateChangePhone,
        )
    }

    Screen(
        route = "profile/about",
        title = "О сервисе Taskora",
        displayMode = DisplayMode.Show,
    ) { paddingValues ->
        AboutScreen(paddingValues, navController)
    }

    // Navigating to profile/phone opens this nested graph at profile/phone/enter.
    // PhoneNavGraphBuilder adds its destinations into this graph's builder.
    composeNavigation(
        startDestination = "profile/phone/enter",
        route = "profile/phone",
    ) {
        PhoneNavGraphBuilder(navController = navController)(this)
    }

    // The success screen is registered at the top level rather than inside the nested phone graph.
    Screen(
        route = "profile/phone/success",
        title = "Номер телефона успешно изменен",
    ) { paddingValues ->
        PhoneSuccessComposable(navController)(paddingValues)
    }

    // The requisites routes (workman waits in pending/).
    ProfileNavGraphScreens(snackbarHostState, navController, onNavigateWorkmanEdit, onNavigatePinEdit,
        onNavigateSupport, onNavigateJuristic, onNavigateChooseModal, onNavigateLogout)
}
