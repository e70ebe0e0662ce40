/*
 * A stateless singleton function that returns true whenever invoked.
 */
package ui.animation

object AlwaysTrue : () -> Boolean {
    override fun invoke() = true
}
