/*
 * A shared callback that takes a Boolean and ignores it.
 */
package app.jobs.ui

object DiscardBooleanAction {
    val Instance: (Boolean) -> Unit = { }
}
