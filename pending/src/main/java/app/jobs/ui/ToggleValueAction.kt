/*
 * Wraps onValueChange so that each x_2 it receives forwards it.b().
 */
package app.jobs.ui

import b0.x_2

object ToggleValueAction {
    operator fun invoke(onValueChange: (Boolean) -> Unit): (x_2) -> Unit = { it: x_2 ->
        onValueChange(it.b())
    }
}
