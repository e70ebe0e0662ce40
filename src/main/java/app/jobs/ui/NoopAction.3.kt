/*
 * Singleton no-op callback; the preview in DialogComposables2 passes it to ActionDialog.
 */
package app.jobs.ui

object NoopAction : () -> Unit {
    override fun invoke() = Unit
}
