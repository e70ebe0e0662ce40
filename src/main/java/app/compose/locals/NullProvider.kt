/*
 * Supplies null as a reusable default factory for composition locals.
 */
package app.compose.locals

object NullProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
