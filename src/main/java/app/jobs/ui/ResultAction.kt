/*
 * Adapts a job action callback into a no-argument function that always sends SignAction.
 */
package app.jobs.ui

internal class ResultAction(
    private val onAction: (JobActionType) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onAction.invoke(JobActionType.SignAction)
    }
}
