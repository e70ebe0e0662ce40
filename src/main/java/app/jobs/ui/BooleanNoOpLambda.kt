package app.jobs.ui

/**
 * Shared callback that ignores any Boolean it receives.
 */
object BooleanNoOpLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
