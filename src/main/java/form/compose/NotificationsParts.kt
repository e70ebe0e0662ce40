/*
 * Stateless pieces of the notification list: the top bar, a loading placeholder card, the empty
 * message, the read-all label and the unread dot. Each takes only a modifier or a flag, so the
 * list screen decides layout and when each one appears. The placeholder is 96 dp tall and spaced 4
 * dp above and below like a card. It is filled with the palette's placeholder colour in the small
 * shape.
 */
package form.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.TopAppBar
import app.theme.colors.AppPalette
import ru.dravitia.mobile.R

// The pieces of the notification list that its screen and item call.

/** The list's title bar; the list is a tab of the bottom bar, so it has no back button. */
@Composable
fun NotificationsTopBar() = TopAppBar(title = stringResource(R.string.notifications_title), showBackButton = false)

/** A grey card in place of a notification while the first page loads. */
@Composable
fun LoadingState(modifier: Modifier = Modifier) = Box(
    modifier.padding(vertical = 4.dp).fillMaxWidth().height(96.dp)
        .background(AppPalette.extendedColorsLocal.current.placeholder, MaterialTheme.shapes.small)
)

/** Shown when the user has no notifications. */
@Composable
fun EmptyState(modifier: Modifier = Modifier) = BodyText(
    text = stringResource(R.string.notifications_empty),
    modifier = modifier.padding(start = 32.dp, top = 56.dp, end = 32.dp).fillMaxWidth(),
    textAlign = TextAlign.Center,
)

/** The label of the "read all" button. */
@Composable
fun ReadAllLabel() = Text(stringResource(R.string.notifications_read_all))

/** The dot beside the date of an unread notification. */
@Composable
fun UnreadMarker(modifier: Modifier = Modifier, show: Boolean) {
    // With show false nothing is emitted, so no 8 dp slot is reserved for read items.
    if (show) Box(modifier.size(8.dp).background(MaterialTheme.colors.primary, CircleShape))
}
