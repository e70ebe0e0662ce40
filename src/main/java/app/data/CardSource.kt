/*
 * A single suspending operation that yields a String or null.
 */
package app.data

interface CardSource {

    suspend fun process(): String?
}
