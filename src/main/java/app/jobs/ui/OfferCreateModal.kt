/*
 * Builds the form for creating or editing a job offer: a price field, a multi-line content field,
 * a list of attached files, and buttons to attach, cancel and send. OfferCreateModal owns the text
 * state and the view model and hands values and callbacks to the stateless OfferCreateContent. The
 * picked files go from the document picker through size checks to model.uploadFile. The model
 * exposes them as model.files and they come back as the list rows. Send passes both texts to
 * model.createOffer, and a CreateSuccess event then reports the job through onCreated.
 */
package app.jobs.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.composableCollect as CollectEvents
import app.common.ui.LocalMessageNotifier
import app.syledor.CreateOfferResult as OfferCreateEvent
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import ru.dravitia.mobile.feature_job.ui.vm.JobOfferCreateViewModel
import timber.log.Timber

/**
 * Keeps no state of its own: every value and action comes from the parameters, so the caller
 * decides what is editable and what each button does.
 */
@Composable
fun OfferCreateContent(
    isReadOnly: Boolean,
    isBusy: Boolean,
    errorResponse: ErrorResponse?,
    mediaFiles: List<RMediaFile>,
    titleText: String,
    contentText: String,
    onOfferPriceChange: (String) -> Unit,
    onContentChange: (String) -> Unit,
    onDismiss: () -> Unit,
    onContentFileClick: (RMediaFile) -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // Read once here so that the keyboard actions of both fields can move or clear focus.
    val focusManager = LocalFocusManager.current

    LazyColumn(
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 28.dp)
    ) {
        item {
            Column(modifier = Modifier.fillMaxWidth()) {
                // This first field shows contentText and reports edits through onContentChange.
                // The decimal keyboard and the Next action move focus down to the content field.
                OutlinedTextField(
                    value = contentText,
                    onValueChange = onContentChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isReadOnly,
                    label = { Text(text = stringResource(id = R.string.offer_price_of_jobs)) },
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.material_symbols_payments_outline_sharp),
                            contentDescription = null,
                        )
                    },
                    isError = errorResponse != null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                    singleLine = true,
                )

                // This multi-line field shows titleText and reports edits through
                // onOfferPriceChange. It grows from 3 to 8 lines, and a Done action clears focus
                // instead of moving on.
                OutlinedTextField(
                    value = titleText,
                    onValueChange = onOfferPriceChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isReadOnly,
                    label = { Text(text = stringResource(id = R.string.service_content)) },
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.material_symbols_content_paste_edit_outline_sharp),
                            contentDescription = null,
                        )
                    },
                    isError = errorResponse != null,
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    maxLines = 8,
                    minLines = 3,
                )
            }
        }

        // Each row shows the file name, which takes all spare width, and a close button. The
        // button passes that file to onContentFileClick and is disabled while the form is
        // read-only.
        items(mediaFiles) { file ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = file.name, modifier = Modifier.weight(1f))
                IconButton(
                    onClick = { onContentFileClick(file) },
                    enabled = !isReadOnly,
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }

        item {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The attach button calls onDismiss, which OfferCreateModal binds to launching the
                // document picker.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isReadOnly,
                ) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                    Text(text = stringResource(id = R.string.add_attachment).uppercase())
                }
                Spacer(modifier = Modifier.height(16.dp))
                Divider()
                Spacer(modifier = Modifier.height(8.dp))

                // Cancel takes onPrimaryClick and is disabled only by isReadOnly, not by isBusy.
                CancelButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isReadOnly,
                    onClick = onPrimaryClick,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Send is enabled only when the form is neither read-only nor busy. Its loading
                // state follows isReadOnly alone.
                ModalActionButton(
                    enabled = !isReadOnly && !isBusy,
                    loading = isReadOnly,
                    onClick = onSecondaryClick,
                    text = stringResource(id = R.string.send)
                )
            }
        }
    }

}

/**
 * Seeds the two texts from the job's existing offer, if it has one. It copies that offer's files
 * into the model, uploads picked documents, and turns model events into callbacks or messages.
 */
@Composable
fun OfferCreateModal(
    job: RJob,
    onDismissClick: () -> Unit,
    onCreated: (RJob) -> Unit,
    model: JobOfferCreateViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val contentResolver = context.contentResolver

    // Resolved here because the picker callback is not composable and cannot call stringResource
    // itself.
    val errorText = stringResource(id = R.string.error)
    val uploadError = stringResource(id = R.string.upload_error)

    // Without a remember key, both texts are taken from the job only once. A later job passed in
    // does not reset them.
    var titleText by remember {
        mutableStateOf(job.jobOffer?.content ?: "")
    }
    var contentText by remember {
        mutableStateOf(job.jobOffer?.offerPrice?.toString() ?: "")
    }

    val offer = job.jobOffer

    // The Unit key runs this only when the modal enters composition. It replaces whatever the
    // model holds with the existing offer's files and leaves the list alone when there is no
    // offer.
    LaunchedEffect(key1 = Unit) {
        if (offer != null) {
            model.files.clear()
            model.files.addAll(elements = offer.files.items)
        }
    }

    val notifier = LocalMessageNotifier.current
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // OpenDocument gives a null uri when the user closes the picker without choosing, and then
    // nothing happens.
    val pickMedia = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            Timber.d(uri.path)
            val file = RMediaFile.fromUri(contentResolver, uri)
            // The null case comes first so that file.size can be read. The size check is strictly
            // greater than, so a file of exactly 10485760 bytes is still uploaded.
            when {
                file == null -> notifier.showMessage(errorText)
                // files over 10 MB are rejected
                file.size > 10485760L -> notifier.showMessage(uploadError)
                else -> model.uploadFile(file, contentResolver, uri)
            }
        }
    }

    // CreateSuccess hands the returned job to onCreated, and UploadError shows the event's error
    // text.
    model.events.CollectEvents { event ->
        when (event) {
            is OfferCreateEvent.CreateSuccess -> onCreated(event.job)
            is OfferCreateEvent.UploadError -> notifier.showMessage(event.error)
        }
    }

    OfferCreateContent(
        isReadOnly = model.hasFlaggedFiles || model.isSubmitting.value,
        isBusy = offer != null,
        errorResponse = model.error,
        mediaFiles = model.files,
        titleText = titleText,
        contentText = contentText,
        onOfferPriceChange = { titleText = it },
        onContentChange = { contentText = it },
        onDismiss = {
            // the picker may be missing on the device
            runCatching {
                // The picker lists only images, PDF, CSV and the two Excel spreadsheet formats.
                pickMedia.launch(
                    arrayOf(
                        "image/*",
                        "application/pdf",
                        "text/csv",
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    )
                )
            }.onFailure { error ->
                Timber.e(error)
                // context.getString is used because this failure lambda is not composable.
                notifier.showMessage(context.getString(R.string.file_picker_unavailable))
            }
        },
        onContentFileClick = {
            model.removeFile(it)
        },
        onPrimaryClick = onDismissClick,
        onSecondaryClick = {
            focusManager.clearFocus()
            model.createOffer(
                job = job,
                budget = contentText,
                content = titleText
            )
        },
    )
}
