/*
 * Builds the route of stepper step 1 with the auto-skip flag as a query argument, then navigates
 * there with the caller's options.
 */
package app.auth.regcontext

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Opens stepper step 1 (the tax status), with the given auto-skip flag and navigation options.
 */
fun NavController.navigateHelper(autoSkip: Boolean, options: NavOptionsBuilder.() -> Unit) {
    navigate("stepper/workman/1?autoSkip=$autoSkip", options)
}
