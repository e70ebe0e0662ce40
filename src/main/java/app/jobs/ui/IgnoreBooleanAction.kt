/*
 * A shared Boolean callback that does nothing with its argument.
 */
package app.jobs.ui

object IgnoreBooleanAction {
    val Instance: (Boolean) -> Unit = {}
}
