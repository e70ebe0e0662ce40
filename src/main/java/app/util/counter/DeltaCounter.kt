/*
 * A mutable integer counter that starts at zero, held in a data class.
 */
package app.util.counter

data class DeltaCounter(var count: Int = 0)
