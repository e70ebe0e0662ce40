/*
 * Ignores every string passed to it; used where input is not kept.
 */
package app.auth.regcontext

internal object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally empty
    }
}
