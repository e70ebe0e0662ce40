/*
 * Renders document-style rows for a chat view: a file card that shows a name, a human-readable
 * size and an extension, and a simpler title/subtitle card. FileItem decides whether the card is
 * clickable from whether onClick is given, swaps the file icon for a spinner while loading, and
 * adds a trailing close button only when onActionClick is given. MediaFileItem only copies fields
 * of an RMediaFile into FileItem. Colors come from the extended palette's composition local, so
 * these rows must be composed under the app theme that provides it.
 */
package app.chat.bubble

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.SmallBodyText
import app.theme.colors.AppPalette
import app.workman.details.formattedStringResource
import androidx.compose.ui.res.stringResource
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import androidx.compose.material3.Surface

@Composable
fun FileItem(
    name: String,
    size: Long,
    extension: String,
    modifier: Modifier = Modifier,
    loading: Boolean,
    onClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
) {
    val colors = AppPalette.extendedColorsLocal.current

    // The Surface is enabled only when onClick is non-null, so a row without a handler cannot be
    // clicked, and the safe call guards the lambda it still receives.
    Surface(
        onClick = { onClick?.invoke() },
        modifier = modifier.fillMaxWidth(),
        enabled = onClick != null,
        color = colors.docCard,
        contentColor = colors.onDocCard,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The spinner and the icon share the same 12dp padding and 40dp size, so switching
            // loading on or off does not shift the text.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(12.dp)
                        .size(40.dp),
                    color = colors.onDocCard
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.ic_rounded_file_24),
                    contentDescription = stringResource(id = R.string.document),
                    modifier = Modifier
                        .padding(12.dp)
                        .size(40.dp),
                    tint = colors.onDocCard
                )
            }
            // weight(1f) gives the text column all width left between the leading icon and the
            // trailing button or spacer.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 12.dp),
            ) {
                BodyText(text = name, color = colors.onDocCard)
                // Ranges are tested in order and the first match wins: 2097152 bytes gives
                // 2097152/1048576 = 2.0 megabytes, 1500 gives 1500/1024 ≈ 1.46 kilobytes, and 512
                // is shown as 512 bytes.
                val sizeString = when (size) {
                    in 1024000L..Int.MAX_VALUE -> {
                        // MegaByte
                        formattedStringResource(id = R.string.megabyte, size / 1048576F)
                    }

                    in 1000L..Int.MAX_VALUE -> {
                        // KiloByte
                        formattedStringResource(id = R.string.kilobyte, size / 1024F)
                    }

                    else -> {
                        // Byte
                        formattedStringResource(id = R.string.bytes, size)
                    }
                }
                SmallBodyText(
                    text = "$sizeString, $extension",
                    color = colors.onDocCardLight
                )
            }
            // Without an action, a 12dp spacer keeps the text off the card's end edge.
            if (onActionClick != null) {
                IconButton(
                    onClick = onActionClick,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(8.dp),
                    content = FileRowCache.closeIconLambda
                )
            } else {
                Spacer(modifier = Modifier.width(12.dp))
            }
        }

    }
}

/**
 * Passes the file's loading flag straight through, so the spinner follows that field.
 */
@Composable
fun MediaFileItem(
    file: RMediaFile,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onActionClick: (() -> Unit)? = null,
) {
    FileItem(
        name = file.name,
        size = file.size,
        extension = file.extension,
        loading = file.loading,
        modifier = modifier,
        onClick = onClick,
        onActionClick = onActionClick
    )
}

/**
 * Always clickable, with no loading state or action button; the icon has only horizontal padding
 * and the text only 4dp vertical padding, making it shorter than FileItem.
 */
@Composable
fun TitleSubtitleRow(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val colors = AppPalette.extendedColorsLocal.current

    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        color = colors.docCard,
        contentColor = colors.onDocCard,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_rounded_file_24),
                contentDescription = stringResource(id = R.string.document),
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(40.dp),
                tint = colors.onDocCard
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 0.dp, end = 12.dp, top = 4.dp, bottom = 4.dp),
            ) {
                BodyText(text = title, color = colors.onDocCard)
                SmallBodyText(text = subtitle, color = colors.onDocCardLight)
            }
        }

    }
}
