/*
 * Suspend effect that copies value into the state only when non-null; a null value leaves the
 * previous state unchanged.
 */
package app.jobs.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SetNullableValueEffect(
  val value: Any?, val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (value != null) state.value = value
  }
}
