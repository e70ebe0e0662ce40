package finances.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.paging.lazy.IconTextRow
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId
import ru.dravitia.mobile.feature_home.data.remote.response.RJobCategorizedCountForWorkman
import app.theme.colors.AppPalette.extendedColorsLocal

/**
 * Shows the inWork count of the workman; a null workman or null inWork leaves the subtitle null.
 * The click passes its JobOfferCategoryId as the category key.
 */
@Composable
internal fun AnimatedVisibilityScope.JobCountBadgeC(
    workman: RJobCategorizedCountForWorkman?,
    onCategoryClick: (JobOfferCategoryId) -> Unit,
) {
    val categoryColor = extendedColorsLocal.current.itemLightGreen
    val titleRes = stringResource(R.string.category_job_title_c)
    IconTextRow(
        color = categoryColor,
        title = titleRes,
        subtitle = workman?.inWork?.count,
        onClick = { onCategoryClick(JobOfferCategoryId.IN_PROGRESS) },
    )
}
