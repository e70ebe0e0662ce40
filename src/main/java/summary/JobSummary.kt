package summary

/**
 * What a mass signing of acts covered: how many jobs and their total offer price.
 */
data class JobSummary(
    val count: Int,
    val amount: Float,
)
