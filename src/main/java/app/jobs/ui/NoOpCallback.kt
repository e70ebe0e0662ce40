/*
 * A shared no-op callback object, which StackedActionButtons passes to JobDetailsCard.
 */
package app.jobs.ui

object ActionCallback : () -> Unit {
    override fun invoke() {}
}
