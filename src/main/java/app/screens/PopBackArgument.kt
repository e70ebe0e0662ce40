/*
 * Declares a navigation argument as a Boolean that falls back to false when the route omits it.
 */
package app.screens

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object PopBackArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.BoolType
        argument.defaultValue = false
    }
}
