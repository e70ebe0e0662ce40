package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite

/**
 * Animated invite content; falls back to the last non-null invite kept in [inviteState].
 */
internal class AnimatedInviteContent(
    private val invite: RJobInvite?,
    private val inviteState: MutableState<RJobInvite?>,
    private val compact: Boolean,
    private val job: RJob,
    private val onAction: (InviteAction) -> Unit,
) {

    /**
     * Renders the current or last seen invite. The scope parameter is taken but not read here.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // A non-null invite wins and is shown as it is. When it turns null, the copy in
        // inviteState keeps the content on screen, so an exit animation still has something to
        // draw.
        val current = if (invite != null) invite else inviteState.value
        // Nothing is shown until an invite has been seen.
        if (current != null) {
            InviteContent(
                invite = current,
                compact = compact,
                job = job,
                onAction = onAction,
            )
        }
    }
}
