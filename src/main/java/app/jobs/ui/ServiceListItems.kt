package app.jobs.ui

import app.paging.lazy.CheckRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.dravitia.mobile.core_data.data.remote.response.RService

@Composable
fun ServiceListItem(
    index: Int,
    service: RService,
    selectedServices: List<RService>,
    onValueChange: (RService, Boolean) -> Unit,
) {
    // Every row can be tapped; its checked state reflects whether the service is
    // in the selection.
    CheckRow(
        modifier = Modifier.padding(horizontal = 12.dp),
        text = service.name,
        checked = selectedServices.contains(service),
        onCheckChange = ServiceCheckedChange(onValueChange, service),
    )
}
