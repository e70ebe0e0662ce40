/*
 * Builds a finances screen with a top bar of tabs over a tab pager: income months, monthly
 * statistics and, when args.hasTaxAccount is set, a tax account page. Above the first two tabs
 * sits a pager of years. The year pager's current page picks which report from the years map feeds
 * the income and statistics pages. The tab pager's current page decides what pull-to-refresh
 * reloads and whether the year selector is shown. The screen loads nothing itself: data comes in
 * as Async values, and requests go back out through onRequestLoad and onRequestTaxAccount.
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
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.async.Async
import app.chart.BodyText
import app.chart.ColumnData
import app.chart.ColumnPlotData
import app.chart.DefaultColumns
import app.chart.GradientButtonWithContent as StatusCard
import app.chart.GradientColor as StatusColor
import app.chart.TitleText
import app.contract.formatPrice
import app.theme.Dimens
import app.theme.colors.AppPalette.extendedColorsLocal as LocalAppColors
import androidx.compose.material.IconButton
import app.ui.placeholder.loadingPlaceholder
import app.workman.details.findActivity
import app.workman.details.openUrl
import feature.home.navigation2.FinancesArgs
import ru.dravitia.mobile.feature_home.data.local.FinancesTab
import kotlinx.coroutines.launch
import ru.dravitia.mobile.feature_home.R
import finances.ui.taxpayerInfoContent as TaxAccountCard
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceReportItem
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanFinanceYearlyReport
import ru.dravitia.mobile.feature_home.data.remote.response.RWorkmanTaxpayerAccountInfo
import java.util.Date
import java.util.Locale

/**
 * Owns both pager states and links them. The tab pager drives the top bar selection and the
 * refresh target. The year pager drives which report is shown. The measured height of the year
 * selector becomes the top padding of the pages beneath it.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun FinancesScreen(
    onBackPressed: () -> Unit,
    isRefreshing: Boolean,
    args: FinancesArgs,
    years: Map<Int, Async<RWorkmanFinanceYearlyReport>>,
    taxAccount: Async<RWorkmanTaxpayerAccountInfo>,
    onRequestLoad: (year: Int, force: Boolean) -> Unit,
    onRequestTaxAccount: () -> Unit,
) {
    // Only used to run the suspend animateScrollToPage when a tab is clicked.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Keyed on hasTaxAccount, so the list is rebuilt only when that flag changes. TaxAccount is
    // always the last entry when present, and every index into tabs in this file relies on this
    // order.
    val tabs = remember(args.hasTaxAccount) {
        if (args.hasTaxAccount) {
            listOf(FinancesTab.General, FinancesTab.Stats, FinancesTab.TaxAccount)
        } else {
            listOf(FinancesTab.General, FinancesTab.Stats)
        }
    }
    // Opens on the last entry of args.years. If args.years is empty, the initial page is 0 and
    // the page count is 0.
    val yearPagerState = rememberPagerState(initialPage = (args.years.size - 1).coerceAtLeast(0)) { args.years.size }
    // If args.initialTab is missing from tabs, for example TaxAccount when hasTaxAccount is false,
    // the first tab is used as the initial page.
    val tabPagerState = rememberPagerState(initialPage = tabs.indexOf(args.initialTab).coerceAtLeast(0)) { tabs.size }
    // The selected year follows the year pager, so every tab and refresh reads the year currently
    // shown in the selector; with no years there is none.
    val year = args.years.getOrNull(yearPagerState.currentPage)

    // The scaffold padding is applied to the Box below, so the pages and the year selector start
    // under the top bar.
    Scaffold(
        topBar = {
            FinancesTabs(
                onBackPressed = onBackPressed,
                tabs = tabs,
                selectedIndex = tabPagerState.currentPage,
                onSelect = { index -> scope.launch { tabPagerState.animateScrollToPage(index) } },
            )
        },
    ) { paddingValues ->
        // Height of the year selector, measured on layout and used as the top padding of the pages
        val yearSelectorHeight = remember { mutableIntStateOf(with(density) { 108.dp.roundToPx() }) }
        // The target is chosen when the pull happens, from the tab on screen at that moment. The
        // tax tab calls onRequestTaxAccount. Any other tab forces a reload of the selected year,
        // with force set to true. With no selected year no request is made. The spinner still
        // follows only isRefreshing from the caller.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = {
                if (tabs[tabPagerState.currentPage] == FinancesTab.TaxAccount) {
                    onRequestTaxAccount()
                } else {
                    if (year != null) onRequestLoad(year, true)
                }
            },
        )
        // Children are stacked in order, so the year selector draws over the tab pager and the
        // indicator over both. pullRefresh comes before padding, so the gesture is also picked up
        // inside the scaffold padding.
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .padding(paddingValues),
        ) {
            // Falls back to Uninitialized both when there is no selected year and when the map has
            // no entry for it.
            val yearlyReport = year?.let { years[it] } ?: Async.Uninitialized
            // The General and Stats pages get the same report and top padding, so both show the
            // selected year below the overlaid selector.
            FinancesPager(
                tabs = tabs,
                pagerState = tabPagerState,
                args = args,
                yearlyReport = yearlyReport,
                taxAccount = taxAccount,
                onRequestTaxAccount = onRequestTaxAccount,
                topPadding = with(density) { yearSelectorHeight.intValue.toDp() },
            )
            // Hides the year selector on the tax tab, which does not depend on a year.
            val showYears = tabs[tabPagerState.currentPage] != FinancesTab.TaxAccount
            // Enter and exit both take 300 ms and are anchored at the bottom edge, so the selector
            // grows and shrinks along its lower side.
            AnimatedVisibility(
                visible = showYears,
                modifier = Modifier,
                enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Bottom),
                exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Bottom) + fadeOut(tween(300)),
                label = "AnimatedVisibilityVertical",
            ) {
                // A page selection asks for a non-forced load of that year. onSizeChanged writes
                // the measured pixel height into yearSelectorHeight, which replaces the initial
                // 108.dp estimate as the pages' top padding.
                GeneralTabContent(
                    pagerState = yearPagerState,
                    args = args,
                    years = years,
                    onRequestLoad = { selectedYear -> onRequestLoad(selectedYear, false) },
                    modifier = Modifier.onSizeChanged { yearSelectorHeight.intValue = it.height },
                )
            }
            // Aligned to the top centre of the Box, over the year selector.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Maps each pager page to the tab at the same index, so the pager's page count must not exceed
 * tabs.size; FinancesScreen sets it to exactly that. The tax page gets no topPadding, because the
 * year selector is hidden on that tab.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FinancesPager(
    tabs: List<FinancesTab>,
    pagerState: PagerState,
    args: FinancesArgs,
    yearlyReport: Async<RWorkmanFinanceYearlyReport>,
    taxAccount: Async<RWorkmanTaxpayerAccountInfo>,
    onRequestTaxAccount: () -> Unit,
    topPadding: Dp,
) {
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize()
    ) { tabIndex ->
        when (tabs[tabIndex]) {
            FinancesTab.General -> {
                YearCrossFadeContent(
                    args = args,
                    pageYear = yearlyReport,
                    topPadding = topPadding,
                )
            }
            FinancesTab.Stats -> {
                StatisticsSection(
                    yearlyReport = yearlyReport,
                    topPadding = topPadding,
                )
            }
            FinancesTab.TaxAccount -> {
                TaxAccountSection(
                    taxAccount = taxAccount,
                    onRetry = onRequestTaxAccount
                )
            }
        }
    }
}

/**
 * Shows the year selector pager. Each page index is used directly on args.years, so the pager's
 * page count must not exceed args.years.size, as FinancesScreen ensures. The 24.dp horizontal
 * content padding lets neighbouring years show at the edges, with 8.dp between pages.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GeneralTabContent(
    pagerState: PagerState,
    args: FinancesArgs,
    years: Map<Int, Async<RWorkmanFinanceYearlyReport>>,
    onRequestLoad: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            pageSpacing = 8.dp,
        ) { page ->
            val year = args.years[page]
            // Each page gets its index together with the whole args and the reports map, not a
            // single year or report.
            YearPagerPage(
                pageIndex = page,
                yearsState = args,
                reportsByYear = years,
                onPageSelected = onRequestLoad,
            )
        }
}

/**
 * Crossfade is keyed on the Async value itself, so both a change of year and a change of state for
 * the same year fade between contents. The bottom padding is the bottom bar height plus 16.dp. The
 * top padding is the selector height, for example 108.dp before the first measurement.
 */
