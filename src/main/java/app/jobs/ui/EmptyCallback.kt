/*
 * Singleton no-argument callback whose invoke has an empty body.
 */
package app.jobs.ui

object EmptyCallback : () -> Unit {
    override fun invoke() {
        // NO-OP
    }
}
