/*
 * Renders the bottom navigation bar, highlighting each tab whose route appears in the current
 * destination's hierarchy and falling back to the first tab when the current destination belongs
 * to none of them. The back stack flow is collected as state, so the bar recomposes after every
 * navigation. Clicking a tab navigates with the options from NavigateLambda, and each icon's badge
 * is built from the item, the badge count and the visibility flag.
 */
package app.di

import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.compose.material.BottomNavigationItem
import androidx.compose.ui.res.stringResource

@Composable
fun BottomNavBar(navController: NavController, badgeCount: Int, showBadge: Boolean) {
    // This starts as null before the first entry is emitted, so no route matches and the first tab
    // is shown as selected.
    val backStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val currentDestination = backStackEntry?.destination

    // Checking the whole hierarchy rather than the exact route keeps a tab highlighted while a
    // destination nested inside its graph is showing.
    val isBottomNavRoute = currentDestination != null && NavItem.items.any { item ->
        isRouteInHierarchy(currentDestination, item.route)
    }

    BottomNavigation(backgroundColor = MaterialTheme.colors.surface) {
        NavItem.items.forEachIndexed { index, item ->
            val selected = if (isBottomNavRoute) {
                currentDestination != null && isRouteInHierarchy(currentDestination, item.route)
            } else {
                index == 0
            }

            BottomNavigationItem(
                selected = selected,
                onClick = { navController.navigate(item.route, NavigateLambda(navController)) },
                icon = {
                    BadgedBox(badge = BadgedBoxLambda(item, badgeCount, showBadge)) {
                        Icon(painter = painterResource(item.iconRes), contentDescription = stringResource(item.labelRes))
                    }
                },
                label = { Text(stringResource(item.labelRes), overflow = TextOverflow.Ellipsis, maxLines = 1) })
        }
    }
}

// True when the destination or any of its parent graphs has the given route.
fun isRouteInHierarchy(destination: NavDestination, route: String): Boolean {
    return destination.hierarchy.any { it.route == route }
}
