/*
 * Opens the invites list with single-top options and no arguments.
 */
package feature.home.navigation

import androidx.navigation.NavController
import app.auth.navigation.SingleTopNavOptions

fun NavController.navigateInvites() = navigate(
    route = "home/invites",
    builder = SingleTopNavOptions,
)
