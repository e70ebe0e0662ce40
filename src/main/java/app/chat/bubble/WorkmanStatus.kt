/*
 * Maps three kinds of server status to badges: a job offer status, an RWorkmanSmzState and an
 * RWorkmanState. Each mapper uses a when over the status to pick a StateUiData, reading colors
 * from the composition-local state card palette and text from string resources. It then passes
 * that StateUiData to renderStateData, which draws a pill-shaped Surface with centered overline
 * text. All lookups happen during composition, so these functions must be called from composable
 * code, and they recompose when the provided palette changes. Only the job offer mapper can draw
 * nothing; the other two always draw a badge, using their else branches for null or unlisted
 * values.
 */
package app.chat.bubble

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chart.OverlineText
import app.theme.colors.AppPalette
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.ACCEPTANCE
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.ACCEPTED
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.ACT_REQUIRED
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.ACT_SIGNED
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.ARBITRATION
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.CANCELED
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.COMPLETED
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.DECLINED
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.FINISHED
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.INPROGRESS
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.PAYMENT_WAITING
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.PUBLISHED
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState.Status.REJECTED
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanSmzState
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanSmzState.SmzStatus
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState.Id.ACTIVE
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState.Id.ARCHIVED
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState.Id.DRAFT
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState.Id.INACTIVE
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState.Id.WEB

/**
 * Picks the badge for a job offer status. A null status and any status not listed below reach else
 * and give null.
 */
@Composable
fun renderJobOfferState(state: RJobOfferState.Status?, modifier: Modifier = Modifier) {
    // Several statuses share one badge, so each branch maps a group of statuses to a single color
    // pair and label.
    val data = when (state) {
        PUBLISHED -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightBlueBackground,
                AppPalette.stateCardColorsLocal.current.lightBlueContent,
                stringResource(R.string.state_job_offer_published)
            )
        }
        // DECLINED uses light gray, which keeps it apart from the deep red used for canceled or
        // rejected offers.
        DECLINED -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightGrayBackground,
                AppPalette.stateCardColorsLocal.current.lightGrayContent,
                stringResource(R.string.state_job_offer_declined)
            )
        }
        // CANCELED and REJECTED are not told apart: both show the deep red badge with the rejected
        // string.
        CANCELED, REJECTED -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.deepRedBackground,
                AppPalette.stateCardColorsLocal.current.deepRedContent,
                stringResource(R.string.state_job_offer_rejected)
            )
        }
        // ACCEPTED shows the state_job_offer_proposed string in light orange, not a string named
        // after its own status.
        ACCEPTED -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightOrangeBackground,
                AppPalette.stateCardColorsLocal.current.lightOrangeContent,
                stringResource(R.string.state_job_offer_proposed)
            )
        }
        INPROGRESS -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightGreenBackground,
                AppPalette.stateCardColorsLocal.current.lightGreenContent,
                stringResource(R.string.state_job_offer_inprogress)
            )
        }
        ACCEPTANCE -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.deepOrangeBackground,
                AppPalette.stateCardColorsLocal.current.deepOrangeContent,
                stringResource(R.string.state_job_offer_acceptance)
            )
        }
        ARBITRATION -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightRedBackground,
                AppPalette.stateCardColorsLocal.current.lightRedContent,
                stringResource(R.string.state_job_offer_arbitration)
            )
        }
        ACT_REQUIRED -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.deepGrayBackground,
                AppPalette.stateCardColorsLocal.current.deepGrayContent,
                stringResource(R.string.state_job_offer_act_required)
            )
        }
        // FINISHED, COMPLETED, ACT_SIGNED and PAYMENT_WAITING all get the same deep green finished
        // badge, so these four cannot be told apart by the badge alone.
        FINISHED, COMPLETED, ACT_SIGNED, PAYMENT_WAITING -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.deepGreenBackground,
                AppPalette.stateCardColorsLocal.current.deepGreenContent,
                stringResource(R.string.state_job_offer_finished)
            )
        }
        else -> null
    }
    // Other states show no badge
    data?.let { renderStateData(it, modifier) }
}

/**
 * Picks the badge for a workman Smz state. The when reads state?.status, so a null state and a
 * null status both reach else.
 */
