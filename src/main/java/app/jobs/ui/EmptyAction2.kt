/*
 * Singleton no-op callback: invoking it returns Unit and does nothing.
 */
package app.jobs.ui

object EmptyAction2 : () -> Unit {
    override fun invoke() = Unit
}
