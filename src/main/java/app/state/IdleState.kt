package app.state

/** The state of a request that has not been made yet. */
object IdleState
