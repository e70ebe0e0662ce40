/*
 * Registers the workman stepper routes on a NavGraphBuilder. These cover registry start and form,
 * steps one to six, required and optional uploads, the npd create and permissions screens, and the
 * success and failure screens. Each invoke builds the navigation callbacks once, outside the
 * screen lambdas, and hands them to the screen composables with the shared snackbar state and host
 * callbacks. Step five leads to step six, which ends on success or failure, and npd create leads
 * to permissions and then success. Route strings here must stay identical to the ones the Navigate
 * options pop up to, such as the step one route.
 */
package app.workman.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.config.DownloadFileInfo
import app.screens.DefaultEnterTransition
import app.screens.DefaultExitTransition
import app.screens.RegStartScreenContent
import app.screens.RegistryFormRoute
import app.screens.booleanArgDefaultFalse
import app.screens.TaxTypeRoute
import app.screens.UploadRequiredContent
import app.screens.UploadOptionalScreen
import app.screens.navigateToProfileStep
import app.screens.autoSkipArg
import app.screens.SimpleScreenRoute
import app.screens.NpdCreateRoute
import app.screens.NpdPermissionScreen
import app.screens.PopBackArgument
import app.screens.ProfileScreen
import app.screens.JuristicScreenContent
import app.screens.DocumentsRoute
import app.screens.PaymentsScreen
import app.screens.InvitesScreenContent
import app.screens.StepperScreenRoute
import app.screens.citizenshipArg
import app.screens.taxTypeArg
import androidx.navigation.navArgument
import ui.sheet.ErrorSnackbarState
import app.navigation.ScreenScaffold as screen

/**
 * Registers the screens of the workman registration stepper.
 */
