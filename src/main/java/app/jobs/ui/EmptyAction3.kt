/*
 * Shared no-argument function whose invocation does nothing at all.
 */
package app.jobs.ui

class EmptyAction3 : () -> Unit {
    companion object {
        val instance: EmptyAction3 = EmptyAction3()
    }

    override fun invoke() {

    }
}
