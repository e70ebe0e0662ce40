/*
 * Connects the job screens to the job models and components. Extension properties expose model
 * fields under the names the screens read. Small composables adapt components to the screen's
 * slots. JobActionSheet maps a JobActionType to a sheet and sends each confirmed result to
 * JobViewModelInput, which ScreenContent fills with the JobViewModel. fromUri turns a content
 * address picked for upload into an RMediaFile through the content resolver.
 */
package app.jobs.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.LayoutPreview
import app.chart.TopAppBar
import app.contract.formatPrice
import jobinput.JobViewModelInput
import ru.dravitia.mobile.core_data.data.remote.response.RAccount
import ru.dravitia.mobile.core_data.data.remote.response.RAccountTaxpayerType
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobDocument
import ru.dravitia.mobile.core_data.data.remote.response.RJobDocumentPermissions
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvitePermissions
import ru.dravitia.mobile.core_data.data.remote.response.RJobOffer
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferPermissions
import ru.dravitia.mobile.core_data.data.remote.response.RJobPermissions
import ru.dravitia.mobile.core_data.data.remote.response.RJobReceipt
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import ru.dravitia.mobile.core_data.data.remote.response.RUserPicture
import ru.dravitia.mobile.feature_job.ui.vm.JobViewModel

// The job screens read the job models under these names.
fun RJob.price(): Float = resolveBudget()
val RJob.mediaFiles get() = files
val RJob.offer get() = jobOffer
val RJob.number get() = id
val RAccount.displayName get() = getDisplayName()
val RAccountTaxpayerType.title get() = fullName
/**
 * Prefers w80 and falls back to origin when w80 is null, so the result is null only if both are.
 */
val RUserPicture.url get() = w80 ?: origin
val RJobPermissions.canApply get() = createJobOffer
val RJobInvitePermissions.canAccept get() = accept
val RJobInvitePermissions.canDecline get() = decline
val RJobInvitePermissions.canCancel get() = cancel
val RJobOfferPermissions.canChat get() = createChatMessage
val RJobOfferPermissions.canAccept get() = accept
val RJobOfferPermissions.canDecline get() = decline
val RJobOfferPermissions.canStart get() = startExecution
val RJobOfferPermissions.canFinish get() = finishExecution
val RJobOfferPermissions.canCancel get() = cancel
val RJobOfferPermissions.canArbitrate get() = arbitrationAccept
val RJobDocumentPermissions.canSign get() = sign
val RJobDocument.file get() = media
val RJobReceipt.link get() = url
/**
 * Only the offer's first file counts, and an empty file list gives null.
 */
val RJobOffer.attachment: RMediaFile? get() = files.items.firstOrNull()
/**
 * True when the price is above zero or the text has a non-blank character: price 0 with content "
 * " gives false, and price 0 with content "ok" gives true.
 */
fun RJobOffer.hasDetails() = offerPrice > 0f || !content.isNullOrBlank()
/**
 * The one-argument call cannot match this no-argument extension, so it resolves to the formatPrice
 * imported from app.contract.
 */
fun Float.formatPrice() = formatPrice(this)

/** The job screen's top bar: its title and the back button. */
@Composable
fun JobTopBar(onBackPressed: () -> Unit) =
    TopAppBar(stringResource(R.string.job_screen_title), onBackPressed = onBackPressed)

/** The offer's price and text in the offer section. */
@Composable
fun androidx.compose.animation.AnimatedVisibilityScope.OfferDetails(offer: RJobOffer) = StackedMetricsColumn(offer)

/** The handle and the modal's header space of the signing sheet. */
@Composable
fun DialogHeader() = LayoutPreview()

/**
 * Remembered, so the scroll position survives recomposition; the returned state is meant to be
 * passed to containerBehavior.
 */
@Composable
fun rememberContainerBehavior(): ScrollState = rememberScrollState()

/**
 * Makes the modified element scroll vertically with the state from rememberContainerBehavior.
 */
