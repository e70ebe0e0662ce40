/*
 * Configures a navigation argument as a Boolean that takes false when the route leaves it out.
 */
package app.workman.details

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object NavArgumentDefaultsLambda : (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.BoolType
        p1.defaultValue = false
    }
}
