/*
 * Provides one shared no-op callback for clicks that need no action.
 */
package form.compose

val EmptyAction: () -> Unit = {}
