/*
 * Adapts a suspend lambda into a FlowCollector, passing each emitted value to it.
 */
package app.compose

import kotlinx.coroutines.flow.FlowCollector

class ActionCollector<T>(private val action: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) =
        action(value)
}