@Composable
fun renderWorkmanSmzState(state: RWorkmanSmzState?, modifier: Modifier = Modifier) {
    val data = when (state?.status) {
        // NOTSE, VALIDATION_ERROR and NOACCESS share the light red colors, but each keeps its own
        // label.
        SmzStatus.NOTSE -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightRedBackground,
                AppPalette.stateCardColorsLocal.current.lightRedContent,
                stringResource(R.string.workman_tab_status_smz_not_se)
            )
        }
        SmzStatus.VALIDATION_ERROR -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightRedBackground,
                AppPalette.stateCardColorsLocal.current.lightRedContent,
                stringResource(R.string.workman_tab_status_smz_validation_error)
            )
        }
        SmzStatus.NOACCESS -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightRedBackground,
                AppPalette.stateCardColorsLocal.current.lightRedContent,
                stringResource(R.string.workman_tab_status_smz_noaccess)
            )
        }
        // CHECKING and UNKNOWN both show the light orange unknown label.
        SmzStatus.CHECKING, SmzStatus.UNKNOWN -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightOrangeBackground,
                AppPalette.stateCardColorsLocal.current.lightOrangeContent,
                stringResource(R.string.workman_tab_status_smz_unknown)
            )
        }
        else -> {
            // Every other status and null land here. For example, renderWorkmanSmzState(null)
            // computes null?.status, falls into this branch and draws the green active badge.
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightGreenBackground,
                AppPalette.stateCardColorsLocal.current.lightGreenContent,
                stringResource(R.string.workman_tab_status_smz_active)
            )
        }
    }
    // Unlike the job offer mapper, data is never null here, so a badge is always drawn.
    renderStateData(data, modifier)
}

/**
 * Picks the badge for a workman state by its id. A null state gives a null id and reaches else.
 */
@Composable
fun renderWorkmanState(state: RWorkmanState?, modifier: Modifier = Modifier) {
    val data = when (state?.id) {
        // ACTIVE is the only green badge. INACTIVE and ARCHIVED share light red, WEB uses deep
        // orange and DRAFT uses light gray.
        ACTIVE -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightGreenBackground,
                AppPalette.stateCardColorsLocal.current.lightGreenContent,
                stringResource(R.string.workman_status_active)
            )
        }
        INACTIVE -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightRedBackground,
                AppPalette.stateCardColorsLocal.current.lightRedContent,
                stringResource(R.string.workman_status_inactive)
            )
        }
        ARCHIVED -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightRedBackground,
                AppPalette.stateCardColorsLocal.current.lightRedContent,
                stringResource(R.string.workman_status_archived)
            )
        }
        WEB -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.deepOrangeBackground,
                AppPalette.stateCardColorsLocal.current.deepOrangeContent,
                stringResource(R.string.workman_status_web)
            )
        }
        DRAFT -> {
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightGrayBackground,
                AppPalette.stateCardColorsLocal.current.lightGrayContent,
                stringResource(R.string.workman_status_draft)
            )
        }
        else -> {
            // Unknown or missing status falls back to the server-provided title
            StateUiData(
                AppPalette.stateCardColorsLocal.current.lightGrayBackground,
                AppPalette.stateCardColorsLocal.current.lightGrayContent,
                state?.title ?: ""
            )
        }
    }
    // A badge is always drawn. With a null state it uses the light gray colors and the fallback
    // text from the elvis expression.
    renderStateData(data, modifier)
}

/**
 * Draws one badge from a StateUiData. Callers pass their modifier through, so size and placement
 * are set by the caller.
 */
@Composable
fun renderStateData(
    data: StateUiData,
    modifier: Modifier
) {
    // A 50.dp corner radius is more than half the height of a one-line label with 2.dp vertical
    // padding, so the ends render as full semicircles. The contentColor is provided to the content
    // as its local content color.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(50.dp),
        color = data.color,
        contentColor = data.content,
    ) {
        // The 8.dp horizontal and 2.dp vertical padding sits inside the pill, while the caller's
        // modifier applies to the Surface outside it.
        OverlineText(
            text = data.text,
            modifier = Modifier.padding(8.dp, 2.dp),
            textAlign = TextAlign.Center
        )
    }
}
