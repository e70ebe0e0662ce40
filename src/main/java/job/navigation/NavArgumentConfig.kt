/*
 * Configures a navigation argument as a nullable string, so it may be absent.
 */
package job.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.nullable = true
    }
}
