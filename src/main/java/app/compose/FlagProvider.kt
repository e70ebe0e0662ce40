/*
 * Yields a new MutableState set to true on each call, serving as the rememberSaveable initializer.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FlagProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(true)
}
