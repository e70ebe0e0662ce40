/*
 * Shows one job invite as a job card with 4 dp vertical padding, and passes the whole invite, not
 * only its job, to onInviteClick when tapped.
 */
package finances.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import app.chat.bubble.JobCard

@Composable
fun JobInviteItemContent(invite: RJobInvite, modifier: Modifier, onInviteClick: (RJobInvite) -> Unit) {
    JobCard(job = invite.job, onClick = {
            onInviteClick(invite)
    }, modifier = modifier.padding(vertical = 4.dp), false)
}
