/*
 * Marks a navigation argument as a string, for use as the builder block of a navArgument
 * declaration.
 */
package document

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object DocumentNavArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }

}