class WorkmanNavGraph(
    private val snackbarHostState: ErrorSnackbarState,
    private val navController: NavController,
    private val showSupport: () -> Unit,
    private val navigateChooseModal: () -> Unit,
    private val navigateStartup: () -> Unit,
    private val downloadFile: (DownloadFileInfo) -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The start screen gets this as its second callback; it runs navigateHelper with options
        // that pop this very route inclusively.
        val navigateRegistryStart = ShowRegistryStart(navController)
        builder.screen(
            "stepper/workman/registry/start",
            title = "Вас пригласили в Northwind",
            enterTransition = DefaultEnterTransition,
            exitTransition = DefaultExitTransition,
        ) {
            RegStartScreenContent(RegStartAcceptAction(navController), navigateRegistryStart, snackbarHostState)
        }
        // A saved registry record goes to the success screen, as a finished stepper does.
        val navigateRegistryForm = NavigateSuccessRoute(navController)
        // Here popBack is declared with booleanArgDefaultFalse rather than the PopBackArgument
        // used by the npd routes. RegistryFormRoute returns a callable that is applied to the
        // lambda's receiver and argument.
        builder.screen("stepper/workman/registry/form?popBack={popBack}", title = "Проверка регистрационных данных", arguments = listOf(navArgument("popBack", booleanArgDefaultFalse))) {
            RegistryFormRoute(downloadFile, navController, navigateRegistryForm, snackbarHostState, showSupport)(this, it)
        }
        // NavigateWorkman1Success and NavigateWorkman1Failure pop up to exactly this route string,
        // so renaming it here alone would leave their pops without a match.
        builder.screen("stepper/workman/1?autoSkip={autoSkip}", title = "Налоговый статус", arguments = listOf(autoSkipArg)) {
            TaxTypeRoute(showSupport, NavigateSubmitAction(navController), snackbarHostState)(this, it)
        }
        // The callback is created once per graph build and captured by the lambda, so each
        // recomposition of the screen reuses the same instance.
        val navigateUploadProfile = WorkmanUploadStepper(navController)
        builder.screen("stepper/workman/upload/required?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Загрузка фото обязательных документов", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
            UploadRequiredContent(
                navController,
                it,
                navigateChooseModal,
                showSupport,
                navigateUploadProfile,
                snackbarHostState,
            )
        }
        // Bound reference to the navigateToProfileStep extension with navController fixed as its
        // receiver.
        val navigateProfileStep = navController::navigateToProfileStep
        builder.screen("stepper/workman/upload/optional?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Загрузка фото необязательных документов", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
            UploadOptionalScreen(
                navController,
                it,
                navigateChooseModal,
                showSupport,
                navigateProfileStep,
                snackbarHostState,
            )
        }
        // Takes popBack and pushes the permissions route, popping this create route inclusively so
        // Back does not return to it.
        val npdPermissionsNavigate = NavigateNpdPermissionsPopBack(navController)
        builder.screen(
            "stepper/workman/npd/create?popBack={popBack}",
            title = "Стать самозанятым",
            arguments = listOf(navArgument("popBack", PopBackArgument)),
        ) {
            NpdCreateRoute(navController, npdPermissionsNavigate)(this, it)
        }
        // Pushes the success route and pops the permissions route inclusively beneath it.
        val npdSuccessNav = NavigateSuccessRouteNpd(navController)
        builder.screen(
            "stepper/workman/npd/permissions?popBack={popBack}",
            title = "Привязка к сервису Мой налог",
            arguments = listOf(navArgument("popBack", PopBackArgument)),
        ) {
            NpdPermissionScreen(
                snackbarHostState,
                navController,
                showSupport,
                npdSuccessNav,
            )
        }
        // Takes no arguments. In this graph it is reached from the registry form, step six and the
        // npd permissions screen. Its only callback is navigateStartup.
        builder.screen(
            "stepper/workman/success",
            title = "Вы зарегистрировались",
        ) {
            SimpleScreenRoute(navigateStartup)(this, it)
        }
        val navigateToNext = WorkmanTaxpayerStepper(navController)
        builder.screen("stepper/workman/2?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Заполнение профиля", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
            ProfileScreen(
                navController,
                showSupport,
                navigateToNext,
                snackbarHostState,
            )
        }
        val navigateJuristicNext = WorkmanPrimaryStep(navController)
        // Unlike steps two, four, five and six, step three declares no citizenship placeholder, so
        // navigation into it carries only autoSkip and taxType.
        builder.screen("stepper/workman/3?autoSkip={autoSkip}&taxType={taxType}", title = "Заполнение юридической информации", arguments = listOf(autoSkipArg, taxTypeArg)) {
            JuristicScreenContent(navController, showSupport, navigateJuristicNext, snackbarHostState)(this, it)
        }
        val navigateDocumentsNext = WorkmanSecondaryStep(navController)
        builder.screen("stepper/workman/4?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Заполнение паспортных данных", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
            DocumentsRoute(navController, showSupport, navigateDocumentsNext, snackbarHostState)(this, it)
        }
        // Fills all three of step six's placeholders from the autoSkip flag and the WorkmanType's
        // taxType and citizenship.
        val navigatePaymentsNext = NavigateWorkman6(navController)
        builder.screen("stepper/workman/5?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Реквизиты для оплаты заданий", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
            PaymentsScreen(navController, showSupport, navigatePaymentsNext, snackbarHostState)
        }
        // Both leave step six by popping step one inclusively, so when step one is on the back
        // stack the whole stepper chain is gone before the result screen shows.
        val navigateSuccess = NavigateSuccessRoute(navController)
        val navigateFailure = NavigateFailureRoute(navController)
        builder.screen("stepper/workman/6?autoSkip={autoSkip}&taxType={taxType}&citizenship={citizenship}", title = "Автоматическое принятие заданий", arguments = listOf(autoSkipArg, taxTypeArg, citizenshipArg)) {
            InvitesScreenContent(snackbarHostState, navController, navigateFailure, navigateSuccess, showSupport, downloadFile)
        }
        // The failure screen's callback runs navigateHelper with NavigateFailure, whose options
        // pop this failure route inclusively.
        val failureNav = ShowFailureRoute(navController)
        builder.screen(
            "stepper/workman/failure",
            title = "Ошибка регистрации",
        ) {
            StepperScreenRoute(failureNav)(this, it)
        }
    }
}
