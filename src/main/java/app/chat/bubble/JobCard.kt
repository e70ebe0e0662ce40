/*
 * Draws one job as a full-width clickable card. The top row holds the title and service name, with
 * the budget in the accent color on the right. Below it are location and schedule lines, followed
 * by a trailing slot. That slot shows a switch, an offer-state view or an empty gap. The card
 * keeps no state of its own: clicks go to onClick, toggles go to onSwitchChanged, and the switch
 * only reflects whatever switchChecked the caller passes back in.
 */
package app.chat.bubble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contract.formatPrice
import app.format.scheduleText
import app.theme.colors.AppPalette
import app.chart.BodyText
import app.chart.OverlineText
import app.chart.TitleText
import ui.controls.switchColors
import androidx.compose.material.Icon
import ui.sheet.LocalColorScheme
import ui.sheet.accent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import ru.dravitia.mobile.core_data.data.remote.response.RJob

/**
 * The opt-in covers the Material Surface overload that takes onClick, which is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun JobCard(
    job: RJob,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showOfferState: Boolean = true,
    showSwitch: Boolean = false,
    switchChecked: Boolean = false,
    onSwitchChanged: (Boolean) -> Unit = {},
) {
    val ec = AppPalette.extendedColorsLocal.current
    val colorScheme = LocalColorScheme.current

    // Passing onClick to Surface makes the whole card one click target, and contentColor becomes
    // the LocalContentColor that children inherit when they get no explicit color.
    Surface(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        contentColor = ec.onSurfaceGray,
    ) {
        Column {
            // The bottom padding is 12dp rather than 20dp, so the header sits closer to the
            // details row below it.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp)
            ) {
                // Weight 1f lets the title column take all space left after the budget, so long
                // titles wrap instead of pushing the price off the card.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                ) {
                    TitleText(job.title, color = colorScheme.onSurface)
                    OverlineText(
                        text = job.service.name
                    )
                }
                // The budget has no weight, so it keeps its natural width at the right edge.
                BodyText(job.resolveBudget().formatPrice(), color = colorScheme.accent)
            }
            // This row has no horizontal padding: the left column supplies the 20dp start margin,
            // and each trailing branch supplies its own end spacing.
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 20.dp, bottom = 20.dp)
                ) {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The 1dp top padding inside the 16dp box shifts the glyph down slightly
                        // to line up with the text beside it.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_pin),
                            contentDescription = stringResource(R.string.location),
                            modifier = Modifier
                                .size(16.dp)
                                .padding(top = 1.dp),
                            tint = ec.onSurfaceGray
                        )
                        // When the job has no city, the any_where string is shown instead.
                        OverlineText(
                            text = job.city?.name ?: stringResource(R.string.any_where),
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_calendar),
                            contentDescription = stringResource(R.string.schedule),
                            modifier = Modifier
                                .size(16.dp)
                                .padding(top = 1.dp),
                            tint = ec.onSurfaceGray
                        )
                        OverlineText(
                            text = scheduleText(job.schedule),
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }

                // The switch takes precedence. With showSwitch and showOfferState both true, only
                // the switch appears.
                if (showSwitch) {
                    // The checked state is hoisted, so the switch changes visibly only after the
                    // caller feeds the new value back as switchChecked.
                    Switch(
                        checked = switchChecked,
                        onCheckedChange = onSwitchChanged,
                        modifier = Modifier.padding(8.dp),
                        colors = switchColors(colorScheme.accent)
                    )
                } else if (showOfferState) {
                    // The job's own offer state wins; the owner's offer state is the fallback.
                    val jobOfferState = job.jobOffer?.state ?: job.ownerJobOffer?.state
                    // The status is null when neither offer is present, and it is passed on as
                    // null.
                    renderJobOfferState(
                        state = jobOfferState?.status,
                        modifier = Modifier.padding(start = 16.dp, end = 20.dp, bottom = 20.dp),
                    )
                } else {
                    // Without a trailing element, this spacer keeps a 20dp right margin matching
                    // the left one.
                    Spacer(modifier = Modifier.width(20.dp))
                }
            }
        }
    }
}