@Composable
fun YearCrossFadeContent(
    args: FinancesArgs,
    pageYear: Async<RWorkmanFinanceYearlyReport>,
    topPadding: Dp,
) {
    val horizontalPadding = 16.dp
    val contentPadding = PaddingValues(
        start = horizontalPadding,
        top = topPadding,
        end = horizontalPadding,
        bottom = Dimens.bottomBarHeight + horizontalPadding,
    )
    Crossfade(
        targetState = pageYear,
        label = "FinancesGeneralYearCrossFade",
    ) { report ->
        YearlyReportContent(
            yearlyReport = report,
            contentPadding = contentPadding,
            args = args
        )
    }
}

/**
 * Tab titles are fixed strings, not resources. The when has no else branch, so each FinancesTab
 * value needs its own title here.
 */
private val FinancesTab.title: String
    get() = when (this) {
        FinancesTab.General -> "Доходы"
        FinancesTab.Stats -> "Статистика"
        FinancesTab.TaxAccount -> "Налог"
    }

/**
 * The back button comes first, and the tab row takes the remaining width through weight(1f). A
 * click only reports its index through onSelect. The highlight follows selectedIndex, which is the
 * tab pager's current page, so swiping also moves it.
 */
@Composable
fun FinancesTabs(
    onBackPressed: () -> Unit,
    tabs: List<FinancesTab>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    TopAppBar(contentPadding = AppBarDefaults.ContentPadding) {
        IconButton(onClick = onBackPressed) {
            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.weight(1f),
        ) {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = { onSelect(index) },
                ) {
                    Text(tab.title)
                }
            }
        }
    }
}

