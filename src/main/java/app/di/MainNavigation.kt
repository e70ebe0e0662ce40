package app.di

import android.content.Intent
import android.net.Uri
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.config.DownloadFileInfo

/** The startup screen decides where the app goes first (app/startup/NavigateToStartup.kt). */
const val STARTUP_ROUTE = "startup?checkUpdates={checkUpdates}"

/**
 * The app's NavHost: starts at the startup route and holds the graph of every area; a deep link
 * from the activity is handed to the navigation once, then reported as handled.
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
    NavHost(navController = navController, startDestination = STARTUP_ROUTE) {
        // graphs: each area registers its graph here
    }
    LaunchedEffect(deeplink) {
        if (deeplink != null) {
            navController.handleDeepLink(Intent(Intent.ACTION_VIEW, deeplink))
            onDeeplinkHandled()
        }
    }
}
