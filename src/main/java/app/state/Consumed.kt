/*
 * Singleton marker value whose string form is the lowercase word consumed.
 */
package app.state

data object Consumed {
    override fun toString(): String = "consumed"
}
