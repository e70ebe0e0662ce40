/*
 * Sets a navigation argument's type to Boolean with default false. Since it holds no state, the
 * shared BOOLEAN_ARG instance can serve any argument.
 */
package app.screens

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class BooleanNavArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
        navArgumentBuilder.defaultValue = false
    }

    companion object {
        val BOOLEAN_ARG = BooleanNavArgument()
    }
}
