/*
 * Pops the back stack, ignoring whether anything was popped. JuristicScreenContent passes it to
 * AddressFormScreen.
 */
package app.screens

import androidx.navigation.NavController

class PopBackStackRef4(private val navController: NavController) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
