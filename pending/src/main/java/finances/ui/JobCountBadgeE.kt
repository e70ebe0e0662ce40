package finances.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.paging.lazy.IconTextRow
import ru.dravitia.mobile.feature_home.data.remote.response.RJobCategorizedCountForWorkman
import app.theme.colors.AppPalette.extendedColorsLocal

/**
 * Shows the deepGrayCategory count; a null workman or category gives a null subtitle. The click
 * reports the title string resource id as the category key.
 */
@Composable
internal fun AnimatedVisibilityScope.JobCountBadgeE(
    workman: RJobCategorizedCountForWorkman?,
    onCategoryClick: (Int) -> Unit,
) {
    val categoryColor = extendedColorsLocal.current.itemDeepGray
    val titleRes = stringResource(R.string.category_job_title_e)
    IconTextRow(
        color = categoryColor,
        title = titleRes,
        subtitle = workman?.deepGrayCategory?.count,
        onClick = { onCategoryClick(R.string.category_job_title_e) },
    )
}
