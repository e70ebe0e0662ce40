/*
 * Hosts the feedback form in a bottom-sheet destination: it obtains a Hilt-provided
 * FeedbackViewModel, binds its rating and comment state to FeedbackScreen.FeedbackContent, and
 * closes the sheet by popping the back stack once the view model emits an event.
 */
package app.feature.feedback

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.composableCollect
import ru.dravitia.mobile.feature_modal.ui.feedback.FeedbackViewModel

class FeedbackBottomSheet(private val navController: NavController) {
    @Composable
    operator fun invoke(scope: ColumnScope, backStackEntry: NavBackStackEntry) {
        val viewModel: FeedbackViewModel = hiltViewModel()
        val localContext = LocalContext.current
        // Any event closes the sheet, whatever its payload.
        viewModel.events.composableCollect {
            navController.popBackStack()
        }
        // sendEnabled keeps its default of true, so the rating alone gates the send button.
        FeedbackScreen.FeedbackContent(
            viewModel.rating.intValue,
            { viewModel.rating.intValue = it },
            viewModel.comment.value,
            { viewModel.comment.value = it },
            { viewModel.sendFeedback(localContext) }
        )
    }
}
