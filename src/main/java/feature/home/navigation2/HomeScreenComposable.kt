/*
 * Hosts the home screen. It gets HomeViewModel, starts a refresh and event collection once, and
 * maps each card's click onto the navigation callback it was given. Finance clicks become a date
 * span, a tab and a tax flag; job counter clicks carry the workman id. Dismissing the ad card runs
 * in a scope tied to this composable.
 */
package feature.home.navigation2

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.edo.documents.DocumentFilter
import app.viewmodel.effects.dismissAdCard
import finances.ui.HomeContent
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.request.JobOfferCategoryId
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.feature_home.data.local.FinancesTab
import ru.dravitia.mobile.feature_home.ui.vm.HomeViewModel
import java.util.Date

/**
 * The "home/my" screen: loads the home summary on entry, refreshes on pull and hands each card's
 * click on as the matching navigation (invites, EDO documents, finances, jobs of a category).
 */
@Composable
internal fun HomeScreenComposable(
    navHost: SnackbarHostState,
    onBack: () -> Unit,
    onFilterChange: (DocumentFilter) -> Unit,
    onYearCategory: (Date, Date, FinancesTab, Boolean) -> Unit,
    onJobSelect: (Int, JobOfferCategoryId) -> Unit,
) {
    val viewModel = hiltViewModel<HomeViewModel>()
    // This scope belongs to the composable; a dismissal still running when the screen leaves is
    // cancelled.
    val scope = rememberCoroutineScope()
    // The by delegate makes the screen recompose whenever the ad state changes.
    val adCard by viewModel.adState.collectAsState()
    // Keyed on the view model, so refresh(false) runs once per view model instance, not on each
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.refresh(false) }
    // Remembered per host, so the collector always shows snackbars on the current navHost.
    val effectCollector = remember(navHost) { HomeEffectCollector(navHost) }
    // Events are collected while this screen is composed, and collection restarts if the view
    // model changes.
    LaunchedEffect(viewModel) { viewModel.eventFlow.collect { effectCollector(it) } }

    // Null until the summary loads. Until then, finances get a span from today to today and no tax
    // tab, and job counters send workman id 0.
    val workmanHome = viewModel.summaryState.value
    // The finances span runs from the first finance operation to today.
    val onFinances = { tab: FinancesTab ->
        onYearCategory(
            workmanHome?.firstFinanceOperationDate ?: Date(),
            Date(),
            tab,
            workmanHome?.workman?.taxpayerType?.id == RWorkmanTaxpayerType.Id.SMZ,
        )
    }
    // The invites click goes to onBack. The tax flag is true only when the taxpayer type id is
    // SMZ.
    HomeContent(
        isLoading = viewModel.isRefreshing.value,
        onRefresh = remember(viewModel) { ShowHomeAction(viewModel) },
        workmanHome = workmanHome,
        infoAccount = viewModel.accountInfo.value,
        infoDocuments = viewModel.edoUser.value?.documentRecipientStats,
        adCardContentData = adCard,
        onFinancesClick = { onFinances(FinancesTab.General) },
        onInvitesClick = onBack,
        onEdoCounterClick = onFilterChange,
        onJobCounterClick = { category -> onJobSelect(workmanHome?.workman?.id ?: 0, category) },
        onDismissAdCard = { scope.launch { viewModel.dismissAdCard() } },
        onTaxDebtClick = { onFinances(FinancesTab.TaxAccount) },
    )
}
