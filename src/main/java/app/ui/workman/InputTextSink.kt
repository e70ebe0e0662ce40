/*
 * A (String) -> Unit callback that ignores every string passed to it.
 */
package app.ui.workman

val inputTextSink: (String) -> Unit = { _ -> }
