/*
 * Shows the service groups list under a top bar with a back action. A tapped group goes unchanged
 * to onGroupClick.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chart.TopAppBar
import androidx.compose.ui.res.stringResource
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface

@Composable
fun showServiceGroups(
    onBackPressed: () -> Unit,
    groups: List<RServiceGroupFull>,
    onGroupClick: (group: RServiceGroupFull) -> Unit
) {
    // The Scaffold's inner padding is applied to the Surface so the list starts below the top bar
    // instead of under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.jobfinder_service_groups_title),
                onBackPressed = onBackPressed
            )
        },
        content = { paddingValues ->
            Surface(
                modifier = Modifier.padding(paddingValues)
            ) {
                // The list receives the groups exactly as given, with no filtering or sorting
                // here.
                ServiceGroupListSection(
                    services = groups,
                    onServiceClick = onGroupClick
                )
            }
        }
    )
}
