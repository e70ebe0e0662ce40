package app.chart

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.placeholder.loadingPlaceholder

/**
 * The user's name at the end of the home top bar, masked while the user is loading. The build has
 * no image loader, so avatarUrl is not drawn.
 */
@Composable
fun UserHeader(
    modifier: Modifier = Modifier,
    name: String,
    avatarUrl: String?,
    isLoading: Boolean,
) {
    SmallBodyText(text = name, modifier = modifier.loadingPlaceholder(isLoading))
}
