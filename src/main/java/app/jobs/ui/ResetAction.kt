package app.jobs.ui

/**
 * Callback that does nothing.
 */
private val ResetAction = {}
