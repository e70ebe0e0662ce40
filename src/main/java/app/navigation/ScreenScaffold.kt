/*
 * Registers navigation destinations and bottom sheets with two extra string arguments, the
 * screen's title and its DisplayMode name. Both are set as argument defaults, so they travel with
 * every back stack entry without appearing in the route. The caller's own arguments come first in
 * the list, and the two screen arguments are added after them. Screens default to hiding the
 * bottom bar and sheets to leaving it as it was. The pop transitions default to the enter and exit
 * transitions unless they are given separately.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet

/** Argument holding the screen's title, which the screen view is logged under. */
const val SCREEN_NAME_ARGUMENT = "screen_name"

/** Argument holding the name of the screen's DisplayMode for the bottom navigation bar. */
const val SHOW_BOTTOM_NAV_ARGUMENT = "show_bottom_nav"

/**
 * The two arguments every registered destination carries besides its own: its title and its
 * bottom bar mode, both as defaults, so they need no place in the route.
 */
private fun screenArguments(title: String, displayMode: DisplayMode): List<NamedNavArgument> = listOf(
    navArgument(SCREEN_NAME_ARGUMENT) {
        // A string type with a default, so the title is fixed per destination and no route has to
        // carry it.
        type = NavType.StringType
        defaultValue = title
    },
    navArgument(SHOW_BOTTOM_NAV_ARGUMENT) {
        type = NavType.StringType
        // Stored by enum name, for example "Hide", so readers have to map it back with
        // DisplayMode.valueOf.
        defaultValue = displayMode.name
    },
)

/**
 * Registers a screen: a composable destination whose title and bottom bar mode travel as the
 * screen_name and show_bottom_nav arguments. Screens hide the bottom bar unless they ask for it.
 */
fun NavGraphBuilder.ScreenScaffold(
    route: String,
    title: String,
    displayMode: DisplayMode = DisplayMode.Hide,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = composable(
    route = route,
    arguments = arguments + screenArguments(title, displayMode),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition,
    content = content
)

/**
 * Registers a bottom sheet the same way. A sheet leaves the bottom bar as the screen under it has
 * it.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.BottomSheetScreen(
    route: String,
    title: String,
    displayMode: DisplayMode = DisplayMode.Ignore,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
) = bottomSheet(
    route = route,
    arguments = arguments + screenArguments(title, displayMode),
    deepLinks = deepLinks,
    content = content
)
