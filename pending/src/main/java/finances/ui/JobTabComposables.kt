/*
 * Supplies three ready-made composable slots: a loading placeholder that forwards its modifier, a
 * sample job card padded 4 dp vertically, and an error view.
 */
package finances.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val placeholderContent: @Composable (Modifier) -> Unit = { modifier ->
    JobListPlaceholder(modifier)
}

val cardContent: @Composable (Modifier) -> Unit = { modifier ->
    Box(modifier = Modifier.padding(vertical = 4.dp)) {
        JobCard(SampleData.sampleJob, {}, modifier)
    }
}

val errorContent: @Composable () -> Unit = {
    ErrorView()
}
