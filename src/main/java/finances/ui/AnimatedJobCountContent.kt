/*
 * Shows the job count row inside a clickable Material card with 16 dp top spacing. It is an
 * AnimatedVisibilityScope extension, so JobCountSection calls it from AnimatedVisibility.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.dravitia.mobile.feature_home.data.remote.response.RJobCount

/**
 * The clickable Card overload is marked experimental in Material, so it needs this opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AnimatedVisibilityScope.AnimatedJobCountContent(
    onClick: () -> Unit,
    jobCount: RJobCount?
) {
    Card(
        onClick = onClick,
        modifier = Modifier.padding(top = 16.dp),
    ) {
        JobCountRowContent(jobCount)
    }
}
