/*
 * Provides a shared zero-argument callback object whose invoke does nothing.
 */
package app.jobs.ui

object ButtonClickCallback : () -> Unit {
    override fun invoke() {}
}
