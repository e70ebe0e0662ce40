package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.FilledIconButton as AppButton

/**
 * Send button shown inside an animated visibility block.
 */
class AnimatedMessageBarContent(
    private val canSend: Boolean,
    val transitionState: Boolean,
    val onSend: (Unit) -> Unit
) : (AnimatedVisibilityScope, Composer?, Int) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope, composer: Composer?, p3: Int) {
        AppButton(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            onClick = { onSend(Unit) },
            enabled = canSend && !transitionState,
            content = { SendButtonLabel() }
        )
    }
}
