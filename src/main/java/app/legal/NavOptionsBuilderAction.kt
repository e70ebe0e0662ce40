package app.legal

import androidx.navigation.NavOptionsBuilder

/**
 * Makes navigation reuse the destination already on top of the back stack instead of pushing a
 * duplicate.
 */
internal object NavOptionsBuilderAction: (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }

}
