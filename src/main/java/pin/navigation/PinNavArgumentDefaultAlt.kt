/*
 * Declares a boolean navigation argument whose value is false whenever the route leaves it out.
 */
package pin.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object PinNavArgumentDefaultAlt : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
        navArgumentBuilder.defaultValue = false
    }
}
