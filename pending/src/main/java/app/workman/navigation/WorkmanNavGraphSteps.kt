package app.workman.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import app.config.DownloadFileInfo
import app.navigation.ScreenScaffold as screen
import app.screens.RegistryFormRoute
import app.screens.UploadOptionalScreen
import app.screens.UploadRequiredContent
import app.screens.autoSkipArg
import app.screens.booleanArgDefaultFalse
import app.screens.citizenshipArg
import app.screens.navigateToProfileStep
import app.screens.taxTypeArg
import ui.sheet.ErrorSnackbarState

/**
 * The part of [WorkmanNavGraph] that registers the registry form and the uploads (steps 2 to 6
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
    val navigateUploadProfile = WorkmanUploadStepper(navController)
    // The upload screens and steps 2, 4, 5 and 6 all declare the same three query arguments:
    // autoSkip, taxType and citizenship.
    builder.screen("stepper/workman/upload/required?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Загрузка фото обязательных документов", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
        UploadRequiredContent(
            navController,
            navigateChooseModal,
            showSupport,
            navigateUploadProfile,
            snackbarHostState,
        )
    }
    val navigateProfileStep = navController::navigateToProfileStep
    builder.screen("stepper/workman/upload/optional?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Загрузка фото необязательных документов", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
        UploadOptionalScreen(
            navController,
            navigateChooseModal,
            showSupport,
            navigateProfileStep,
            snackbarHostState,
        )
    }
}
