package ui.sheet

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsDismissLambda(
    private val tag: String,
    private val onAction: () -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Applies tag through y0.y_2.e, then registers an action that runs onAction and always reports
     * it handled.
     */
    override fun invoke(report: SemanticsPropertyReceiver) {
        y0.y_2.e(report, tag)
        report.set(y0.k_2.b, AccessibilityAction<() -> Boolean>(null) {
            onAction()
            true
        })
    }
}
