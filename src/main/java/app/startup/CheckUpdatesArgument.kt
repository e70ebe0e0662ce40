/*
 * Configures a navigation argument as a Boolean that defaults to true when the route omits it.
 */
package app.startup

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object CheckUpdatesArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = true
    }
}