/**
 * When clicked, the button asks the package manager for a launch intent for the tax app. A null
 * intent means the app cannot be launched, and the web page is opened instead. If no activity can
 * be found from the context, the click does nothing.
 */
@Composable
fun openSelfEmploymentApp() {
    val context = LocalContext.current
    TextButton(
        onClick = {
            context.findActivity()?.let { activity ->
                // Opens the installed tax app, otherwise its web version
                activity.packageManager.getLaunchIntentForPackage("com.gnivts.selfemployed")
                    ?.let { intent ->
                        activity.startActivity(intent)
                    }
                    ?: activity.findActivity()?.openUrl("https://lknpd.nalog.ru/")
            }
        },
        modifier = Modifier.fillMaxWidth().padding(0.dp, 8.dp, 0.dp, 0.dp),
        ) {
        Icon(Icons.Default.ExitToApp, contentDescription = null)
        Text(stringResource(R.string.finances_open_tax_app), Modifier.padding(start = 8.dp))
    }
}

/**
 * The chart average and the totals card read the current value of yearlyReport.lazyValue. Both are
 * null while it holds no value.
 */
@Composable
fun StatisticsSection(
    yearlyReport: Async<RWorkmanFinanceYearlyReport>,
    topPadding: Dp,
) {
    val context = LocalContext.current
    val average = yearlyReport.lazyValue.value?.monthlyAverage?.earnedTotal
    val totals = yearlyReport.lazyValue.value?.total
    // Rebuilt only when the yearlyReport value changes. There is one column per entry of the
    // finances_months array, and each takes the earned total of the report month at the same
    // index, or 0f if it is missing. For example, a report with 3 months leaves every later column
    // at 0f.
    val plotData = remember(yearlyReport) {
        val report = yearlyReport.lazyValue.value
        ColumnPlotData(
            columns = context.resources.getStringArray(R.array.finances_months)
                .mapIndexed { i, month ->
                    ColumnData(
                        title = month,
                        columns = listOf(report?.months?.getOrNull(i)?.earnedTotal ?: 0f),
                    )
                },
            lines = 2,
        )
    }
    // One modifier is shared by both surfaces, so the chart and the totals card show the
    // placeholder together, only while the report is Loading.
    val placeholderModifier = Modifier.loadingPlaceholder(
        visible = yearlyReport is Async.Loading,
        shape = MaterialTheme.shapes.medium,
    )

    // The padding comes after verticalScroll, so it lies inside the scrolled content and scrolls
    // with it rather than staying fixed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = topPadding, bottom = 16.dp + Dimens.bottomBarHeight)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Surface(modifier = placeholderModifier) {
            DefaultColumns(plotData, average)
        }

        Surface(modifier = placeholderModifier) {
            ReportItemCard(totals)
        }
    }
}

