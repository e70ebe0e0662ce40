/*
 * Renders the detail screen for one job: the job's info, invite or apply actions, and the current
 * offer with its buttons, all inside a modal bottom sheet layout with pull-to-refresh. Every
 * action button reports a JobActionType upward. JobScreen stores it as the pending sheet action
 * and opens the sheet, where JobActionSheet gets the action, the invite, the job and
 * actionCallback. Whenever the sheet becomes hidden, the pending action is cleared. While job is
 * null, the info block shows fallbacks under a shimmer, and each button's enabled state combines
 * isLoading with the same flag that controls its visibility.
 */
package app.jobs.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chart.SmallAvatar as Avatar
import app.chart.BodyText
import app.chart.CaptionText
import app.chart.HeadlineText
import app.chart.TitleText
import app.chart.TitledValueRow
import app.chat.bubble.MediaFileItem
import app.contract.formatPrice
import app.format.formatSchedule
import jobinput.JobViewModelInput as JobActionCallback
import app.state.IdleState
import app.theme.colors.AppPalette
import app.ui.actions.FilledIconButton as PrimaryButton
import app.ui.actions.OutlinedIconButton as SecondaryButton
import app.ui.actions.TonalIconButton as TertiaryButton
import app.ui.animation.AnimatedNullableVisibilityVertical
import app.ui.animation.AnimatedVisibilityVertical
import app.ui.placeholder.shimmer
import kotlinx.coroutines.launch
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.core_data.data.remote.response.RJobOffer
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState
import ru.dravitia.mobile.core_data.data.remote.response.RJobReceiptState
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import ru.dravitia.mobile.feature_job.R

/**
 * Every field tolerates a null job by falling back to a string resource, an empty string or 0f, so
 * the same layout works as the loading skeleton. The caller's modifier (a shimmer from JobContent)
 * is applied only to the header texts, the three value rows and the account texts. The description
 * and the file list are not shimmered; they are hidden instead.
 */
