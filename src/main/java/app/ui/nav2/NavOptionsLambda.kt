package app.ui.nav2

import androidx.navigation.NavOptionsBuilder

internal object NavOptionsLambda : (NavOptionsBuilder) -> Unit {

    override fun invoke(
        options: NavOptionsBuilder
    ) {
        // Every navigation with these options reuses the destination when it is already on top.
        options.launchSingleTop = true
    }

}
