package ru.dravitia.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.di.MainScreen
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import app.theme.colors.AppPalette

/**
 * Reads currentUser.value during composition, so a new user value recomposes MainScreen with it.
 */
class MainScreenContent(
    private val activity: MainActivity,
    private val currentUser: State<RCurrentUser?>
) {
    @Composable
    operator fun invoke() {
        // The system bars colour comes from the theme's extended palette, so it follows theme
        // switches instead of being fixed.
        val systemUiController = rememberSystemUiController()
        val extendedColors = AppPalette.extendedColorsLocal.current
        val systemBarsColor = extendedColors.systemBarsColor
        // Re-apply the system bars colour whenever the controller or the theme colour changes
        LaunchedEffect(systemUiController, systemBarsColor) {
            systemUiController.setSystemBarsColor(systemBarsColor)
        }
        // One PermissionResultHandler for the activity, kept across recompositions: a new one would
        // rebuild the navigation graph, which starts over at startup, whenever the user changes.
        MainScreen(
            user = currentUser.value,
            baseUrl = activity.viewModel.qugoEnvironmentConfig.baseUrl,
            deeplink = activity.viewModel.deeplink.value,
            onDeeplinkHandled = activity.viewModel::onUiDeeplinkHandled,
            downloadFile = remember { PermissionResultHandler(activity) }
        )
    }
}
