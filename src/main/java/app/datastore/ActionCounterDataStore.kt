/*
 * Exposes one preferences DataStore as read flows plus increment helpers for action and ad
 * counters. Each flow maps every snapshot of dataStore.data, so observers see each committed edit.
 * Missing counters read as 0, while the review timestamp, last showed index and last close launch
 * stay null until written. Increments run inside dataStore.edit, and the value returned comes from
 * the snapshot that edit commits. The companion keys are internal, so the edit blocks in this
 * package read and write the same entries.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import app.config.AdCardStats
import app.datastore.ActionCounterPrefs.actionCounterDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date

class ActionCounterDataStore(context: Context) {
    /**
     * Every flow and increment in this class goes through this one store, taken from the Context
     * extension in ActionCounterPrefs.
     */
    val dataStore: DataStore<Preferences> = context.actionCounterDataStore

    companion object {
        // Define keys for storing preferences
        internal val appReviewTimestampKey = longPreferencesKey("app_review_timestamp")
        /**
         * This counter has no flow of its own; its value is seen only through what
         * incrementAppReviewCounter returns.
         */
        internal val appReviewCounterKey = intPreferencesKey("app_review_counter")
        internal val actsSignedKey = intPreferencesKey("acts_signed")
        /**
         * Unlike the int counters, the launch counter is a Long, so it is incremented with
         * incrementLongPref.
         */
        internal val appLaunchCounterKey = longPreferencesKey("app_launch_counter")
        /**
         * This entry is set by SetAdLastShowedBlock and removed by ResetAdCounterBlock, so
         * adStateFlow reports null after a reset.
         */
        internal val adLastShowedIndexKey = intPreferencesKey("ad_last_showed_index")
        internal val adLastCloseLaunchKey = longPreferencesKey("ad_last_close_launch")
        internal val adCloseCounterKey = intPreferencesKey("ad_close_counter")
        internal val adResetTimestampKey = longPreferencesKey("ad_reset_timestamp")
    }

    // Flow of the app review timestamp
    val reviewTimestampFlow: Flow<Long?> = dataStore.data
        .map { preferences -> preferences[appReviewTimestampKey] }

    // Flow of the number of acts signed
    val actsSignedFlow: Flow<Int> = dataStore.data
        .map { preferences -> preferences[actsSignedKey] ?: 0 }

    // Flow of the ad state
    val adStateFlow: Flow<AdCardStats> = dataStore.data
        .map { preferences ->
            AdCardStats(
                appLaunchCounter = preferences[appLaunchCounterKey] ?: 0,
                adLastShowedIndex = preferences[adLastShowedIndexKey],
                adLastCloseLaunch = preferences[adLastCloseLaunchKey],
                adCloseCounter = preferences[adCloseCounterKey] ?: 0,
                adResetTimestamp = preferences[adResetTimestampKey] ?: 0
            )
        }

    // Suspending function to increment the app review counter
    suspend fun incrementAppReviewCounter(): Int {
        // edit runs the block as one atomic read-modify-write and returns the committed
        // preferences, so indexing them yields the new count: a stored 2 returns 3, and an absent
        // key returns 1.
        return dataStore.edit { settings ->
            val currentCount = settings[appReviewCounterKey] ?: 0
            settings[appReviewCounterKey] = currentCount + 1
            // The timestamp is written in the same transaction as the counter, so no snapshot
            // shows one changed without the other.
            settings[appReviewTimestampKey] =
                Date().time // Update the timestamp to the current time
        }[appReviewCounterKey] ?: 0
    }

    // Suspending function to increment an integer preference
    suspend fun incrementIntPref(key: Preferences.Key<Int>): Int {
        // This works with any Int key, such as actsSignedKey; an absent key counts from 0.
        return dataStore.edit { settings ->
            val currentCount = settings[key] ?: 0
            // At Int.MAX_VALUE the addition wraps to Int.MIN_VALUE.
            settings[key] = currentCount + 1
        }[key] ?: 0
    }

    // Suspending function to increment a long preference
    suspend fun incrementLongPref(key: Preferences.Key<Long>): Long {
        return dataStore.edit { settings ->
            val currentCount = settings[key] ?: 0L
            // The 0L default keeps the arithmetic in Long, so a first call on an absent key
            // returns 1.
            settings[key] = currentCount + 1
        }[key] ?: 0
    }
}
