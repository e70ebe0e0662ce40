/*
 * Builds the home screen as one pull-to-refresh, vertically scrolling column of cards. HomeContent
 * receives every piece of data as a nullable value and every click as a callback, then hands each
 * slice to a small composable; loading is only signalled in through isLoading and requested out
 * through onRefresh. Four sections hide themselves when their data is absent or zero: the ad card
 * through Crossfade, and the debt, invitation and document blocks through the same 300 ms
 * fade-and-slide AnimatedVisibility. The date card and job-count card are always placed.
 */
package finances.ui

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import extensions.isNullOrZero
import app.chat.bubble.AdCard as AdCardView
import app.edo.documents.DocumentFilter
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId
import ru.dravitia.mobile.core_data.data.local.model.AdCardContent
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.feature_home.data.remote.response.RDocumentRecipientStats
import ru.dravitia.mobile.feature_home.data.remote.response.RJobCategorizedCountForWorkman
import ru.dravitia.mobile.feature_home.data.remote.response.RJobCount
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanHomeObject
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo
import app.theme.Dimens
import java.util.Date
import java.util.Locale

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeContent(
    isLoading: Boolean,
    onRefresh: () -> Unit,
    workmanHome: RWorkmanHomeObject?,
    infoAccount: RWorkmanTaxpayerAccountInfo?,
    infoDocuments: RDocumentRecipientStats?,
    adCardContentData: AdCardContent?,
    onFinancesClick: () -> Unit,
    onInvitesClick: () -> Unit,
    onEdoCounterClick: (DocumentFilter) -> Unit,
    onJobCounterClick: (JobOfferCategoryId) -> Unit,
    onDismissAdCard: () -> Unit,
    onTaxDebtClick: () -> Unit,
) {
    // The pull-refresh state is remembered inside the Scaffold body and rebuilt from isLoading
    // each recomposition, so the spinner mirrors the caller's loading flag.
    Scaffold(
        topBar = { HomeTopBar(workmanHome = workmanHome) }
    ) { paddingValues ->
        val pullRefreshState = rememberPullRefreshState(refreshing = isLoading, onRefresh = onRefresh)

        // pullRefresh is applied before padding, so the pull gesture is caught across the whole
        // box, including the scaffold insets.
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .padding(paddingValues)
        ) {
            // Children appear top to bottom in call order; the bottom padding adds the bottom bar
            // height so the last card can scroll clear of a bar of that size.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 20.dp + Dimens.bottomBarHeight)
            ) {
                // A null ad hides this slot entirely.
                AdCard(adCardContentData, onDismissAdCard)

                AccountBalance(
                    infoAccount = infoAccount,
                    onAccountClick = onTaxDebtClick
                )

                JobCounter(
                    count = workmanHome?.jobCountTotal?.invites,
                    onInvitationsClick = onInvitesClick,
                )

                DateHeader(
                    workmanHome = workmanHome,
                    onFinancesClick = onFinancesClick
                )

                DocumentStats(
                    derivedStats = infoDocuments,
                    onSelect = onEdoCounterClick
                )

                WarningBlock(
                    taxpayerType = workmanHome?.workman?.taxpayerType,
                    workmanJobCount = workmanHome?.jobCountTotal,
                    onObjectClick = onJobCounterClick,
                )
            }

            // Declared after the Column so it is drawn above the cards, pinned to the top centre.
            PullRefreshIndicator(
                refreshing = isLoading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
fun AdCard(
    adCardContentData: AdCardContent?,
    onDeleteAdCardContent: () -> Unit
) {
    // Crossfade keys on the ad content, so a change to another ad or to null fades the old card
    // out; for null nothing is drawn, and animateContentSize smooths the height collapse.
    Crossfade(
        targetState = adCardContentData,
        modifier = Modifier.animateContentSize(),
        label = "HomeAdCardCrossFade"
    ) { content ->
        if (content != null) AdCardView(
            content = content,
            onAction = onDeleteAdCardContent
        )
    }
}

@Composable
fun DocumentStats(
    derivedStats: RDocumentRecipientStats?,
    onSelect: (DocumentFilter) -> Unit
) {
    // Remembered so the expanded or collapsed choice survives recomposition and is passed down for
    // ReportStats to read and change.
    val isExpanded = remember { mutableStateOf(false) }
    // Missing counts count as zero; the block shows when the four add up above zero, e.g. incoming
    // 2 and the rest null gives 2 > 0, so it is visible.
    val isVisible = (derivedStats?.incoming ?: 0) + (derivedStats?.received ?: 0) + (derivedStats?.signed ?: 0) + (derivedStats?.rejected ?: 0) > 0
    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier,
        enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
        exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
        label = "AnimatedVisibilityVertical"
    ) {
        ReportStats(
            isVisible = isVisible,
            derivedStats = derivedStats,
            isExpanded = isExpanded,
            onSelect = onSelect
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DateHeader(
    workmanHome: RWorkmanHomeObject?,
    onFinancesClick: () -> Unit
) {
    // "LLLL" yields the stand-alone month name for the current date in the device's locale,
    // recomputed on each recomposition; only the first character is then uppercased.
    val date = DateFormat.format("LLLL", Date()).toString()
    val dateFormatted = date.replaceFirstChar { it.uppercase(Locale.ROOT) }
    // The card is disabled until the home object exists, so onFinancesClick never fires while
    // workmanHome is still null.
    Card(
        onClick = onFinancesClick,
        modifier = Modifier.padding(top = 16.dp),
        enabled = workmanHome != null
    ) {
        WorkmanHomeCardContent(
            date = dateFormatted,
            workmanHome = workmanHome
        )
    }
}

@Composable
fun JobCounter(
    count: RJobCount?,
    onInvitationsClick: () -> Unit
) {
    // Hidden when the invite count or the count object is missing or zero; count is nullable, so a
    // null is passed to isNullOrZero.
    val isVisible = count?.count.isNullOrZero().not()
    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier,
        enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
        exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
        label = "AnimatedVisibilityVertical"
    ) {
        AnimatedJobCountContent(
            onClick = onInvitationsClick,
            jobCount = count,
        )
    }
}

@Composable
fun WarningBlock(
    taxpayerType: RWorkmanTaxpayerType?,
    workmanJobCount: RJobCategorizedCountForWorkman?,
    onObjectClick: (JobOfferCategoryId) -> Unit
) {
    val isExpanded = remember { mutableStateOf(false) }
    // For SMZ or unknown taxpayers only the categories with jobs are shown, for others all of them
    val skipWarning = taxpayerType?.id in listOf(RWorkmanTaxpayerType.Id.SMZ, null)
    // skipWarning is true for SMZ or a null type. For SMZ with inArbitration 0 and done 3,
    // showOffered is false and showPayment true; any other type shows all five flags.
    val showOffered = !skipWarning || workmanJobCount?.inArbitration?.count.isNullOrZero().not()
    val showSigning = !skipWarning || workmanJobCount?.awaitingActSign?.count.isNullOrZero().not()
    val showInProgress = !skipWarning || workmanJobCount?.inWork?.count.isNullOrZero().not()
    val showChecking = !skipWarning || workmanJobCount?.awaitingResultAccept?.count.isNullOrZero().not()
    val showPayment = !skipWarning || workmanJobCount?.done?.count.isNullOrZero().not()
    // True only when all five categories are shown, which always holds for taxpayers outside the
    // skip case.
    val isAllVisible = listOf(
        showOffered,
        showSigning,
        showInProgress,
        showChecking,
        showPayment,
    ).all { it }

    Card(modifier = Modifier.padding(top = 16.dp)) {
        // Each visibility flag goes to the row parameter it is named against here, and the expand
        // state is shared so the rows below can be toggled.
        WorkmanJobCountsContent(
            workman = workmanJobCount,
            onCategoryClick = onObjectClick,
            showSecondRow = showOffered,
            showFourthRow = showSigning,
            showFirstRow = showInProgress,
            showThirdRow = showChecking,
            showFifthRow = showPayment,
            showSixthRow = isAllVisible,
            expandedState = isExpanded
        )
    }
}

@Composable
fun AccountBalance(
    infoAccount: RWorkmanTaxpayerAccountInfo?,
    onAccountClick: () -> Unit
) {
    // Only a positive debt shows the block: a null debtAmount becomes 0f, and 0 or a negative
    // amount also hides it, while 150.5 shows it.
    val isVisible = (infoAccount?.debtAmount ?: 0f) > 0f
    AnimatedVisibility(
        visible = isVisible,
        modifier = Modifier,
        enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
        exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
        label = "AnimatedVisibilityVertical"
    ) {
        AnimatedTaxpayerInfoContent(
            onAction = onAccountClick,
            accountInfo = infoAccount,
        )
    }
}

@Composable
fun HomeTopBar(
    workmanHome: RWorkmanHomeObject?
) {
    TopAppBar(contentPadding = AppBarDefaults.ContentPadding) {
        // The call returns a lambda that is invoked at once, so its content is emitted inside the
        // top bar's layout.
        WorkmanHomeHeaderLambda(workmanHome = workmanHome)()
    }
}
