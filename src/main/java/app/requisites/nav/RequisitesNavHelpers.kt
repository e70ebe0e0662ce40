/*
 * Holds the navigation entry into requisites editing and the lookup each edit step uses to reach
 * the view model owned by the edit route's back stack entry.
 */
package app.requisites.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ru.dravitia.mobile.feature_profile.ui.requisites.edit.RequisitesEditViewModel

/**
 * NavigateClearTopOptions sets only launchSingleTop, so calling this while the edit route is on
 * top reuses that entry.
 */
internal fun NavController.navigateRequisitesEdit() {
    navigate("profile/requisites/edit", NavigateClearTopOptions)
}

// All edit steps share the view model scoped to the "profile/requisites/edit" back stack entry
@Composable
internal fun getRequisitesEditViewModel(
    navController: NavController,
    backStackEntry: NavBackStackEntry
): RequisitesEditViewModel {
    // remember is keyed on backStackEntry, so the lookup reruns only when the caller's entry
    // changes. getBackStackEntry throws IllegalArgumentException if the edit route is not on the
    // back stack.
    val entryBackStackEntry = remember(backStackEntry) { navController.getBackStackEntry("profile/requisites/edit") }
    return hiltViewModel(entryBackStackEntry)
}
