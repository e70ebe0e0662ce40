/*
 * Full-screen service picker: a Scaffold whose top bar shows the group's name with a back action,
 * and whose body is ServiceFilterBody padded by the scaffold's content insets. A null group gives
 * a null title. Check toggles and the apply click go straight through to the body.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.dravitia.mobile.core_data.data.remote.response.RService
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroupFull

@Composable
fun showServiceFilter(
    onBackPressed: () -> Unit,
    group: RServiceGroupFull?,
    checkedServices: List<RService>,
    onCheckChanged: (RService, Boolean) -> Unit,
    onApplyClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            BackTopBar(
                title = group?.name,
                onBackPressed = onBackPressed,
                variant = 0,
            )
        },
    ) { paddingValues ->
        Surface(modifier = Modifier.padding(paddingValues)) {
            ServiceFilterBody(onApplyClick, group, checkedServices, onCheckChanged)()
        }
    }
}
