/*
 * Registers every area's route graph on one NavHost and wires the exits of each graph to the
 * others through the callbacks given to them. Most areas are nested graphs with their own start
 * destination, while the feedback sheet, the photo source sheet and the job graph sit at the top
 * level. After the graph is built, a LaunchedEffect keyed on the incoming deep link waits on the
 * back stack before opening it. The order is therefore fixed: the graph exists, startup routes the
 * user, and only then does the link open.
 */
package app.di

import android.net.Uri
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.createGraph
import androidx.navigation.compose.NavHost
import androidx.navigation.navArgument
import androidx.navigation.compose.navigation
import app.config.DownloadFileInfo
import app.photo.picker.chooseModal
import app.photo.picker.navigateChooseModal
import app.profile.nav.navigatePin
import app.screens.NavigateToStepper
import app.startup.NavigateToStartup
import app.startup.STARTUP_ROUTE
import app.startup.startupGraph
import auth.nav.navigateToLogout
import feature.home.navigation.NavigateHome
import feature.home.navigation.HomeNavGraph
import job.navigation.navigateToJob
import job.navigation.JobNavGraph
import job.navigation.JobSearchNavGraph
import pin.navigation.PIN_START_ROUTE
import pin.navigation.PinNavGraph
import auth.nav.AUTH_LEGAL_ROUTE
import edo.ui.DOCUMENTS_LIST_ROUTE
import edo.ui.DOCUMENTS_ROUTE
import edo.ui.DocumentsNavGraph
import edo.ui.navigateToDocuments
import auth.nav.AUTH_ROUTE
import auth.nav.AUTH_SUPPORT_ROUTE
import auth.nav.AuthLogoutArgument
import auth.nav.AuthNavGraph
import app.workman.navigation.WorkmanNavGraph
import profile.routes.ProfileNavGraph
import notification.ui.NotificationNavGraph
import app.feature.feedback.FeedbackBottomSheet
import app.navigation.BottomSheetScreen
import kotlinx.coroutines.flow.first

/**
 * The app's NavHost: starts at the startup route and holds the graph of every area; a deep link
 * from the activity is handed to the navigation once, after startup and the PIN, then reported as
 * handled.
 */
