/*
 * Adapts a navigation destination to SignDocumentsScreen: it reads the starting filter from the
 * back-stack arguments, turns document clicks and selections into id-based callbacks, and pops the
 * back stack on back press.
 */
package edo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState
import app.edo.documents.DocumentFilter
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument

@Composable
fun DocumentListRoute(
    scaffoldState: ScaffoldState,
    navController: NavController,
    onDocumentClick: (String) -> Unit,
    onDocumentsSelected: (Array<String>) -> Unit,
    backStackEntry: NavBackStackEntry
) {
    val filter = remember {
        // Read once, because remember has no keys; a missing "filter" argument falls back to
        // RECEIVED_BY_RECIPIENT, while a string matching no DocumentFilter name makes valueOf
        // throw IllegalArgumentException.
        backStackEntry.arguments?.getString("filter").let {
            DocumentFilter.valueOf(it ?: DocumentFilter.RECEIVED_BY_RECIPIENT.name)
        }
    }

    // Keyed on the callback, so one wrapper instance is reused across recompositions until
    // onDocumentClick changes.
    val onClick = remember(onDocumentClick) {
        { document: RDocument ->
            onDocumentClick(document.id)
        }
    }
    // Selecting documents with ids "a" and "b" sends arrayOf("a", "b"), keeping list order.
    val onSelected = remember(onDocumentsSelected) {
        { documents: List<RDocument> ->
            onDocumentsSelected(documents.map { it.id }.toTypedArray())
        }
    }

    SignDocumentsScreen(
        snackbarHostState = scaffoldState.snackbarHostState,
        onBackPressed = { navController.popBackStack() },
        initialFilter = filter,
        onDocumentClick = onClick,
        onSignDocuments = onSelected
    )
}
