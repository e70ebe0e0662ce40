/*
 * Shared argument builder declaring a boolean argument that defaults to false when absent.
 */
package app.photo.picker

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OnlyPhotoArgument {

    val instance: (NavArgumentBuilder.() -> Unit) = {
        type = NavType.BoolType
        defaultValue = false
    }

}
