/*
 * Chooses what badge, if any, a bottom-bar item gets. Notifications gets a numbered badge when the
 * count is above zero. Profile gets a badge with no content when the account is blocked.
 */
package app.di

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal fun BadgedBoxLambda(
    item: NavItem,
    countNotification: Int,
    isBlocked: Boolean
): @Composable BoxScope.() -> Unit = {
    if ((item == NavItem.Notifications) && (countNotification > 0)) {
        Badge(
            modifier = Modifier.padding(top = 12.dp),
            content = BadgeLambda(countNotification)
        )
    } else if ((item == NavItem.Profile) && isBlocked) {
        // This badge has no content, and it sits 8 dp from the top instead of 12.
        Badge(
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
