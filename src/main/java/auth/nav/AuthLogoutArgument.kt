/*
 * Configures a navigation argument as a Boolean that defaults to false when the route leaves it
 * out.
 */
package auth.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object AuthLogoutArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = false
    }
}
