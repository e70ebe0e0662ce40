/*
 * Lazy list item that stacks an optional gap, a dismiss button with a warning text, a secondary
 * button and a primary button. All three buttons fill the width with 8 dp top padding and report
 * clicks through the constructor's lambdas, while the item's own arguments are not read. Labels
 * come from shared composable lambdas, except the primary one, whose text is chosen by isSelected.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.AppPalette
import app.ui.actions.FilledIconButton
import app.ui.actions.OutlinedIconButton
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

/**
 * Lazy list item: a dismiss button with a hint text below it,
 * followed by the secondary button and the primary button,
 * which is disabled while busy.
 */
internal class MediaUploadItemContent(
    private val mediaFiles: List<RMediaFile>,
    private val onSecondaryClick: () -> Unit,
    private val isBusy: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val isSelected: Boolean,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // The 16 dp gap appears only when at least one media file exists, so with an empty list
        // the dismiss button starts the item.
        if (mediaFiles.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
        }
        Box {
            Column {
                OutlinedIconButton(
                    onClick = onDismiss,
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    content = ComposableSingletons.neutralButtonLambda
                )
                // The colour is read from the extended palette provided through composition, so it
                // follows whatever palette an ancestor supplies.
                val text = stringResource(id = R.string.terminal_delete_after_use_warning)
                val extendedColors = AppPalette.extendedColorsLocal.current
                // The 16 dp bottom padding plus the secondary button's 8 dp top padding leaves a
                // 24 dp gap below the warning.
                val h = 16.dp
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodySmall,
                    color = extendedColors.onSurfaceGray,
                    modifier = Modifier.Companion.padding(top = 8.dp, bottom = h)
                )
            }
        }
        OutlinedIconButton(
            onClick = onSecondaryClick,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            content = ComposableSingletons.neutralButtonLambda2
        )
        // Only this button is disabled by isBusy, so dismiss and secondary stay clickable while
        // busy.
        FilledIconButton(
            onClick = onPrimaryClick,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            enabled = !isBusy,
            content = { PrimaryButtonText(isPrimary = isSelected) }
        )
    }
}
