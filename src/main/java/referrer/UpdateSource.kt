/*
 * Exposes one suspending call that fetches update info and returns nothing.
 */
package referrer

interface UpdateSource {
    suspend fun fetchUpdateInfo()
}
