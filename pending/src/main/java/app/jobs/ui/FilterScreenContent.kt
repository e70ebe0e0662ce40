/*
 * Wraps ContractTemplateSection, passing the action callback first, then the enabled and visible
 * flags.
 */
package app.jobs.ui

import androidx.compose.runtime.Composable

internal class FilterScreenContent(
    private val enabledFlag: Boolean,
    private val visibleFlag: Boolean,
    private val onAction: (JobActionType) -> Unit,
) {

    @Composable
    operator fun invoke() {
        ContractTemplateSection(onAction, enabledFlag, visibleFlag)
    }
}
