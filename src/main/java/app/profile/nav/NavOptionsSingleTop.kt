/*
 * Navigation option that reuses the top destination instead of adding another copy.
 */
package app.profile.nav

import androidx.navigation.NavOptionsBuilder

public object NavOptionsSingleTop {
    public operator fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
