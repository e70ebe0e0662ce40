/*
 * Builds the scaffold that hosts the app's screens. The bottom bar and the body come from the
 * other builder functions, and each gets only the values it uses. User data goes to the bar. The
 * base URL, deeplink, deeplink-handled callback and download callback go to the screen content.
 */
package app.di

import android.net.Uri
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.config.DownloadFileInfo
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser

internal fun ScaffoldContentLambda(
    snackbarHostState: SnackbarHostState,
    showBottomNav: MutableState<Boolean>,
    navController: NavHostController,
    user: RCurrentUser?,
    baseUrl: String,
    deeplink: Uri?,
    onDeeplinkHandled: () -> Unit,
    onDownloadFile: (DownloadFileInfo) -> Unit
): @Composable () -> Unit = {
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        bottomBar = NavigationBarLambda(showBottomNav, navController, user),
        content = ScreenContentLambda(
            navController,
            snackbarHostState,
            baseUrl,
            deeplink,
            onDeeplinkHandled,
            onDownloadFile
        )
    )
}
