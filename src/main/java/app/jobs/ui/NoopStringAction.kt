/*
 * String callback that ignores its argument and does nothing.
 */
package app.jobs.ui

object NoopStringAction : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
