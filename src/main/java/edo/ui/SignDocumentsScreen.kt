/*
 * Builds a tabbed screen for incoming documents, with a tab row in the top bar and a horizontal
 * pager below it. Each page index maps to a DocumentFilter, and the initial filter chooses the
 * opening page. The two when blocks and the title order must stay in step. Page 0 shows the
 * signing tab, and the other pages show a plain document list.
 */
package edo.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.edo.documents.DocumentFilter
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

/**
 * Экран "Подписание"
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SignDocumentsScreen(
    snackbarHostState: SnackbarHostState,
    onBackPressed: () -> Unit,
    initialFilter: DocumentFilter,
    onDocumentClick: (RDocument) -> Unit,
    onSignDocuments: (List<RDocument>) -> Unit,
) {
    // This scope is cancelled when the composable leaves the composition, and it is shared with
    // the tab row.
    val scope = rememberCoroutineScope()

    // For example, SIGNED_BY_RECIPIENT opens page 1, and any unlisted filter opens page 0. The
    // page count equals the number of DocumentFilter constants rather than the number of titles.
    val tabState = rememberPagerState(
        initialPage = when (initialFilter) {
            DocumentFilter.SIGNED_BY_RECIPIENT -> 1
            DocumentFilter.REJECTED_BY_RECIPIENT -> 2
            else -> 0
        },
        pageCount = { DocumentFilter.values().size },
    )
    // Titles follow page order: index 0 is to sign, 1 is signed and 2 is rejected.
    val tabTitles = listOf(
        stringResource(Strings.edoIncomeSign),
        stringResource(Strings.edoIncomeSigned),
        stringResource(Strings.edoIncomeRejected)
    )
    Scaffold(
        topBar = {
            Surface(elevation = AppBarDefaults.TopAppBarElevation) {
                // The tab row gets onBackPressed as its onClick, along with the pager state and
                // scope it shares with the pager.
                DocumentTabRowLambda(
                    pagerState = tabState,
                    tabTitles = tabTitles,
                    onClick = onBackPressed,
                    scope = scope,
                )
            }
        },
        content = { paddingValues ->
            HorizontalPager(
                state = tabState,
                contentPadding = paddingValues,
                pageContent = { page ->
                    val filter = when (page) {
                        // This is the inverse of the initialPage mapping. Page 0 and any index
                        // outside 1..2 use RECEIVED_BY_RECIPIENT.
                        1 -> DocumentFilter.SIGNED_BY_RECIPIENT
                        2 -> DocumentFilter.REJECTED_BY_RECIPIENT
                        else -> DocumentFilter.RECEIVED_BY_RECIPIENT
                    }
                    if (page == 0) {
                        // Only page 0 receives onSignDocuments, so documents can be signed only
                        // from this tab.
                        DocumentSignTabContent(
                            filter = filter,
                            snackbarHostState = snackbarHostState,
                            onDocumentClick = onDocumentClick,
                            onSignDocuments = onSignDocuments
                        )
                    } else {
                        // The signed and rejected pages get a list without any onSignDocuments
                        // callback.
                        DocumentListScreen(
                            filter = filter,
                            snackbarHostState = snackbarHostState,
                            onDocumentClick = onDocumentClick,
                        )
                    }
                }
            )
        }
    )
}
