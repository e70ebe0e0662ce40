/*
 * Builds the scaffold's bottom bar. Reading showBottomNav.value here makes the bar recompose and
 * animate whenever DestinationCollector changes that state.
 */
package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ui.nav.AnimatedBottomNav
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser

internal fun NavigationBarLambda(
    showBottomNav: MutableState<Boolean>,
    navController: NavHostController,
    user: RCurrentUser?
): @Composable () -> Unit = {
    AnimatedBottomNav.BottomNav(
        visible = showBottomNav.value,
        content = BottomNavVisibilityLambda(navController, user)
    )
}
