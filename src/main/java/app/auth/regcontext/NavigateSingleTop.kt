/*
 * Options block that makes a navigate call reuse the destination when it is already on top of the
 * back stack.
 */
package app.auth.regcontext

import androidx.navigation.NavOptionsBuilder

internal object NavigateSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
