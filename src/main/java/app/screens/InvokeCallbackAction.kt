/*
 * Wraps a lambda as a Function0 that simply runs it on each invoke.
 */
package app.screens

class InvokeCallbackAction(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
