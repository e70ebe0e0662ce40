/*
 * Puts the name text and a small avatar in one vertically centred row, 8 dp apart. The same
 * loading flag masks both.
 */
package app.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.placeholder.loadingPlaceholder

/**
 * The user's name and avatar (the picture at avatarUrl, else the initials) at the end of the home
 * top bar, masked while the user is loading.
 */
@Composable
fun UserHeader(
    modifier: Modifier = Modifier,
    name: String,
    avatarUrl: String?,
    isLoading: Boolean,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        SmallBodyText(text = name, modifier = Modifier.loadingPlaceholder(isLoading))
        // The name is both the source of the avatar's initials and the description of the loaded
        // picture.
        SmallAvatar(title = name, imageUrl = avatarUrl, isLoading = isLoading)
    }
}