@Composable
fun TaxAccountSection(
    taxAccount: Async<RWorkmanTaxpayerAccountInfo>,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .padding(bottom = Dimens.bottomBarHeight),
    ) {
        // The bonus line is shown only for a nonzero bonusAmount. A missing value counts as 0f, so
        // the line stays hidden until the account data arrives.
        val showCard = (taxAccount.lazyValue.value?.bonusAmount ?: 0f) != 0f
        AnimatedVisibility(
            visible = showCard,
            modifier = Modifier,
            enter = fadeIn(tween(300)) + expandVertically(tween(300), expandFrom = Alignment.Top),
            exit = shrinkVertically(tween(300), shrinkTowards = Alignment.Top) + fadeOut(tween(300)),
            label = "AnimatedVisibilityVertical",
        ) {
            BodyText(formatPrice(taxAccount.lazyValue.value?.bonusAmount ?: 0f))
        }
        // The placeholder is shown while taxAccount equals Loading or Uninitialized. The colour is
        // Red for a loaded account with debtAmount above 0f and Green for a loaded one with a debt
        // of 0f or less. Every other state is Orange.
        StatusCard(
            modifier = Modifier
                .loadingPlaceholder(
                    visible = listOf<Async<RWorkmanTaxpayerAccountInfo>>(Async.Loading, Async.Uninitialized)
                        .contains(taxAccount),
                    shape = MaterialTheme.shapes.medium,
                )
                .animateContentSize(),
            gradientColor = if (taxAccount is Async.Success) {
                if (taxAccount.value.debtAmount > 0f) StatusColor.Red else StatusColor.Green
            } else {
                StatusColor.Orange
            },
        ) {
            TaxAccountCard(taxAccount)
        }
        Spacer(Modifier.weight(1f))
        // Placed after the spacer, so the button comes last, below the status card.
        openSelfEmploymentApp()
    }
}

/**
 * The title is the stand-alone month name and year of the midpoint of the item's period, formatted
 * in the device locale with its first letter made uppercase. A null item gives an empty title and
 * an earned total of 0.
 */
@Composable
fun ReportItemCard(item: RWorkmanFinanceReportItem?, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(all = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Month of the middle of the reporting period, capitalized
            val period = item?.let {
                // Averaging the two epoch-millisecond values places a period running from the
                // first to the last day of a month inside that same month.
                val middle = (it.periodEnd.time + it.periodStart.time) / 2
                DateFormat.format("LLLL yyyy", Date(middle)).toString()
                    .replaceFirstChar { c -> c.uppercase(Locale.ROOT) }
            }
            TitleText(period ?: "")

            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(2131230915),
                    contentDescription = stringResource(2131886429),
                    modifier = Modifier.padding(4.dp).padding(end = 2.dp),
                    tint = LocalAppColors.current.itemDeepGreen,
                )
                BodyText(stringResource(2131886279), Modifier.weight(1f))
                // Shows 0 when the item or its earned total is missing.
                BodyText(formatPrice(item?.earnedTotal ?: 0f))
            }
        }
    }
}

/** The months of a year's report within the span the screen was opened for, each as its own card. */
@Composable
fun YearlyReportContent(
    yearlyReport: Async<RWorkmanFinanceYearlyReport>,
    contentPadding: PaddingValues,
    args: FinancesArgs,
) {
    // A month is kept when its period overlaps the range from minDate to maxDate, boundaries
    // included. It is dropped only if it ends strictly before minDate or starts strictly after
    // maxDate. A month ending exactly at minDate is kept. With no report value the list is empty.
    val months = yearlyReport.lazyValue.value?.months.orEmpty()
        .filter { !it.periodEnd.before(args.minDate) && !it.periodStart.after(args.maxDate) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // No key is given, so rows are matched by their position in the filtered list.
        items(months) { FinanceReportItemRow(it) }
    }
}
