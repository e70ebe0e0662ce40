/*
 * Supplies the profile deletion screen's top bar and warning content. The delete tap first resets
 * the shared countdown to five seconds and then launches show on the confirmation sheet in the
 * caller's scope, because show suspends. Resetting the countdown before the sheet appears means it
 * opens at the full count even when it was shown earlier.
 */
package app.profile.nav

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import app.chart.TopAppBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Seconds the delete button of the confirmation sheet waits before it can be pressed. */
private const val DELETE_COUNTDOWN_SECONDS = 5

/**
 * A top bar with the delete title and a back button that calls onBackPressed.
 */
@Composable
fun DeleteProfileTopBar(onBackPressed: () -> Unit) =
    TopAppBar(title = stringResource(R.string.profile_delete_title), onBackPressed = onBackPressed)

/**
 * The warning with what deletion does; its delete button opens the confirmation sheet with the
 * countdown started.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeleteProfileScaffoldContent(
    delStepSheet: ModalBottomSheetState,
    countdown: MutableIntState,
    onBackPressed: () -> Unit,
    coroutineScope: CoroutineScope,
) = DeleteProfileSheetContent(
    onBackClick = onBackPressed,
    onDeleteClick = {
        countdown.intValue = DELETE_COUNTDOWN_SECONDS
        coroutineScope.launch { delStepSheet.show() }
    },
)
