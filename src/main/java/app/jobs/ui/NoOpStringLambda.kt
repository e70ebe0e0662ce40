package app.jobs.ui

/**
 * Shared callback that ignores any String it receives.
 */
object NoOpStringLambda : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
