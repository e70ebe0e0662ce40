/*
 * Renders the startup screen's body for each StartupState. Loading shows a centered message. The
 * resource error shows a button that opens the app's store listing, and a failure shows its
 * message with a button that calls the retry callback passed to the constructor. Both error
 * layouts use the same column with 16 dp side padding and a button at least 224 dp wide, placed 16
 * dp below the text. Any other state draws nothing.
 */
package app.startup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.sheet.LocalColorScheme
import ui.sheet.textPrimary
import ui.sheet.textSecondary
import app.chart.SmallBodyText
import app.ui.actions.FilledIconButton as PositiveButton
import app.workman.details.openUrl

internal class StartupStateContent(private val onRetry: () -> Unit) {

    @Composable
    operator fun invoke(state: StartupState) {
        // Branches on the state's type, and any state not matched below falls to the empty else
        // branch.
        when (state) {
            is StartupState.Loading -> {
                SmallBodyText(
                    text = stringResource(R.string.starting_application),
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalColorScheme.current.textSecondary(),
                    textAlign = TextAlign.Center,
                )
            }

            is StartupState.ResourceNotFound -> {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The context is captured here because the click handler is not composable and
                    // cannot read LocalContext itself.
                    val appContext = LocalContext.current
                    SmallBodyText(
                        text = stringResource(R.string.reference_books_unavailable),
                        color = LocalColorScheme.current.textPrimary(),
                        textAlign = TextAlign.Center,
                    )
                    // The click sends the user to the app's store page by passing a market URI to
                    // openUrl.
                    PositiveButton(
                        onClick = {
                            appContext.openUrl("market://details?id=ru.dravitia.mobile")
                        },
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .widthIn(min = 224.dp),
                        content = StartupButtons.negativeButton,
                    )
                }
            }

            is StartupState.Failed -> {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The text comes from the resource id carried by the Failed state, so each
                    // failure can show its own message.
                    SmallBodyText(
                        text = stringResource(id = state.messageId),
                        color = LocalColorScheme.current.textSecondary(),
                        textAlign = TextAlign.Center,
                    )
                    // The click goes straight to the constructor's onRetry with no extra work.
                    PositiveButton(
                        onClick = onRetry,
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .widthIn(min = 224.dp),
                        content = StartupButtons.positiveButton,
                    )
                }
            }

            else -> { }
        }
    }
}
