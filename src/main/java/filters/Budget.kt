package filters

/**
 * Budget span of the job search filter; a null bound is left out of the request.
 */
data class Budget(
    val min: Float?,
    val max: Float?,
)

