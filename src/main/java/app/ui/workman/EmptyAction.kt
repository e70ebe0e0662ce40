/*
 * Shared do-nothing callback, used as a card click handler in the samples.
 */
package app.ui.workman

object EmptyAction { val instance: () -> Unit = { } }
