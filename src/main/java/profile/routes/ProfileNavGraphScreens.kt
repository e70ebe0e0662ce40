/*
 * Registers the profile's worker details destination and the requisites flow in the caller's
 * NavGraphBuilder. Every destination passes the same navController to its screen, and the screens
 * use it to move between these routes. The flow goes from the view screen into the nested edit
 * graph, whose input, confirm sheet and OTP steps share one back-stack group. From there it
 * reaches the success screen, which sits outside that group.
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
import app.navigation.BottomSheetScreen
import app.requisites.nav.*
import app.navigation.ScreenScaffold as Screen

/**
 * The requisites destinations of the profile: the view, the edit steps and the success screen;
 * ProfileNavGraph calls this.
 */
fun NavGraphBuilder.ProfileNavGraphScreens(
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    onNavigateWorkmanEdit: () -> Unit,
    onNavigatePinEdit: () -> Unit,
    onNavigateSupport: () -> Unit,
    onNavigateJuristic: () -> Unit,
    onNavigateChooseModal: () -> Unit,
    onNavigateLogout: () -> Unit,
) {





    // Adds "profile/workman?refresh={refresh}" to this same builder, so it joins the same graph
    // and navController as the requisites routes.
    ProfileWorkmanDetailsRoute(navController)

    // The view screen sits outside the nested edit graph, so popping "profile/requisites/edit"
    // leaves it on the back stack if it was there.
    Screen(
        route = "profile/requisites/view",
        title = "Реквизиты для оплаты заданий",
    ) { paddingValues ->
        RequisitesViewScreen(navController)(this, paddingValues)
    }
    // The edit, confirm and OTP steps share this nested graph, so popping
    // "profile/requisites/edit" removes all three at once.
    navigation(
        startDestination = "profile/requisites/edit/input",
        route = "profile/requisites/edit",
    ) {
        // As the nested graph's startDestination, this input screen is what opens when something
        // navigates to "profile/requisites/edit".
        Screen(
            route = "profile/requisites/edit/input",
            title = "Изменение реквизитов для оплаты",
        ) { paddingValues ->
            RequisitesEditScreen(navController)(this, paddingValues)
        }

        // The confirm step is a bottom sheet inside the nested graph, so it sits on top of the
        // input screen.
        BottomSheetScreen(
            route = "profile/requisites/edit/confirm",
            title = "",
        ) { entry ->
            RequisitesEditBottomSheet(navController = navController)(this, entry)
        }

        // The OTP step has the same title as the input step, so the bar text does not change
        // between them.
        Screen(
            route = "profile/requisites/edit/otp",
            title = "Изменение реквизитов для оплаты",
        ) { paddingValues ->
            RequisitesEditSmsScreen(navController)(this, paddingValues)
        }
    }
    // The success screen is outside the nested graph, so popping that graph does not remove it.
    Screen(
        route = "profile/requisites/edit/success",
        title = "Реквизиты для оплаты заданий успешно изменены",
    ) { paddingValues ->
        RequisitesConfirmScreen(navController)(this, paddingValues)
    }
}