fun Modifier.containerBehavior(state: ScrollState): Modifier = verticalScroll(state)

/**
 * The bottom sheet that a job screen button opens: the invite terms, the cancel, finish, sign,
 * arbitration and receipt confirmations, or the offer form; each confirmed action goes to the
 * view model and closes the sheet. Actions without a sheet of their own run at once.
 */
@Composable
fun JobActionSheet(
    action: JobActionType,
    invite: RJobInvite?,
    job: RJob?,
    onDocumentClick: (RMediaFile) -> Unit,
    onContractTemplateClick: () -> Unit,
    onDismiss: () -> Unit,
    callback: JobViewModelInput,
) {
    // Runs the view-model call first and only then onDismiss, so the sheet closes after the call
    // has returned, and a call that throws leaves it open.
    val done = { run: () -> Unit -> run(); onDismiss() }
    when (action) {
        // The invite sheet needs both the invite and the job. If either is null, nothing is
        // composed and onDismiss is not called.
        JobActionType.AcceptInvite -> if (invite != null && job != null) {
            JobInviteScreen(invite, job, onContractTemplateClick, onDismiss) { done { callback.onInviteAccept(it) } }
        }
        // Method references hand the no-argument view-model calls straight to done.
        JobActionType.CancelOffer -> OfferCancelModal(onDismiss) { done(callback::onOfferCancel) }
        JobActionType.FinishOffer -> FinishDialog(onDismiss) { done(callback::onExecutionFinish) }
        // Both signing actions open the same sheet and both end in onSignAct.
        JobActionType.SignAction, JobActionType.SignDocument -> if (job != null) {
            JobDetailsContent(job, onDocumentClick, onDismiss) { done(callback::onSignAct) }
        }
        // Both arbitration actions open the same offer view and end in onArbitrageAccept.
        JobActionType.Arbitration, JobActionType.ArbitrageAcceptAction -> if (job != null) {
            renderOffer(job, onDismiss) { done(callback::onArbitrageAccept) }
        }
        // Both apply actions open the offer form, and its result goes to onJobUpdate.
        JobActionType.Apply, JobActionType.OfferCreateAction -> if (job != null) {
            OfferCreateModal(job, onDismiss, { done { callback.onJobUpdate(it) } })
        }
        JobActionType.ReverseReceiptAction -> OfferReverseReceiptModal(onDismiss) { done { callback.onReverseReceipt(it) } }
        else -> LaunchedEffect(action) {
            // AcceptOffer and DeclineOffer also reach this point and take the inner else, so they
            // only dismiss.
            when (action) {
                JobActionType.DeclineInvite -> callback.onInviteDecline()
                JobActionType.StartOffer -> callback.onExecutionStart()
                else -> Unit
            }
            // Dismissal runs inside the effect after the view-model call, keeping the same order
            // as done.
            onDismiss()
        }
    }
}

/** The job screen as the job graph shows it: the view model takes the screen's actions. */
@Composable
internal fun ScreenContent(
    onBack: () -> Unit,
    isOwner: Boolean,
    loading: Boolean,
    onRefresh: () -> Unit,
    invite: RJobInvite?,
    job: RJob?,
    viewModel: JobViewModel,
    onOpenSyleDor: () -> Unit,
    onMediaSelected: (RMediaFile) -> Unit,
    openContract: () -> Unit,
    openUrlNative: (String) -> Unit,
) = JobScreen(
    onBackPressed = onBack,
    isLoading = loading,
    isRefreshing = loading && job != null,
    onRefresh = onRefresh,
    invite = invite,
    job = job,
    actionCallback = viewModel,
    onChatClick = onOpenSyleDor,
    onDocumentClick = onMediaSelected,
    onContractTemplateClick = openContract,
    onUrlClick = openUrlNative,
)

