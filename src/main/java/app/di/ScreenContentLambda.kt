/*
 * Builds the scaffold body by handing the controller, snackbar state, base URL, deeplink and
 * callbacks to MainNavigation. The padding the scaffold supplies is received by this lambda.
 */
package app.di

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.config.DownloadFileInfo

internal fun ScreenContentLambda(
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    baseUrl: String,
    deeplink: Uri?,
    onDeeplinkHandled: () -> Unit,
    onDownloadFile: (DownloadFileInfo) -> Unit
): @Composable (PaddingValues) -> Unit = {
    MainNavigation(
        navController,
        snackbarHostState,
        baseUrl,
        deeplink,
        onDeeplinkHandled,
        onDownloadFile
    )
}
