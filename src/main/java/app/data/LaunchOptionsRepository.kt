/*
 * Declares a suspending save and read of one nullable launch option.
 */
package app.data

interface LaunchOptionsRepository {
    suspend fun saveLaunchOption(option: String?)
    suspend fun getLaunchOption(): String?
}