/** Button labels and the title of the receipt modal's reason field. */
internal object ReceiptScreenLambdas {
    // Object vals are created once, so each composable lambda keeps one instance across
    // recompositions.
    val neutralButtonContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        Text(stringResource(R.string.sheet_cancel))
    }
    val emptyContent: @Composable () -> Unit = {
        Text(stringResource(R.string.cheque_cancel_offer), Modifier.padding(16.dp))
    }
    val titleContent: @Composable () -> Unit = { Text(stringResource(R.string.receiptCancelReasonPlaceholder)) }
}

/** The label of the cancel modal's button that keeps the offer. */
internal object CancelButtonSingletons {
    /**
     * The same text as the receipt modal's neutral button, held in its own object.
     */
    val dismissButtonLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        Text(stringResource(R.string.sheet_cancel))
    }
}

/** The empty chat: its header in place of the message list. */
@Composable
internal fun JobsPlaceholder(count: Int) = ChatHeader()

/** The chat's message list. */
@Composable
internal fun JobsPreviewRow(visible: Boolean, listState: androidx.compose.foundation.lazy.LazyListState, jobs: List<ru.dravitia.mobile.feature_job.data.remote.response.JobTimelineEntry>) =
    MessageList(listState, jobs)

/** One chat message: a bubble on the workman's or the customer's side. */
@Composable
internal fun JobTimelineItem(messages: List<ru.dravitia.mobile.feature_job.data.remote.response.JobTimelineEntry>, index: Int) {
    // The index must lie inside messages; one outside throws.
    val message = messages[index]
    // Workman messages are drawn as outgoing. The time is shown as day.month hours:minutes without
    // the year, for example 05.03 14:30, and each item builds its own formatter.
    app.chat.bubble.DateBubble(
        isOutgoing = message.sender == ru.dravitia.mobile.feature_job.data.remote.response.JobOfferMessageModel.SenderType.Workman,
        date = java.text.SimpleDateFormat("dd.MM HH:mm", java.util.Locale("ru")).format(message.createdAt),
        message = message.message,
        modifier = Modifier.padding(vertical = 4.dp),
    )
}

/** Shows a short message from a modal. */
fun app.compose.SnackbarHandler.showMessage(message: String) = showSnackbar(message)

/**
 * A file picked for upload, read from its content address: its name, size and type; null when the
 * address can't be read.
 */
fun RMediaFile.Companion.fromUri(resolver: android.content.ContentResolver, uri: android.net.Uri): RMediaFile? =
    resolver.query(uri, null, null, null, null)?.use { cursor ->
        if (!cursor.moveToFirst()) return@use null
        // getColumnIndexOrThrow throws when the provider lacks the column, so that case ends in an
        // exception rather than null. Null comes only from a null cursor or an empty one, and use
        // closes the cursor on every path.
        val name = cursor.getString(cursor.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME))
        val size = cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE))
        // The extension is the text after the last dot, so "act.final.pdf" gives "pdf" and a name
        // without a dot gives "". An unknown type becomes application/octet-stream, and the file
        // starts with loading set to true.
        RMediaFile(
            origin = uri.toString(),
            name = name,
            fileName = name,
            size = size,
            mimeType = resolver.getType(uri) ?: "application/octet-stream",
            extension = name.substringAfterLast('.', ""),
            loading = true,
        )
    }

/** The offer form's button that closes it without sending. */
@Composable
fun CancelButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) =
    app.ui.actions.OutlinedIconButton(onClick, modifier, enabled) { Text(stringResource(R.string.sheet_cancel).uppercase()) }

/** The offer form's send button, with a spinner while the offer is being sent. */
@Composable
fun ModalActionButton(enabled: Boolean, loading: Boolean, onClick: () -> Unit, text: String) =
    app.ui.actions.FilledIconButton(onClick, Modifier.fillMaxWidth(), enabled) {
        // The loading flag only adds the 16 dp spinner before the label; it does not disable the
        // button, which only enabled does.
        if (loading) androidx.compose.material.CircularProgressIndicator(Modifier.padding(end = 8.dp).size(16.dp), strokeWidth = 2.dp)
        // Labels are upper-cased here, so callers pass them in normal case.
        Text(text.uppercase())
    }
