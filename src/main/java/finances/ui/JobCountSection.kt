/*
 * Shows the clickable job count card, animated in and out, only while jobCount is non-null.
 * Clicking the card calls onNavigate.
 */
package finances.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import ru.dravitia.mobile.feature_home.data.remote.response.RJobCount

@Composable
fun JobCountSection(
    jobCount: RJobCount?,
    onNavigate: () -> Unit,
) {
    AnimatedVisibility(visible = jobCount != null) {
        AnimatedJobCountContent(onNavigate, jobCount)
    }
}
