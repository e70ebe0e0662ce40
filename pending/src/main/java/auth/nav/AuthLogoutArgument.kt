package auth.nav

import Q1.v_2
import androidx.navigation.NavArgumentBuilder

object AuthLogoutArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = v_2.h
        // Without an explicit logout value the argument is false.
        builder.defaultValue = false
    }
}
