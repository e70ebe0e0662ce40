/*
 * Builds the root screen: a bottom-sheet-capable navigator, a scaffold with an animated bottom
 * bar, and the navigation content. The composable keeps one coroutine scope, one snackbar state
 * and one handler across recompositions, and it supplies that handler through a composition local.
 * A collector watches the navigation back stack and writes to one shared Boolean state. The bar
 * reads that state to decide its visibility. User data, deeplink and download callbacks are only
 * passed down through the nested lambdas.
 */
package app.di

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import app.compose.LocalSnackbarHandler
import app.compose.SnackbarHandlerImpl
import app.config.DownloadFileInfo
import app.theme.colors.AppPalette
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser

@OptIn(ExperimentalMaterialNavigationApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MainScreen(
    user: RCurrentUser?,
    baseUrl: String,
    deeplink: Uri?,
    onDeeplinkHandled: () -> Unit,
    downloadFile: (DownloadFileInfo) -> Unit
) {
    val scope = rememberCoroutineScope()
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // The controller is created with the bottom-sheet navigator, so routes can open as modal
    // sheets inside ModalBottomSheetLayout.
    val navController = rememberNavController(bottomSheetNavigator)
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    // Uses the same snackbar state that the scaffold receives below, so messages sent through the
    // handler appear in that scaffold.
    val currentHandler = remember {
        SnackbarHandlerImpl(scope, snackbarHostState)
    }
    // Starts as false, so the bar stays hidden until a destination's arguments ask for it.
    val showBottomNav = remember { mutableStateOf(false) }
    // The collection is keyed on the controller. It restarts only if a different controller is
    // supplied, and it is cancelled when MainScreen leaves composition.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect(DestinationCollector(showBottomNav))
    }
    CompositionLocalProvider(LocalSnackbarHandler provides currentHandler) {
        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
            scrimColor = AppPalette.extendedColorsLocal.current.modalScrim,
            content = ScaffoldContentLambda(
                snackbarHostState,
                showBottomNav,
                navController,
                user,
                baseUrl,
                deeplink,
                onDeeplinkHandled,
                downloadFile
            )
        )
    }
}