@Composable
fun JobInfo(
    @SuppressLint("ModifierParameter") modifier: Modifier,
    job: RJob?,
    onDocumentClick: (RMediaFile) -> Unit,
) {
    Column {
        BodyText(
            job?.service?.name ?: stringResource(2131886528),
            modifier.fillMaxWidth().animateContentSize(),
            AppPalette.extendedColorsLocal.current.onSurfaceGray,
        )
        TitleText(
            job?.title ?: stringResource(2131886529),
            modifier.fillMaxWidth().animateContentSize(),
            fontSize = 20.sp,
        )
        // Blank counts as absent, so a description made only of spaces collapses the block rather
        // than leaving 24dp of empty padding.
        AnimatedVisibilityVertical(visible = !job?.description.isNullOrBlank()) {
            BodyText(
                job?.description ?: "",
                Modifier.padding(top = 24.dp).animateContentSize(),
            )
        }
        Spacer(Modifier.height(14.dp))
        TitledValueRow(
            stringResource(2131886436),
            formatPrice(job?.price() ?: 0f),
            modifier.padding(top = 10.dp),
        )
        TitledValueRow(
            stringResource(2131886435),
            job?.address ?: "",
            modifier.padding(top = 10.dp),
        )
        TitledValueRow(
            stringResource(2131886441),
            job?.schedule?.let { formatSchedule(it) } ?: "",
            modifier.padding(top = 10.dp),
        )
        Spacer(Modifier.height(24.dp))
        // A null mediaFiles or null items list counts as empty, and each item's click forwards
        // that same file to onDocumentClick.
        AnimatedVisibilityVertical(visible = !job?.mediaFiles?.items.isNullOrEmpty()) {
            Column(
                modifier = Modifier.padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                job?.mediaFiles?.items?.forEach { file ->
                    MediaFileItem(file, onClick = { onDocumentClick(file) })
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // isLoading is true only while job is null; a loaded job with no account gets an empty
            // title and a null image URL, not a loading avatar.
            Avatar(
                title = job?.account?.name ?: "",
                imageUrl = job?.account?.picture?.w80,
                isLoading = job == null,
            )
            Column(Modifier.padding(start = 12.dp)) {
                TitleText(job?.account?.name ?: "", modifier.fillMaxWidth())
                CaptionText(
                    job?.account?.taxpayerType?.title ?: "",
                    modifier.fillMaxWidth(),
                    AppPalette.extendedColorsLocal.current.onSurfaceGray,
                )
            }
        }
    }
}

/**
 * Accept and decline depend on the invite's permissions, while apply depends on the job's, so the
 * three buttons can appear in any combination. Clicks pass the matching JobActionType to
 * onActionClick, which JobScreen turns into the bottom sheet.
 */
@Composable
fun InviteActions(
    isLoading: Boolean,
    invite: RJobInvite,
    job: RJob?,
    onActionClick: (JobActionType) -> Unit,
) {
    Column {
        HeadlineText(stringResource(2131886447), Modifier.padding(top = 28.dp))
        BodyText(stringResource(2131886446), Modifier.padding(vertical = 16.dp))
        val permissions = invite.permissions
        val canAccept = permissions.canAccept
        AnimatedVisibilityVertical(visible = canAccept) {
            PrimaryButton(
                onClick = { onActionClick(JobActionType.AcceptInvite) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canAccept,
            ) {
                Text(stringResource(R.string.job_invite_accept))
            }
        }
        // A null job or null permissions counts as not allowed to apply.
        val canApply = job?.permissions?.canApply == true
        AnimatedVisibilityVertical(visible = canApply) {
            SecondaryButton(
                onClick = { onActionClick(JobActionType.Apply) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canApply,
            ) {
                Text(stringResource(R.string.job_apply))
            }
        }
        val canDecline = permissions.canDecline
        AnimatedVisibilityVertical(visible = canDecline) {
            TertiaryButton(
                onClick = { onActionClick(JobActionType.DeclineInvite) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canDecline,
            ) {
                Text(stringResource(R.string.job_invite_decline))
            }
        }
    }
}

/**
 * sheetAction is the single value deciding what the sheet shows: a content click sets it and then
 * shows the sheet, and nulling it leaves the sheet as an empty Box. The top bar receives
 * onBackPressed, while the BackHandler here only closes the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun JobScreen(
    onBackPressed: () -> Unit,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    invite: RJobInvite?,
    job: RJob?,
    actionCallback: JobActionCallback,
    onChatClick: () -> Unit,
    onDocumentClick: (RMediaFile) -> Unit,
    onContractTemplateClick: () -> Unit,
    onUrlClick: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    var sheetAction by remember { mutableStateOf<JobActionType?>(null) }
    val inviteState = remember { mutableStateOf(IdleState) }
    // With skipHalfExpanded the sheet moves straight between Hidden and Expanded, so isVisible is
    // the only state the effects below need to watch.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // The handler is enabled only while the sheet is visible; when it is hidden, system back is
    // not intercepted here and passes on to other handlers.
    BackHandler(enabled = sheetState.isVisible) {
        scope.launch { sheetState.hide() }
    }

    // Drops the pending action once the sheet has been hidden.
    LaunchedEffect(sheetState.isVisible) {
        // The effect is keyed on isVisible, so it reruns on every show or hide and also once at
        // start, when the sheet begins hidden and there is nothing to clear. clearFocus is called
        // without forcing.
        if (!sheetState.isVisible) {
            sheetAction = null
            focusManager.clearFocus(false)
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            Box(Modifier.fillMaxSize()) {
                // Copying the delegated state into a local lets the null check smart-cast. With no
                // action, the sheet content is just the empty full-size Box.
                val action = sheetAction
                if (action != null) {
                    JobActionSheet(
                        action,
                        invite,
                        job,
                        onDocumentClick,
                        onContractTemplateClick,
                        {
                            // hide() suspends until the hide animation ends, so clearing the
                            // action afterwards keeps the sheet content in place while it slides
                            // down instead of blanking mid-animation.
                            scope.launch {
                                sheetState.hide()
                                sheetAction = null
                            }
                        },
                        actionCallback,
                    )
                }
            }
        },
        sheetState = sheetState,
        scrimColor = ModalBottomSheetDefaults.scrimColor,
    ) {
        Scaffold(
            topBar = { JobTopBar(onBackPressed = onBackPressed) },
        ) { paddingValues ->
            val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
            Box(
                Modifier
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState)
            ) {
                JobContent(
                    isLoading = isLoading,
                    invite = invite,
                    job = job,
                    onActionClick = { action ->
                        sheetAction = action
                        scope.launch { sheetState.show() }
                    },
                    onChatClick = onChatClick,
                    onDocumentClick = onDocumentClick,
                    onUrlClick = onUrlClick,
                )
                // The indicator is drawn in the same Box after JobContent, so it overlays the top
                // centre of the content rather than pushing it down.
                PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

/**
 * The button is always composed and only its enabled state depends on canApply. JobContent passes
 * showApplyActions, which is true whenever this block is visible, so the button is disabled only
 * while loading or while it animates out.
 */
@Composable
fun JobApplyActions(
    canApply: Boolean,
    isLoading: Boolean,
    onActionClick: (JobActionType) -> Unit,
) {
    Column {
        HeadlineText(stringResource(2131886504), Modifier.padding(top = 28.dp))
        BodyText(stringResource(2131886503), Modifier.padding(vertical = 16.dp))
        TertiaryButton(
            onClick = { onActionClick(JobActionType.Apply) },
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            enabled = !isLoading && canApply,
        ) {
            Text(stringResource(R.string.job_apply))
        }
    }
}

@Composable
fun JobContent(
    isLoading: Boolean,
    invite: RJobInvite?,
    job: RJob?,
    onActionClick: (JobActionType) -> Unit,
    onChatClick: () -> Unit,
    onDocumentClick: (RMediaFile) -> Unit,
    onUrlClick: (String) -> Unit,
) {
    // The scrollable column provides the nested scroll events that the pullRefresh modifier in
    // JobScreen reacts to, and the padding sits inside the scroll so it scrolls with the content.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 28.dp)
    ) {
        JobInfo(
            modifier = Modifier.shimmer(job == null),
            job = job,
            onDocumentClick = onDocumentClick,
        )
        // hasInviteActions is true only for a non-null invite with at least one of the three
        // permission flags. It also decides whether the apply block below may appear.
        val hasInviteActions = invite != null &&
                (invite.permissions.canDecline || invite.permissions.canAccept || invite.permissions.canCancel)
        // The content lambda receives a non-null invite, so InviteActions can take RJobInvite
        // without a null check.
        AnimatedNullableVisibilityVertical(
            value = invite,
            visible = hasInviteActions,
            alignment = Alignment.Bottom,
        ) { shownInvite ->
            InviteActions(isLoading, shownInvite, job, onActionClick)
        }
        // The apply section is only offered while the invite has no actions of its own.
        val showApplyActions = !hasInviteActions && job?.permissions?.canApply == true
        AnimatedVisibilityVertical(visible = showApplyActions, alignment = Alignment.Bottom) {
            JobApplyActions(showApplyActions, isLoading, onActionClick)
        }
        // The offer block hides for the three ended statuses and for a null status. For example,
        // an offer with status ACCEPTED shows, while one with status DECLINED or no status stays
        // hidden.
        val offer = job?.offer
        AnimatedNullableVisibilityVertical(
            value = offer,
            visible = offer != null && offer.state.status !in listOf(
                RJobOfferState.Status.DECLINED,
                RJobOfferState.Status.CANCELED,
                RJobOfferState.Status.REJECTED,
                null,
            ),
            alignment = Alignment.Bottom,
        ) { shownOffer ->
            OfferSection(isLoading, shownOffer, onActionClick, onChatClick, onDocumentClick, onUrlClick)
        }
    }
}

/**
 * Shows the offer's heading, a status text, optional details and files, then one button per
 * permission flag, in fixed order. Chat goes straight to onChatClick and receipts to onUrlClick.
 * Every other button sends its JobActionType to onActionClick, and the same flag drives both
 * visibility and enabled.
 */
@Composable
fun OfferSection(
    isLoading: Boolean,
    offer: RJobOffer,
    onActionClick: (JobActionType) -> Unit,
    onChatClick: () -> Unit,
    onDocumentClick: (RMediaFile) -> Unit,
    onUrlClick: (String) -> Unit,
) {
    Column {
        HeadlineText(
            stringResource(2131886507),
            Modifier.padding(start = 0.dp, top = 28.dp, end = 0.dp, bottom = 0.dp),
        )
        val status = offer.state.status
        BodyText(
            stringResource(
                when (status) {
                    RJobOfferState.Status.PUBLISHED -> 2131886506
                    RJobOfferState.Status.ACCEPTED -> 2131886499
                    RJobOfferState.Status.INPROGRESS -> 2131886505
                    RJobOfferState.Status.ACCEPTANCE -> 2131886501
                    RJobOfferState.Status.ARBITRATION -> 2131886500
                    in listOf(
                        RJobOfferState.Status.ACT_REQUIRED,
                        RJobOfferState.Status.ACT_SIGNED,
                        RJobOfferState.Status.FINISHED,
                        RJobOfferState.Status.COMPLETED,
                        RJobOfferState.Status.PAYMENT_WAITING,
                    ) -> 2131886502

                    else -> 2131886241
                }
            ),
            Modifier.padding(vertical = 16.dp).animateContentSize(),
        )
        // OfferDetails renders only when the offer reports it has details.
        val hasDetails = offer.hasDetails()
        AnimatedVisibilityVertical(visible = hasDetails) {
            OfferDetails(offer)
        }
        val attachment = offer.attachment
        // The attachment and the document's file each render as their own item when present, and
        // both open through onDocumentClick.
        AnimatedNullableVisibilityVertical(value = attachment) { file ->
            MediaFileItem(file, onClick = { onDocumentClick(file) })
        }
        val document = offer.document
        AnimatedNullableVisibilityVertical(value = document?.file) { file ->
            MediaFileItem(file, onClick = { onDocumentClick(file) })
        }
        // The spacer is added once when either file exists, so one or two files share a single
        // 16dp gap before the buttons.
        AnimatedVisibilityVertical(visible = attachment != null || document?.file != null) {
            Spacer(Modifier.height(16.dp))
        }
        val permissions = offer.permissions
        val canChat = permissions.canChat
        AnimatedVisibilityVertical(visible = canChat) {
            SecondaryButton(
                onClick = onChatClick,
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canChat,
            ) {
                Text(stringResource(R.string.job_offer_chat))
            }
        }
        val canAccept = permissions.canAccept
        AnimatedVisibilityVertical(visible = canAccept) {
            PrimaryButton(
                onClick = { onActionClick(JobActionType.AcceptOffer) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canAccept,
            ) {
                Text(stringResource(R.string.job_offer_accept))
            }
        }
        val canDecline = permissions.canDecline
        AnimatedVisibilityVertical(visible = canDecline) {
            TertiaryButton(
                onClick = { onActionClick(JobActionType.DeclineOffer) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canDecline,
            ) {
                Text(stringResource(R.string.job_offer_decline))
            }
        }
        val canStart = permissions.canStart
        AnimatedVisibilityVertical(visible = canStart) {
            PrimaryButton(
                onClick = { onActionClick(JobActionType.StartOffer) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canStart,
            ) {
                Text(stringResource(R.string.job_offer_start))
            }
        }
        val canFinish = permissions.canFinish
        AnimatedVisibilityVertical(visible = canFinish) {
            PrimaryButton(
                onClick = { onActionClick(JobActionType.FinishOffer) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canFinish,
            ) {
                Text(stringResource(R.string.job_offer_finish))
            }
        }
        val canCancel = permissions.canCancel
        AnimatedVisibilityVertical(visible = canCancel) {
            TertiaryButton(
                onClick = { onActionClick(JobActionType.CancelOffer) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canCancel,
            ) {
                Text(stringResource(R.string.job_offer_cancel))
            }
        }
        // The sign permission comes from the offer's document rather than from the offer; a
        // missing document or missing permissions counts as false.
        val canSign = document?.permissions?.canSign == true
        AnimatedVisibilityVertical(visible = canSign) {
            PrimaryButton(
                onClick = { onActionClick(JobActionType.SignDocument) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canSign,
            ) {
                Text(stringResource(R.string.job_offer_sign))
            }
        }
        val receipt = offer.receipt
        val receiptStatus = receipt?.state?.status
        // Both receipt buttons need a link, and the status picks between them. A null status
        // counts as not reversed, so with a link exactly one of the two appears. For example, link
        // plus REVERSED shows the reversed button, and link plus any other or null status shows
        // the normal one.
        val showReceipt = receipt?.link != null && receiptStatus != RJobReceiptState.Status.REVERSED
        AnimatedVisibilityVertical(visible = showReceipt) {
            SecondaryButton(
                onClick = { offer.receipt?.link?.let(onUrlClick) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && showReceipt,
            ) {
                Text(stringResource(R.string.job_offer_receipt))
            }
        }
        val showReversedReceipt = receipt?.link != null && receiptStatus == RJobReceiptState.Status.REVERSED
        AnimatedVisibilityVertical(visible = showReversedReceipt) {
            SecondaryButton(
                onClick = { offer.receipt?.link?.let(onUrlClick) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && showReversedReceipt,
            ) {
                Text(stringResource(R.string.job_offer_receipt_reversed))
            }
        }
        // A paid offer's receipt can be annulled while the offer allows it.
        val canReverseReceipt = permissions.reverseReceipt
        AnimatedVisibilityVertical(visible = canReverseReceipt) {
            TertiaryButton(
                onClick = SelectHandler(onActionClick),
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canReverseReceipt,
            ) {
                Text(stringResource(R.string.job_offer_reverse_receipt))
            }
        }
        // Arbitration, like the other offer actions, goes through onActionClick and so opens the
        // bottom sheet in JobScreen.
        val canArbitrate = permissions.canArbitrate
        AnimatedVisibilityVertical(visible = canArbitrate) {
            TertiaryButton(
                onClick = { onActionClick(JobActionType.Arbitration) },
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                enabled = !isLoading && canArbitrate,
            ) {
                Text(stringResource(R.string.job_offer_arbitration))
            }
        }
    }
}
