/*
 * Stacks a scrolling list above a full-width accept button that stays at the bottom. The list's
 * only content comes from ServiceGroupCard, which receives the group, its services and
 * onServiceToggle unchanged, so toggles go straight to the caller. onAcceptClick is wired only to
 * the button.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.FilledIconButton
import ru.dravitia.mobile.core_data.data.remote.response.RService
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull

@Composable
fun ServiceGroupContent(
    onAcceptClick: () -> Unit,
    group: RServiceGroupFull,
    services: List<RService>,
    onServiceToggle: (RService, Boolean) -> Unit
) {
    Column(modifier = Modifier) {
        // Weight 1f gives the list all the height the button leaves, so a long list scrolls
        // instead of pushing the button off screen.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(top = 12.dp, bottom = 8.dp)
        ) {
            ServiceGroupCard(
                group = group,
                services = services,
                onServiceToggle = onServiceToggle
            )
        }
        FilledIconButton(
            onClick = onAcceptClick,
            content = ButtonSingletons.positiveButtonLabel,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 28.dp
                )
                .fillMaxWidth()
        )
    }
}
