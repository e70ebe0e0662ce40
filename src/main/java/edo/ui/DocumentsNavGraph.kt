/*
 * Registers the documents destinations in a navigation graph, along with NavController helpers
 * that build their routes. The list route takes an optional filter name, the item route a uuid,
 * and the sign route a comma-joined list of uuids. DocumentSignRoute splits that list back, gives
 * it to the view model, asks for a one-time code, passes sign results to a snackbar and pops back
 * when signing is done.
 */
package edo.ui

import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.compose.composableCollect
import app.config.DownloadFileInfo
import app.edo.documents.DocumentFilter
import app.navigation.DisplayMode
import app.navigation.ScreenScaffold
import app.otp.screen.OtpScreen
import document.DocumentNavArgument
import document.DocumentScreenContent
import ru.dravitia.mobile.feature_edo.ui.sign.DocumentSignViewModel
import ru.dravitia.mobile.feature_edo.ui.sign.SignResultCollector

/** The graph of the electronic documents; home's counters open its tabs. */
const val DOCUMENTS_ROUTE = "documents"
/**
 * filter is an optional query argument, so a bare documents/list also matches and gives null.
 */
const val DOCUMENTS_LIST_ROUTE = "documents/list?filter={filter}"

/** The documents' tabs, opened on the tab of [filter]. */
fun NavController.navigateToDocuments(filter: DocumentFilter) = navigate("documents/list?filter=${filter.name}")

/** One document by its uuid. */
fun NavController.navigateToDocument(uuid: String) = navigate("documents/item/$uuid")

/** The SMS-code screen that signs these documents. */
fun NavController.navigateToDocumentsSign(uuids: Array<String>) = navigate("documents/sign/${uuids.joinToString(",")}")

/**
 * The tabs (to sign, signed, rejected), one document with its PDF and reject, and the SMS-code
 * screen that signs one or many; a signed or rejected document goes back to the screen before.
 */
fun NavGraphBuilder.DocumentsNavGraph(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    onDownloadFile: (DownloadFileInfo) -> Unit,
) {
    // Only the list sets DisplayMode.Show; the other two destinations use ScreenScaffold's
    // default.
    ScreenScaffold(
        route = DOCUMENTS_LIST_ROUTE,
        title = "Документы",
        displayMode = DisplayMode.Show,
        arguments = listOf(navArgument("filter") { type = NavType.StringType; nullable = true }),
    ) { entry ->
        DocumentListRoute(
            rememberScaffoldState(snackbarHostState = snackbarHostState),
            navController,
            onDocumentClick = { navController.navigateToDocument(it) },
            onDocumentsSelected = { navController.navigateToDocumentsSign(it) },
            entry,
        )
    }
    // DocumentScreenContent returns a composable that takes the destination scope and entry, and
    // it is called at once with both.
    ScreenScaffold(
        route = "documents/item/{uuid}",
        title = "Документ",
        arguments = listOf(navArgument("uuid", DocumentNavArgument)),
    ) { entry ->
        DocumentScreenContent(snackbarHostState, navController, onDownloadFile) {
            // Signing from a single document reuses the multi-document sign route with a
            // one-element array.
            navController.navigateToDocumentsSign(arrayOf(it))
        }(this, entry)
    }
    // uuids has no declared argument and is read as a raw string. A missing value becomes empty
    // and yields no ids.
    ScreenScaffold(
        route = "documents/sign/{uuids}",
        title = "Подписание документов",
    ) { entry ->
        DocumentSignRoute(navController, snackbarHostState, entry.arguments?.getString("uuids").orEmpty())
    }
}

/** Asks for the code once, then signs [uuids] (comma-separated) with the code typed or read from the SMS. */
@Composable
internal fun DocumentSignRoute(navController: NavController, snackbarHostState: SnackbarHostState, uuids: String) {
    val viewModel = hiltViewModel<DocumentSignViewModel>()
    // Null until the current user loads, so until then the OTP screen gets no phone.
    val currentUser = viewModel.currentUser.collectAsState().value
    // Keyed on Unit, so the ids are set and the code requested once while this screen stays in
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        // Blank pieces are dropped: "a,,b" gives [a, b], and an empty string gives an empty array.
        viewModel.documentIds = uuids.split(",").filter { it.isNotBlank() }.toTypedArray()
        viewModel.requestOtp()
    }
    // Remembered without keys, so the collector keeps the snackbar host and NavController it was
    // first created with.
    val collector = remember { SignResultCollector(snackbarHostState) { navController.popBackStack() } }
    viewModel.eventFlow.composableCollect { collector.collect(it) }
    // Called on every recomposition; it hands over the view model's fill method for codes read
    // from the SMS.
    viewModel.smsRetrieverService.setContent(viewModel::fillCodeFromMessage)
    OtpScreen(
        onBackPressed = { navController.popBackStack() },
        isRetry = false,
        phone = currentUser?.phoneNumber,
        viewModel = viewModel,
    )
}
