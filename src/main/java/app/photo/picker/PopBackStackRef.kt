/*
 * Pops the top back stack entry, recording no choice.
 */
package app.photo.picker

import androidx.navigation.NavController

internal class PopBackStackRef(private val navController: NavController) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }

}
