/*
 * Stateless singleton callback whose invocation has no effect.
 */
package app.jobs.ui

internal object NoOpAction3 : () -> Unit {

    override fun invoke() {
    }

}
