/*
 * Wraps a plain lambda so it can be passed as a Function0 object.
 */
package app.screens

class CallbackInvoker2(
    private val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
