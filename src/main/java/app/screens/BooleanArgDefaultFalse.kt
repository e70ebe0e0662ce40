/*
 * Nav argument builder that makes an argument a boolean defaulting to false.
 */
package app.screens

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val booleanArgDefaultFalse: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}
