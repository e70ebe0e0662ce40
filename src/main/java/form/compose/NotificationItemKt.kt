package form.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chart.OverlineText
import format.formatDate
import app.theme.colors.AppPalette
import app.theme.colors.getTitleStyle as titleStyle
import ru.dravitia.mobile.feature_notification.data.remote.response.item.RNotification

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun NotificationItem(
    notification: RNotification,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val colors = AppPalette.extendedColorsLocal.current
    val context = LocalContext.current

    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OverlineText(
                    text = formatDate(notification.createDate),
                    modifier = Modifier.padding(vertical = 2.dp).weight(1f),
                    color = colors.onSurfaceGray
                )
                AnimatedVisibility(
                    visible = !notification.isRead,
                    enter = fadeIn(tween(300)),
                    exit = fadeOut(tween(300)),
                    label = "AnimatedVisibilityFade"
                ) { UnreadMarker(modifier = modifier, show = !notification.isRead) }
            }
            Text(
                text = notification.buildMessage(context).orEmpty(),
                modifier = Modifier.padding(top = 12.dp),
                style = if (notification.isRead) MaterialTheme.typography.body1 else MaterialTheme.typography.titleStyle
            )
        }
    }
}
