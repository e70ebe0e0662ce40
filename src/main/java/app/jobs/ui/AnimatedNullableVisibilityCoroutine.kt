package app.jobs.ui

import androidx.compose.runtime.MutableState
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite

/**
 * Effect body that stores [value] in [state] when it is not null.
 */
internal fun AnimatedNullableVisibilityCoroutine(
    value: RJobInvite?,
    state: MutableState<RJobInvite?>,
) {
    // A null is skipped, so the state keeps the last invite and is never cleared from here.
    if (value != null) {
        state.value = value
    }
}
