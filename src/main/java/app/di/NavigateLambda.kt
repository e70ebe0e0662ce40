/*
 * Builds the navigation options for tab clicks: pop back to the graph's start destination, avoid a
 * duplicate copy on top, and restore saved state.
 */
package app.di

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class NavigateLambda(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
  override fun invoke(builder: NavOptionsBuilder) {
    builder.popUpTo(navController.graph.findStartDestination().id, PopUpToInclusiveLambda)
    builder.launchSingleTop = true
    builder.restoreState = true
  }
}
