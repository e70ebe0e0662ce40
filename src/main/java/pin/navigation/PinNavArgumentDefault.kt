/*
 * Makes a navigation argument boolean with a default of false, so a route that omits it still
 * resolves.
 */
package pin.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object PinNavArgumentDefault : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
        navArgumentBuilder.defaultValue = false
    }
}
