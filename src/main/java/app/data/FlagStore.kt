/*
 * Declares one suspending boolean setter and three separate suspending flag reads.
 */
package app.data

interface FlagStore {

    suspend fun setFlag(flag: Boolean)

    suspend fun isFlagOne(): Boolean

    suspend fun isFlagTwo(): Boolean

    suspend fun isFlagThree(): Boolean
}
