package app.workman.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import app.config.DownloadFileInfo
import app.navigation.ScreenScaffold as screen
import app.screens.RegistryFormRoute
import app.screens.autoSkipArg
import app.screens.booleanArgDefaultFalse
import app.screens.citizenshipArg
import app.screens.taxTypeArg
import ui.sheet.ErrorSnackbarState

/**
 * The part of [WorkmanNavGraph] that registers the registry form (the uploads, steps 2 to 6
 * and the failure screen are in WorkmanNavGraph); WorkmanNavGraph.invoke calls it once these screens compile.
 */
internal fun NavGraphBuilder.workmanStepScreens(
    snackbarHostState: ErrorSnackbarState,
    navController: NavController,
    showSupport: () -> Unit,
    navigateChooseModal: () -> Unit,
    navigateStartup: () -> Unit,
    downloadFile: (DownloadFileInfo) -> Unit,
) {
    val builder = this
    val navigateRegistryForm = NavigateProfileStep(navController)
    builder.screen("stepper/workman/registry/form?popBack={popBack}", title = "Проверка регистрационных данных", arguments = listOf(navArgument("popBack", booleanArgDefaultFalse))) {
        RegistryFormRoute(downloadFile, navController, navigateRegistryForm, snackbarHostState, showSupport)(this, it)
    }
}
