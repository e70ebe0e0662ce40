package ui.sheet

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

internal class SemanticsDismissLambda(
    private val tag: String,
    private val onAction: () -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets tag as the content description, then registers a click action that runs onAction and always reports
     * it handled.
     */
    override fun invoke(report: SemanticsPropertyReceiver) {
        report.contentDescription = tag
        report.onClick {
            onAction()
            true
        }
    }
}
