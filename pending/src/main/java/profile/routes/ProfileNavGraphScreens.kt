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
import app.navigation.ScreenScaffold as Screen

/**
 * The profile destinations whose screens do not compile yet (edit, workman, about, delete,
 * requisites, phone), moved unchanged out of ProfileNavGraph; it calls this once they compile.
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


    // The default "false" covers a navigation that leaves out the query, and the value stays a
    // string, not a boolean.
    Screen(
        route = "profile/workman?refresh={refresh}",
        title = "Информация об исполнителе",
        arguments = listOf(
            navArgument("refresh") {
                type = NavType.StringType
                defaultValue = "false"
            },
        ),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
    ) { paddingValues ->
        WorkmanDetailsScreen(paddingValues, navController)
    }



    Screen(
        route = "profile/requisites/view",
        title = "Реквизиты для оплаты заданий",
    ) { paddingValues ->
        RequisitesViewScreen(paddingValues, navController)
    }
    // The edit, confirm and OTP steps share this nested graph, so popping
    // "profile/requisites/edit" removes all three at once.
    navigation(
        startDestination = "profile/requisites/edit/input",
        route = "profile/requisites/edit",
    ) {
        Screen(
            route = "profile/requisites/edit/input",
            title = "Изменение реквизитов для оплаты",
        ) { paddingValues ->
            RequisitesEditScreen(
                paddingValues = paddingValues,
                navController = navController,
            )
        }

        // The confirm step is a bottom sheet inside the nested graph, so it sits on top of the
        // input screen.
        BottomSheet(
            route = "profile/requisites/edit/confirm",
            title = "",
        ) {
            RequisitesEditBottomSheet(navController = navController)
        }

        Screen(
            route = "profile/requisites/edit/otp",
            title = "Изменение реквизитов для оплаты",
        ) { paddingValues ->
            RequisitesEditSmsScreen(
                paddingValues = paddingValues,
                navController = navController,
            )
        }
    }
    // The success screen is outside the nested graph, so popping that graph does not remove it.
    Screen(
        route = "profile/requisites/edit/success",
        title = "Реквизиты для оплаты заданий успешно изменены",
    ) { paddingValues ->
        RequisitesConfirmScreen(
            paddingValues = paddingValues,
            navController = navController,
        )
    }
}
