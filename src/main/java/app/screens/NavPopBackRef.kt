/*
 * Pops the NavController back stack; the Boolean result of popBackStack is discarded.
 */
package app.screens

import androidx.navigation.NavController

class NavPopBackRef(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
