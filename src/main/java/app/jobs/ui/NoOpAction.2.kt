/*
 * A shared no-argument lambda whose call has no effect.
 */
package app.jobs.ui

object NoOpAction {
    val Instance = {}
}
