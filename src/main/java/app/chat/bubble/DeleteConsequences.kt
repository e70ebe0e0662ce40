/*
 * Renders the fixed list of profile-deletion consequences from string resources. Each one is a
 * bulleted body line with 12 dp above it.
 */
package app.chat.bubble

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import ru.dravitia.mobile.R

/** What deleting the profile does, one line each, under the consequences title. */
@Composable
fun Content() = Column(Modifier.padding(horizontal = 16.dp)) {
    // Adding a consequence means adding its string resource here; the list order is the display
    // order.
    listOf(
        R.string.profile_delete_consequence_data,
        R.string.profile_delete_consequence_jobs,
        R.string.profile_delete_consequence_documents,
    ).forEach { BodyText(text = "• " + stringResource(it), modifier = Modifier.padding(top = 12.dp)) }
}
