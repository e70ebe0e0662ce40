/*
 * Shared options lambda making navigation reuse a destination already on top.
 */
package app.photo.picker

import androidx.navigation.NavOptionsBuilder

object LaunchSingleTop {

    val instance = { builder: NavOptionsBuilder ->
        builder.launchSingleTop = true
    }

}
