/*
 * Contract for persisted usage counters and the app review decision.
 */
package app.data

interface StatsRepository {
    suspend fun incrementJobActsSigned(): Int
    suspend fun incrementAppLaunches(): Long
    suspend fun shouldShowAppReview(): Boolean
    suspend fun incrementAppReviewCounter(): Int
}
