/*
 * Builds the scaffold body for a job invite screen. A Surface padded by the scaffold's
 * PaddingValues holds a pull-to-refresh Box with JobActionsSection and a PullRefreshIndicator.
 * rememberRefreshState ties the gesture to isRefreshing and onRefresh. Invite type changes go
 * through an InviteTypeHandler built from snackbarHostState, the caller's MutableState type and
 * scope, so that state is shared with the caller.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import refresh.rememberRefreshState
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile

object JobInviteScaffold {
    @OptIn(ExperimentalMaterialApi::class)
    operator fun invoke(
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        isLoading: Boolean,
        invite: RJobInvite,
        job: RJob,
        onSubmit: () -> Unit,
        onFileSelected: (RMediaFile) -> Unit,
        onTextChanged: (String) -> Unit,
        scope: CoroutineScope,
        type: MutableState<JobInviteType>,
        snackbarHostState: G.Y1_2
    ): @Composable (PaddingValues) -> Unit = { paddingValues ->
        val pullRefreshState = rememberRefreshState(isRefreshing, onRefresh)
        Surface(modifier = Modifier.padding(paddingValues)) {
            // The true argument enables the pull gesture. The indicator must be a child of this
            // Box for align(TopCenter) to apply.
            Box(Modifier.pullRefresh(pullRefreshState, true)) {
                // The loading flag, invite, job and the submit, file and text callbacks are passed
                // on unchanged. Only the type handling is wrapped.
                JobActionsSection(
                    isLoading,
                    invite,
                    job,
                    InviteTypeHandler(snackbarHostState, type, scope),
                    onSubmit,
                    onFileSelected,
                    onTextChanged
                )
                // The refresh indicator is drawn above the content
                PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}
