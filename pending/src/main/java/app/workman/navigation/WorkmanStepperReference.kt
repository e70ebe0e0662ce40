/*
 * Adapts a Kotlin function reference into a (Boolean, WorkmanType) callback that forwards both
 * arguments to navigateToProfileStep on its bound receiver.
 */
package app.workman.navigation

import androidx.navigation.NavController
import app.config.WorkmanType
import app.screens.navigateToProfileStep
import kotlin.jvm.internal.FunctionReference

class WorkmanStepperReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags),
    (Boolean, WorkmanType) -> Unit {

    override fun invoke(isAutomatic: Boolean, workmanType: WorkmanType) {
        // The cast throws ClassCastException when the bound receiver is not a NavController.
        val navController = this.receiver as NavController
        navController.navigateToProfileStep(isAutomatic, workmanType)
    }
}
