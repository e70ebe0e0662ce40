/*
 * Registers two destinations when invoked with a NavGraphBuilder: a job screen at
 * "job/root?jobId={jobId}" with a deep link built from route, and a chat screen keyed by offer and
 * job ids. The job screen takes a Hilt JobViewModel, starts loading once, routes the view model's
 * events to JobEventCollector and draws ScreenContent from its current state. From there the chat
 * action opens the chat route for the current job's offer. The chat screen initializes
 * JobOfferChatViewModel with both ids once, shows errors as snackbars, and launches paging and
 * sending in the view model's scope.
 */
package job.navigation

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.compose.InfiniteListHandler
import app.compose.LocalSnackbarHandler
import app.compose.SnackbarHandler
import app.compose.composableCollect
import app.config.DownloadFileInfo
import app.syledor.ChatEvent
import app.syledor.InitializeCoroutine
import app.syledor.JobOfferChatSendMessage
import app.syledor.LoadMoreCoroutine
import app.jobs.ui.ChatScreen
import app.jobs.ui.ScreenContent
import app.navigation.ScreenScaffold as composable
import app.workman.details.findActivity
import app.workman.details.openUrl
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import ru.dravitia.mobile.feature_job.ui.vm.ContractTemplateClickHandler
import ru.dravitia.mobile.feature_job.ui.vm.JobOfferChatViewModel
import ru.dravitia.mobile.feature_job.ui.vm.JobViewModel

/**
 * Being a function of NavGraphBuilder lets an instance be passed wherever a graph-building lambda
 * is expected; route feeds only the deep link, and navController does all in-screen navigation.
 */
class JobNavGraph(
    private val route: String,
    private val navController: NavController,
    private val onMediaSelected: (DownloadFileInfo) -> Unit,
    private val onBack: () -> Unit,
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        val deepLinks = listOf(
            navDeepLink(JobDeepLinkBuilder(route)),
        )
        navGraphBuilder.composable(
            route = "job/root?jobId={jobId}",
            title = "Задание",
            deepLinks = deepLinks,
            arguments = listOf(navArgument("jobId", NavArgumentConfig)),
        ) { backStackEntry ->
            val snackbarHandler = LocalSnackbarHandler.current
            val context = LocalContext.current
            val jobViewModel: JobViewModel = hiltViewModel()
            // Keyed on Unit, so the load runs once when the destination enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                LoadJobFromDeepLink(backStackEntry, jobViewModel, navController)
            }
            jobViewModel.events.composableCollect {
                JobEventCollector(it, snackbarHandler, jobViewModel, navController, onMediaSelected, onBack)
            }

            // These are read once per composition; the chat callback below calls getJob() again,
            // so it acts on the job as it is at click time.
            val isOwner = jobViewModel.isOwnerOfJob()
            val loading = jobViewModel.loading.value
            val invite = jobViewModel.invite.value
            val job = jobViewModel.getJob()
            // Converts a job media file into the download info expected by the caller
            val onMediaFileSelected = remember(onMediaSelected) {
                { file: RMediaFile ->
                    onMediaSelected(DownloadFileInfo(file.name, file.url, file.mimeType, null))
                }
            }
            // The chat callback does nothing when the job or its offer is null; for offer 12 on
            // job 7 it navigates to "job/chat?offerId=12&jobId=7", single-top, so that chat is not
            // stacked on itself.
            ScreenContent(
                onBack = navController::popBackStack,
                isOwner = isOwner,
                loading = loading,
                onRefresh = { jobViewModel.refresh(true) },
                invite = invite,
                job = job,
                viewModel = jobViewModel,
                onOpenSyleDor = {
                    val job = jobViewModel.getJob()
                    job?.jobOffer?.let { offer ->
                        navController.navigate(
                            "job/chat?offerId=${offer.id}&jobId=${job.id}",
                            NavigateSingleTopOptions.INSTANCE
                        )
                    }
                },
                onMediaSelected = onMediaFileSelected,
                openContract = {
                    jobViewModel.viewModelScope.launch { ContractTemplateClickHandler(jobViewModel) }
                },
                openUrlNative = { url ->
                    context.findActivity()?.let { activity ->
                        activity.openUrl(url)
                    }
                })
        }


        // IntType makes the query values parse as Int; both ids are read back with getInt in the
        // chat screen.
        val offerIdArgument = navArgument("offerId") {
            type = NavType.IntType
        }
        val jobIdArgument = navArgument("jobId") {
            type = NavType.IntType
        }
        val chatArguments = listOf(offerIdArgument, jobIdArgument)

        navGraphBuilder.composable(
            route = "job/chat?offerId={offerId}&jobId={jobId}",
            title = "Чат с заказчиком",
            arguments = chatArguments,
        ) { backStackEntry ->
            val snackbarHandler = LocalSnackbarHandler.current
            val chatViewModel: JobOfferChatViewModel = hiltViewModel()
            val listState = rememberLazyListState()
            LaunchedEffect(Unit) {
                // Bundle.getInt yields 0 for a missing key, so -1 appears only when the arguments
                // bundle itself is null.
                val jobId = backStackEntry.arguments?.getInt("jobId") ?: -1
                val offerId = backStackEntry.arguments?.getInt("offerId") ?: -1
                // Runs in viewModelScope, so initialization goes on even if this composable leaves
                // composition and cancels the LaunchedEffect.
                chatViewModel.viewModelScope.launch {
                    InitializeCoroutine(chatViewModel, offerId, jobId)()
                }
            }
            // ErrorEvent shows a short snackbar; NewMessageEvent scrolls the shared listState to
            // its first item.
            chatViewModel.events.composableCollect { event ->
                when (event) {
                    is ChatEvent.ErrorEvent -> {
                        snackbarHandler.showShortSnackbar(event.error)
                    }

                    ChatEvent.NewMessageEvent -> {
                        listState.animateScrollToItem(0)
                    }
                }
            }

            // The load-more call is launched in viewModelScope, so a page load is not cancelled
            // when the screen recomposes or leaves.
            InfiniteListHandler(listState) {
                chatViewModel.viewModelScope.launch {
                    LoadMoreCoroutine(chatViewModel)()
                }
            }

            // Sending is disabled while isSending is true, the empty state is shown only once the
            // last page is loaded, and typed text is written straight into draftText.
            val isSending = chatViewModel.isSending.value
            val isLastPageLoaded = chatViewModel.isLastPageLoaded.value
            val account = chatViewModel.account.value
            val draftText = chatViewModel.draftText.value
            ChatScreen(
                onBackPressed = { navController.popBackStack() },
                canSend = !isSending,
                showEmptyState = isLastPageLoaded,
                account = account,
                messages = chatViewModel.messages,
                lazyListState = listState,
                message = draftText,
                onMessageChange = { chatViewModel.draftText.value = it },
                onMessageSend = {
                    chatViewModel.viewModelScope.launch {
                        // The send runs in viewModelScope and is not tied to the composition.
                        JobOfferChatSendMessage(chatViewModel)()
                    }
                },
            )
        }
    }
}
