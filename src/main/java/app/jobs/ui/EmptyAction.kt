/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.jobs.ui

object EmptyAction {
    val Instance = {}
}
