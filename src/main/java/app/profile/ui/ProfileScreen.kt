/*
 * Draws the profile screen from plain values and callbacks, and keeps only scroll and pull-refresh
 * state of its own. A collapsing top bar shows the user card. Its nested-scroll connection both
 * collapses the bar and decides when pull-to-refresh is allowed. Below the bar, a scrolling column
 * stacks payment details, workman content, PIN settings, other settings, the version line and a
 * logout button, and each section is wired to its own callback.
 */
package app.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.ui2.PaymentDetailsScreen
import app.profile.ui2.PinSettings
import app.profile.ui2.ProfileCard
import app.profile.ui2.showSettings
import app.profile.ui2.WorkmanContent
import app.profile.ui2.showWorkmanCard
import app.theme.colors.AppPalette
import app.ui.actions.OutlinedIconButton
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.feature_profile.R
import app.theme.Dimens

/**
 * The Material pull-refresh APIs and the Material 3 top app bar scroll behavior are both marked
 * experimental, so both need opting in.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    isWorkmanLocked: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    user: RCurrentUser?,
    isPinSet: Boolean,
    isBiometricAvailable: Boolean,
    isBiometricEnabled: Boolean,
    version: String,
    onEditClick: () -> Unit,
    onWorkmanClick: () -> Unit,
    onPinClick: () -> Unit,
    onBioCheckChanged: (Boolean) -> Unit,
    onSupportClick: () -> Unit,
    onAboutClick: () -> Unit,
    onJuristicClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onSmzBindClick: () -> Unit,
    onSmzUnbindClick: () -> Unit,
    onRequisitesClick: () -> Unit
) {
    // heightOffset is 0 when the bar is fully expanded and goes negative as it collapses, which
    // the pull-refresh check below relies on.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // onRefresh fires when a pull is released past the threshold. The spinner follows isRefreshing
    // from the caller, so the caller must clear it once loading ends.
    val pullState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)

    // Scrolls from the column pass through this connection, which is what changes heightOffset and
    // collapses the card.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { ProfileCard(user, onEditClick, scrollBehavior) }
    ) {
        // Pull-to-refresh only while the top bar is fully expanded
        Box(modifier = Modifier.padding(it).pullRefresh(pullState, scrollBehavior.state.heightOffset >= 0f)) {
            // The bottom padding keeps the last items clear of Dimens.bottomBarHeight, and
            // verticalScroll lets the column grow past the screen.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    .padding(bottom = Dimens.bottomBarHeight)
            ) {
                // A null user or workman gives null here, so these sections are drawn before the
                // user loads and must accept nulls.
                val workmanType = user?.workman?.workmanType
                val payments = user?.workman?.paymentDetails
                PaymentDetailsScreen(workmanType, payments, onRequisitesClick)
                // WorkmanContent gets the negation of isWorkmanLocked, so true there means not
                // locked.
                WorkmanContent(user?.workman, !isWorkmanLocked, onWorkmanClick, onSmzBindClick, onSmzUnbindClick)

                showWorkmanCard(user?.workman)

                // Toggles go out through onBioCheckChanged, and the switch shows a new value only
                // after the caller passes it back as isBiometricEnabled.
                PinSettings(
                    isPinSet, isBiometricAvailable, isBiometricEnabled,
                    onPinClick, onBioCheckChanged
                )

                // onLogoutClick is not passed here because logout has its own button at the
                // bottom.
                showSettings(
                    onSupportClick,
                    onAboutClick,
                    onJuristicClick,
                    onDeleteClick
                )

                // The version string fills the argument of R.string.version.
                Text(
                    text = stringResource(R.string.version, version),
                    modifier = Modifier.padding(start = 36.dp, end = 36.dp, top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                )
                Spacer(Modifier.weight(1f))

                // Padding comes before fillMaxWidth, so the button spans the full width minus 16
                // dp on each side.
                OutlinedIconButton(
                    onClick = onLogoutClick,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 28.dp).fillMaxWidth(),
                    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = MaterialTheme.colors.surface),
                ) {
                    Text(
                        text = stringResource(R.string.log_out),
                        color = AppPalette.extendedColorsLocal.current.onSurfaceGray,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                    )
                }
            }
            // Placed after the column in the Box, so it draws on top, centered at the top edge. It
            // shares pullState with the pullRefresh modifier.
            PullRefreshIndicator(refreshing = isRefreshing, pullState, modifier = Modifier.align(Alignment.TopCenter))
        }
    }
}
