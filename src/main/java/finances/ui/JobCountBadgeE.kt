package finances.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.paging.lazy.IconTextRow
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId
import ru.dravitia.mobile.feature_home.data.remote.response.RJobCategorizedCountForWorkman
import app.theme.colors.AppPalette.extendedColorsLocal

/**
 * Shows the awaitingResultAccept count; a null workman or category gives a null subtitle. The click
 * reports its JobOfferCategoryId as the category key.
 */
@Composable
internal fun AnimatedVisibilityScope.JobCountBadgeE(
    workman: RJobCategorizedCountForWorkman?,
    onCategoryClick: (JobOfferCategoryId) -> Unit,
) {
    val categoryColor = extendedColorsLocal.current.itemDeepGray
    val titleRes = stringResource(R.string.category_job_title_e)
    IconTextRow(
        color = categoryColor,
        title = titleRes,
        subtitle = workman?.awaitingResultAccept?.count,
        onClick = { onCategoryClick(JobOfferCategoryId.TO_ACCEPT) },
    )
}
