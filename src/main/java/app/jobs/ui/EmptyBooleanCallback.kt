/*
 * Boolean callback that ignores its argument and does nothing.
 */
package app.jobs.ui

object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }

}
