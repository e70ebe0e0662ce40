/*
 * Exposes the shared Consumed singleton through a holder object's property.
 */
package app.state

object ConsumedHolder {

    val consumed = Consumed
}
