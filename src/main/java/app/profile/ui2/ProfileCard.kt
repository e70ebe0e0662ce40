/*
 * Renders the profile header card inside a toolbar that switches between a compact row and a full
 * centered layout, driven by scrollBehavior. Both layouts show the same avatar, name and formatted
 * phone number taken from user. Both edit controls call onEditClick. A null user is the loading
 * state: the avatars get isLoading and each text draws a placeholder over an empty string.
 * CollapsingToolbar receives both layouts together with the fixed alpha, offset and crossfade
 * values.
 */
package app.profile.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.chart.BodyText
import app.chart.CollapsingToolbar
import app.chart.GradientButtonWithContent as GradientCard
import app.chart.HeadlineText
import app.chart.LargeAvatar
import app.chart.SmallAvatar
import app.chart.collapsedToolbarHeight
import app.ui.placeholder.loadingPlaceholder as placeholder
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProfileCard(
    user: RCurrentUser?,
    onEditClick: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    GradientCard(
        shape = RectangleShape
    ) {
        CollapsingToolbar(
            collapsedContent = {
                Row(
                    modifier = Modifier
                        .height(collapsedToolbarHeight())
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar title uses workman.displayName, while the text beside it uses
                    // user.name; these are separate fields. Both avatars load the same w200
                    // picture url, which may be null.
                    SmallAvatar(
                        modifier = Modifier.padding(start = 16.dp),
                        title = user?.workman?.displayName.orEmpty(),
                        imageUrl = user?.workman?.user?.picture?.w200,
                        isLoading = user == null,
                    )
                    // weight(1f) gives this column the width left over after the avatar and the
                    // edit button. A long name then ellipsizes on one line instead of pushing the
                    // button out.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .weight(1f)
                    ) {
                        Text(
                            text = user?.name.orEmpty(),
                            modifier = Modifier.placeholder(visible = user == null),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        // Needs at least ten consecutive digits, and the last group takes every
                        // remaining digit. For example, 79991234567 splits into 7, 999, 123, 45
                        // and 67, giving +7 999 123-45-67. If nothing matches, including a null
                        // phone that becomes an empty string, the text is shown unchanged.
                        Text(
                            // digits formatted as +X XXX XXX-XX-XX
                            text = Regex("(\\d)(\\d{3})(\\d{3})(\\d{2})(\\d+)")
                                .replaceFirst(user?.phoneNumber.orEmpty(), "+\$1 \$2 \$3-\$4-\$5"),
                            modifier = Modifier.placeholder(visible = user == null),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                    // Same callback as the OutlinedButton in the expanded layout, so editing can
                    // be started from either state.
                    IconButton(
                        onClick = onEditClick,
                        modifier = Modifier.padding(end = 8.dp)
                    ) {
                        Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                    }
                }
            },
            expandedContent = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The top padding of 44 dp sets the gap between the card's top edge and the
                    // large avatar in the expanded layout.
                    LargeAvatar(
                        modifier = Modifier.padding(top = 44.dp),
                        title = user?.workman?.displayName.orEmpty(),
                        imageUrl = user?.workman?.user?.picture?.w200,
                        isLoading = user == null,
                    )

                    // While loading, the text is empty and would have no width. The minimum of 256
                    // dp keeps the placeholder box visible.
                    HeadlineText(
                        text = user?.name.orEmpty(),
                        modifier = Modifier
                            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                            .widthIn(min = 256.dp)
                            .placeholder(visible = user == null),
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center,
                    )

                    // Uses the same pattern and replacement as the collapsed row, so a change to
                    // one should be made in both. The 192 dp minimum width keeps the placeholder
                    // visible while the text is empty.
                    BodyText(
                        // digits formatted as +X XXX XXX-XX-XX
                        text = Regex("(\\d)(\\d{3})(\\d{3})(\\d{2})(\\d+)")
                            .replaceFirst(user?.phoneNumber.orEmpty(), "+\$1 \$2 \$3-\$4-\$5"),
                        modifier = Modifier
                            .padding(start = 20.dp, top = 5.dp, end = 20.dp)
                            .widthIn(min = 192.dp)
                            .placeholder(visible = user == null),
                        textAlign = TextAlign.Center,
                    )
                    // border = null removes the outline, so only the button's text shows against
                    // the gradient card.
                    OutlinedButton(
                        onClick = onEditClick,
                        modifier = Modifier.padding(top = 20.dp, bottom = 30.dp),
                        border = null
                    ) {
                        Text(text = stringResource(R.string.profile_edit))
                    }
                }
            },
            scrollBehavior = scrollBehavior,
            collapsedAlphaStart = 0f,
            expandedAlphaStart = 1f,
            offsetStart = 0f,
            crossfadeThreshold = 0.5f,
        )
    }
}