@Composable
fun MainNavigation(
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    baseUrl: String,
    deeplink: Uri?,
    onDeeplinkHandled: () -> Unit,
    onDownloadFile: (DownloadFileInfo) -> Unit
) {
    // The graph is built once per controller: navigation changes its start destination, so a graph
    // rebuilt on recomposition would differ from it and send the app through startup again.
    NavHost(navController, remember(navController) { navController.createGraph(STARTUP_ROUTE) {
        // graphs: each area registers its graph here
        val onNavigateStartup = { navController.navigate("startup?checkUpdates=false", NavigateToStartup(navController)) }
        // The first screen: routes by token and user state (app/startup).
        startupGraph(
            onNavigateAuth = { navController.navigateToLogout(false) },
            onNavigatePin = { navController.navigatePin(check = true, clearBackStack = true) },
            onNavigateRegistry = { navController.navigate("stepper/workman/registry/start") },
            onContinueStepper = { navController.navigate("stepper", NavigateToStepper(navController)) },
            onNavigateStepper = { navController.navigate("stepper", NavigateToStepper(navController)) },
            onNavigateHome = { navController.navigate("home", NavigateHome(navController)) },
        )
        // Home: the summary (start), invites; a job goes to the job route, a document counter to the
        // documents' tab of its state; the acts signed there can open the feedback sheet.
        navigation(route = "home", startDestination = "home/my") {
            // Called inside the nested builder as its receiver, whereas the graphs ending in
            // (this) return a builder function that is then applied to it.
            HomeNavGraph(
                navController,
                snackbarHostState,
                onNavigateEdoTabs = { navController.navigateToDocuments(it) },
                onNavigateJob = { navController.navigateToJob(it) },
                onNavigateFeedback = { navController.navigate(FEEDBACK_ROUTE) },
            )
        }
        // Profile (the bottom bar's profile tab): the profile screen, log out and the delete OTP; the
        // workman edit goes to the registration stepper.
        navigation(route = "profile", startDestination = "profile/root") {
            // Logging out from the profile passes true to navigateToLogout, while startup's route
            // to sign-in passes false. PIN editing opens the PIN flow with check off and the back
            // stack kept, unlike startup's PIN route.
            ProfileNavGraph(
                snackbarHostState,
                navController,
                onNavigateWorkmanEdit = { navController.navigate("stepper", NavigateToStepper(navController)) },
                onNavigatePinEdit = { navController.navigatePin(check = false) },
                onNavigateSupport = { navController.navigate(AUTH_SUPPORT_ROUTE) },
                onNavigateJuristic = { navController.navigate(AUTH_LEGAL_ROUTE) },
                onNavigateChooseModal = { navController.navigateChooseModal() },
                onNavigateLogout = { navController.navigateToLogout(true) },
            )
        }
        // Notifications (the bottom bar's notification tab): an item opens its job or the profile tab.
        navigation(route = "notification", startDestination = "notification/list") {
            // Back from the notification list navigates to the profile route with NavigateLambda's
            // options rather than popping the stack.
            NotificationNavGraph(snackbarHostState, onNavigate = { navController.navigateToJob(it) },
                onBack = { navController.navigate("profile", NavigateLambda(navController)) })(this)
        }
        // Electronic documents: the tabs, one document, signing with the SMS code.
        navigation(route = DOCUMENTS_ROUTE, startDestination = DOCUMENTS_LIST_ROUTE) {
            // The download callback is passed on, so document screens can hand a file to the same
            // onDownloadFile the caller supplied.
            DocumentsNavGraph(navController, snackbarHostState, onDownloadFile)
        }
        // The feedback sheet after signed acts; sending it asks Play for the in-app review.
        BottomSheetScreen(route = FEEDBACK_ROUTE, title = "Отзыв") { FeedbackBottomSheet(navController)(this, it) }
        // The photo source sheet (take or pick) that the profile's avatar opens.
        chooseModal(navController)
        // Job details (by id or by the {baseUrl}/jobs/{jobId} deep link) and the offer chat; the
        // app-review request opens the feedback sheet.
        JobNavGraph(baseUrl, navController, onDownloadFile, onBack = { navController.navigate(FEEDBACK_ROUTE) })(this)
        // Job search (the bottom bar's search tab and the {baseUrl}/jobs deep link): the results, the
        // filter sheet and the service pickers, sharing the graph entry's view model.
        navigation(route = "search", startDestination = "search/root") {
            // Selecting a result uses the same navigateToJob as home and notifications, so every
            // job opens through the one job graph.
            JobSearchNavGraph(baseUrl, navController, snackbarHostState, onJobSelected = { navController.navigateToJob(it) })(this)
        }
        // PIN: offer, create or unlock, offer biometrics; each way out goes on through startup.
        navigation(route = "pin", startDestination = PIN_START_ROUTE) {
            // onNavigateStartup opens startup with checkUpdates=false, so returning from the PIN
            // flow skips the update check that a fresh start can run.
            PinNavGraph(navController, onNavigateStartup)
        }
        // Sign-in: welcome, login, registration, code, restore, support and legal sheets, under the
        // parent route whose entry holds the shared AuthViewModel; a correct code hands over to
        // startup.
        navigation(
            route = AUTH_ROUTE,
            startDestination = "auth/welcome",
            arguments = listOf(navArgument("logout", AuthLogoutArgument)),
        ) {
            // Sign-in uses the same AUTH_SUPPORT_ROUTE and AUTH_LEGAL_ROUTE as the profile and the
            // stepper, so the same support and legal sheets open from every area.
            AuthNavGraph(
                navController,
                onJuristicClick = { navController.navigate(AUTH_LEGAL_ROUTE) },
                showSupport = { navController.navigate(AUTH_SUPPORT_ROUTE) },
                onNavigateStartup = onNavigateStartup,
            )(this)
        }
        // Registration stepper: registry invite, steps 1-6, NPD, success and failure; it starts at
        // step 1 (tax status).
        navigation(route = "stepper", startDestination = "stepper/workman/1?autoSkip={autoSkip}") {
            // The stepper's start route keeps the {autoSkip} placeholder, which navigateHelper
            // fills when it opens step 1 with a flag.
            WorkmanNavGraph(
                snackbarHostState,
                navController,
                showSupport = { navController.navigate(AUTH_SUPPORT_ROUTE) },
                navigateChooseModal = { navController.navigateChooseModal() },
                navigateStartup = onNavigateStartup,
                downloadFile = onDownloadFile,
            )(this)
        }
    } })
    // Keyed on the link, so a new link restarts the wait and a null link does nothing.
    LaunchedEffect(deeplink) {
        // The wait checks the whole hierarchy, so any destination nested inside the startup, PIN
        // or sign-in graphs keeps it suspended. Leaving composition cancels the wait before
        // onDeeplinkHandled is called.
        if (deeplink != null) {
            // Opened once startup has routed past the PIN and sign-in (a signed-out start keeps the
            // link for after the sign-in), on top of where the app is, so Back returns there.
            navController.currentBackStackEntryFlow.first { entry ->
                entry.destination.hierarchy.none { it.route in listOf(STARTUP_ROUTE, "pin", AUTH_ROUTE) }
            }
            // A link that the graph has no match for is skipped without navigating, but
            // onDeeplinkHandled is still called for it.
            if (navController.graph.hasDeepLink(deeplink)) navController.navigate(deeplink)
            onDeeplinkHandled()
        }
    }
}

/** The feedback sheet's route. */
private const val FEEDBACK_ROUTE = "feedback"
