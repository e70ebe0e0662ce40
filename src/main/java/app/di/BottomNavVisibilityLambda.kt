/*
 * Builds the animated content of the bottom bar from the current user. With a null user the unread
 * count is 0 and the blocked flag is false, so no item gets a badge.
 */
package app.di

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser

internal fun BottomNavVisibilityLambda(
    navController: NavHostController,
    user: RCurrentUser?
): @Composable AnimatedVisibilityScope.() -> Unit = {
    BottomNavBar(
        navController = navController,
        badgeCount = user?.countOfUnreadNotifications ?: 0,
        showBadge = user?.isWorkmanBlocked ?: false
    )
}
