package app.workman.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import app.config.DownloadFileInfo
import app.navigation.ScreenScaffold as screen
import app.screens.DocumentsRoute
import app.screens.InvitesScreenContent
import app.screens.JuristicScreenContent
import app.screens.PaymentsScreen
import app.screens.RegistryFormRoute
import app.screens.autoSkipArg
import app.screens.booleanArgDefaultFalse
import app.screens.citizenshipArg
import app.screens.taxTypeArg
import ui.sheet.ErrorSnackbarState

/**
 * The part of [WorkmanNavGraph] that registers the registry form, the uploads and steps 3 to 6
 * (step 2 and the failure screen are in WorkmanNavGraph); WorkmanNavGraph.invoke calls it once these screens compile.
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
    val navigateJuristicNext = WorkmanPrimaryStep(navController)
    // Unlike the steps around it, step 3 declares only autoSkip and taxType.
    builder.screen("stepper/workman/3?autoSkip={autoSkip}&taxType={taxType}", title = "Заполнение юридической информации", arguments = listOf(autoSkipArg, taxTypeArg)) {
        JuristicScreenContent(navController, showSupport, navigateJuristicNext, snackbarHostState)(this, it)
    }
    val navigateDocumentsNext = WorkmanSecondaryStep(navController)
    builder.screen("stepper/workman/4?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Заполнение паспортных данных", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
        DocumentsRoute(navController, showSupport, navigateDocumentsNext, snackbarHostState)(this, it)
    }
    // This screen gets NavigateWorkman6, which builds the step 6 URL registered below.
    val navigatePaymentsNext = NavigateWorkman6(navController)
    builder.screen("stepper/workman/5?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Реквизиты для оплаты заданий", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
        PaymentsScreen(navController, showSupport, navigatePaymentsNext, snackbarHostState)
    }
    // Success and failure after step 6 both pop step 1 inclusively, so either outcome leaves
    // the stepper steps behind.
    val navigateSuccess = NavigateSuccessRoute(navController)
    val navigateFailure = NavigateFailureRoute(navController)
    // The query names here must stay in step with the URL NavigateWorkman6 builds.
    builder.screen("stepper/workman/6?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Автоматическое принятие заданий", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
        InvitesScreenContent(snackbarHostState, navController, navigateFailure, navigateSuccess, showSupport, downloadFile)
    }
}
