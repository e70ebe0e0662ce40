/*
 * Builds a dismiss callback that first clears the loaded accounts by passing null, then clears
 * focus.
 */
package app.jobs.ui

import androidx.compose.ui.focus.FocusManager
import ru.dravitia.mobile.core_data.data.remote.response.RAccountList

object AccountListDismissAction {
    operator fun invoke(
        onAccountsLoaded: (RAccountList?) -> Unit,
        controller: FocusManager
    ): () -> Unit = {
        onAccountsLoaded(null)
        controller.clearFocus()
    }
}
