/*
 * Builds the taxpayer-number entry screen in Compose: a Scaffold with a title bar and help action
 * around the form content, a digit-masked input field with a suggestion dropdown, a taxpayer-type
 * selector, and a help paragraph with a clickable link. State is hoisted, so each composable gets
 * the current inn and tax type and reports changes through callbacks such as onInnChange and
 * onTaxTypeChange. Within the input field, focus is the shared state that drives the dropdown: the
 * field's focus observer writes hasFocus, the menu is open only while that is true and suggestions
 * exist, and clearing focus closes it.
 */
package app.inn.input

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.chart.HelpButton
import app.chart.SmallBodyText
import app.chart.TopAppBar
import app.mask.InputMask
import app.ui.actions.ActionButton
import app.ui.actions.MaskedTextField
import androidx.compose.ui.res.stringResource
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType.Id

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InnInputLayout(
    isEditable: Boolean,
    placeholder: String?,
    imeNext: Boolean,
    taxType: Id,
    inn: String,
    onInnChange: Function1<String, Unit>,
    innSuggestions: List<RDaDataInnSuggestion>
) {
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    // Starts false, so the dropdown stays closed until the field first gains focus.
    val hasFocus = remember { mutableStateOf(false) }
    // SMZ, NP and IP accept up to 12 digits, every other tax type up to 10
    val mask = remember(taxType) {
        // Re-created only when taxType changes; for example, a 12-digit value matches the SMZ, NP
        // and IP pattern but not the 10-digit one used for other types.
        val pattern = if (taxType in listOf(Id.SMZ, Id.NP, Id.IP)) {
            Regex("\\d{1,12}")
        } else {
            Regex("\\d{1,10}")
        }
        InputMask(onInnChange, pattern)
    }

    // The open state is derived from focus and suggestions, and onExpandedChange does nothing, so
    // taps on the box never toggle the menu by themselves.
    ExposedDropdownMenuBox(
        expanded = hasFocus.value && innSuggestions.isNotEmpty(),
        onExpandedChange = { },
        modifier = Modifier.padding(bottom = 12.dp)
    ) {
        // Remembered, so the same observer instance is passed to onFocusChanged on every
        // recomposition.
        val focusStateObserver = remember { FocusStateObserver(hasFocus) }
        // isError is true whenever a placeholder is given, so the placeholder text is shown as an
        // error message below the field.
        MaskedTextField(
            value = inn,
            mask = mask,
            modifier = Modifier.onFocusChanged(focusStateObserver),
            enabled = isEditable,
            label = InnInputLambdas.labelLambda,
            supportingText = placeholder,
            isError = placeholder != null,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (imeNext) {
                    // Next is chosen when another field follows and Done otherwise; in both cases
                    // the handlers below only clear focus.
                    ImeAction.Next
                } else {
                    ImeAction.Done
                }
            ),
            keyboardActions = KeyboardActions(
                HideKeyboardAction(focusManager),
                HideKeyboardAction(focusManager),
                HideKeyboardAction(focusManager),
                HideKeyboardAction(focusManager),
                HideKeyboardAction(focusManager),
                HideKeyboardAction(focusManager)
            )
        )
        // Uses the same open condition as the box; clicks outside do not dismiss it, and any other
        // dismiss request clears focus after 250 ms, which sets hasFocus to false and so closes
        // the menu.
        DropdownMenu(
            expanded = hasFocus.value && innSuggestions.isNotEmpty(),
            onDismissRequest = LaunchDelayedHideKeyboard(coroutineScope, focusManager),
            modifier = Modifier.exposedDropdownSize(),
            properties = PopupProperties(dismissOnClickOutside = false)
        ) {
            // Receives the same change callback and FocusManager that the field uses.
            InnSuggestionMenu(innSuggestions, onInnChange, focusManager)
        }
    }
}

/**
 * Shows a title and one toggle button per taxpayer type, checking the button whose id equals
 * taxType; a click reports that button's id to onTaxTypeChange.
 */
@Composable
fun TaxTypeSelector(
    isEditable: Boolean,
    taxType: Id,
    onTaxTypeChange: Function1<Id, Unit>
) {
    val context = LocalContext.current
    // Remembered without keys, so the type list is built from resources once, on first
    // composition, and reused afterwards.
    val types = remember { RWorkmanTaxpayerType.getTypes(context.resources) }
    SmallBodyText(
        text = stringResource(R.string.partner_data_taxpayer_type_title),
        modifier = Modifier.padding(top = 28.dp, bottom = 16.dp)
    )
    for (type in types) {
        ActionButton(
            checked = taxType == type.id,
            text = type.title,
            modifier = Modifier.fillMaxWidth(),
            enabled = isEditable,
            onClick = { onTaxTypeChange(type.id) }
        )
    }
}

/**
 * Wraps the form in a Scaffold whose top bar shows the title, an optional back button and a help
 * action; the bottom back button has its own flag and click callback.
 */
@Composable
fun InnInputScreen(
    isEditable: Boolean,
    errorResponse: ErrorResponse?,
    taxType: Id,
    onTaxTypeChange: Function1<Id, Unit>,
    inn: String,
    onInnChange: Function1<String, Unit>,
    innSuggestions: List<RDaDataInnSuggestion>,
    onHelpClick: Function0<Unit>,
    onSubmitClick: Function0<Unit>,
    onTopBarBackClick: () -> Unit = {},
    showBackButton: Boolean = false,
    showBottomBackButton: Boolean = false,
    onBackClick: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.partner_data_title),
                onBackPressed = onTopBarBackClick,
                showBackButton = showBackButton,
                actions = { HelpButton(onClick = onHelpClick) }
            )
        }
    ) { paddingValues ->
        Surface(modifier = Modifier.padding(paddingValues)) {
            // Names change at this boundary: taxType becomes taxpayerType, innSuggestions becomes
            // suggestions and showBottomBackButton becomes showBackButton.
            InnFormContent(
                isEditable = isEditable,
                taxpayerType = taxType,
                onTaxpayerTypeChange = onTaxTypeChange,
                errorResponse = errorResponse,
                innValue = inn,
                onInnChange = onInnChange,
                suggestions = innSuggestions,
                showBackButton = showBottomBackButton,
                onBackClick = onBackClick,
                onSubmitClick = onSubmitClick,
            )
        }
    }
}

@Composable
fun HelpText(modifier: Modifier) {
    val context: Context = LocalContext.current
    val helpText = stringResource(R.string.title_inn_help)
    val productUrl = stringResource(R.string.help_product_url)
    val linkColor = MaterialTheme.colors.primary
    val linkText = buildAnnotatedString {
        append(helpText)
        append(' ')
        // The annotation is pushed before the style, so they are popped in reverse order: the
        // finally pops the style and the outer pop closes the annotation.
        pushStringAnnotation("url", productUrl)
        pushStyle(SpanStyle(color = linkColor))
        try {
            append(productUrl)
        } finally {
            pop()
        }
        pop()
    }
    // Click offsets are character positions in linkText. For example, with a 10-character help
    // sentence, the URL starts at offset 11, so a click at offset 5 finds no annotation and opens
    // nothing.
    @Suppress("DEPRECATION")
    ClickableText(
        text = linkText,
        modifier = modifier,
        style = MaterialTheme.typography.body1,
        onClick = UrlClickHandler(linkText, context)
    )
}
