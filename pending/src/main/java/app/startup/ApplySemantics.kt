/*
 * Semantics block that stores the given Measurer as the receiver's design info provider, for use
 * in a Compose semantics modifier.
 */
package app.startup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ApplySemantics(
    private val semantics: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = semantics
    }
}
