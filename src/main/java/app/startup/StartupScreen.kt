/*
 * Lays out the startup screen: a logo constrained against the parent, and a full-width box below
 * it that renders the current StartupState through StartupStateContent.
 */
package app.startup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout

internal object StartupScreen {

    /**
     * The logo in the middle of the screen and, 16 dp below it, what the state shows: the
     * starting text, or a message with its button (retry for a failure).
     */
    @Composable
    fun RetryScreen(uiState: StartupState, onRetry: () -> Unit) {
        // Remembered per onRetry, so the state renderer is rebuilt only when the retry callback
        // changes, not on every new state.
        val stateContent = remember(onRetry) { StartupStateContent(onRetry) }
        Surface(modifier = Modifier.fillMaxSize()) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // Both references come from the same createRefs call, so the content box can be
                // constrained against the logo rather than the parent.
                val (logo, content) = createRefs()
                Image(
                    painter = painterResource(R.drawable.img_sber_logo),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(logo, ConstrainAllEdges),
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(content, ConstrainEndWithLargeGap(logo)),
                ) {
                    stateContent(uiState)
                }
            }
        }
    }
}
