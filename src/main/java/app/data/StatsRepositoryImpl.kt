/*
 * Wraps ActionCounterDataStore counters, logging each new value before returning it. Increments
 * delegate to the store, while shouldShowAppReview takes the current value of two flows with
 * first() and combines them.
 */
package app.data

import app.logging.Logger
import app.datastore.ActionCounterDataStore
import kotlinx.coroutines.flow.first

class StatsRepositoryImpl(
    private val counterStore: ActionCounterDataStore
) : StatsRepository {

    override suspend fun incrementJobActsSigned(): Int {
        val result = counterStore.incrementIntPref(ActionCounterDataStore.actsSignedKey)
        Logger.log("Signed $result acts total")
        return result
    }

    override suspend fun incrementAppLaunches(): Long {
        val result = counterStore.incrementLongPref(ActionCounterDataStore.appLaunchCounterKey)
        Logger.log("Launch counter: $result")
        return result
    }

    override suspend fun shouldShowAppReview(): Boolean {
        val timestamp = counterStore.reviewTimestampFlow.first()
        val counter = counterStore.actsSignedFlow.first()
        // True only when the signed-acts count is 1, 3 or 5 and no review timestamp is stored. For
        // example, counter 3 with a null timestamp gives true, and counter 4 or 7 gives false.
        val result = counter in 1..5 step 2 && timestamp == null
        Logger.log("Timestamp: $timestamp, counter: $counter, should show app review: $result")
        return result
    }

    override suspend fun incrementAppReviewCounter(): Int {
        val counter = counterStore.incrementAppReviewCounter()
        Logger.log("AppReview triggered $counter times")
        return counter
    }
}
