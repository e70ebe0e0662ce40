/*
 * Hosts the workman form screen and its taxpayer type picker. WorkmanForm wraps WorkmanFormContent
 * in a Scaffold whose top bar holds back navigation and a help action, and it forwards the
 * remaining state and callbacks unchanged. TaxpayerTypeField resolves the selected type from
 * workmanState.taxType against a list loaded from resources and shows it in an exposed dropdown.
 * It owns the dropdown's expanded flag and shares it with TaxpayerDropdownContent.
 */
package app.ui.workman

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.forms.FullFormFieldsError
import app.forms.FullFormFieldsState
import app.config.WorkmanType
import app.chart.TopAppBar
import app.chart.HelpButton as IconButton
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

@Composable
fun WorkmanForm(
    onBackPressed: () -> Unit,
    isFinal: Boolean,
    isLocked: Boolean,
    workmanType: WorkmanType,
    onTaxTypeChange: (RWorkmanTaxpayerType.Id) -> Unit,
    onCitizenshipChange: (RCitizenship.Id) -> Unit,
    fieldState: FullFormFieldsState,
    fieldError: FullFormFieldsError,
    innSuggestions: List<RDaDataInnSuggestion>,
    addressSuggestions: List<RDaDataAddressSuggestion>,
    bikSuggestions: List<RDaDataBikSuggestion>,
    onContractClick: (Int) -> Unit,
    onHelpClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    // The help and back actions live in the top bar. Everything else goes to WorkmanFormContent
    // inside a Surface padded by the scaffold's insets.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(2131887040),
                onBackPressed = onBackPressed,
                actions = {
                    IconButton(onClick = onHelpClick)
                },
            )
        },
        content = { paddingValues ->
            Surface(modifier = Modifier.padding(paddingValues)) {
                // A fresh WorkmanFormContent is built on each recomposition of this lambda. It
                // holds only constructor values, so nothing is lost. workmanType is passed in as
                // its workmanState.
                WorkmanFormContent(
                    onCitizenshipChange = onCitizenshipChange,
                    fieldState = fieldState,
                    fieldError = fieldError,
                    onTaxTypeChange = onTaxTypeChange,
                    isFinal = isFinal,
                    isLocked = isLocked,
                    onContractClick = onContractClick,
                    onSubmitClick = onSubmitClick,
                    workmanState = workmanType,
                    innSuggestions = innSuggestions,
                    addressSuggestions = addressSuggestions,
                    bikSuggestions = bikSuggestions,
                ).Content()
            }
        }
    )
}

/**
 * ExposedDropdownMenuBox requires the ExperimentalMaterialApi opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TaxpayerTypeField(isEnabled: Boolean, workmanState: WorkmanType, onTypeSelected: (RWorkmanTaxpayerType.Id) -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The expansion state is created here and handed to TaxpayerDropdownContent, because the box's
    // own change callback ignores requests.
    val expanded = remember { mutableStateOf(false) }
    // Remembered without a key, so the types are read from resources once per entry into
    // composition.
    val types = remember { RWorkmanTaxpayerType.getTypes(context.resources) }

    // An unknown tax type falls back to the first one, which is reported as selected
    val selected = remember(workmanState) {
        // Recomputed only when workmanState changes. For example, if taxType matches none of the
        // types, onTypeSelected is called with types[0].id during composition and types[0] is
        // shown. An empty types list makes types[0] throw.
        types.firstOrNull { it.id == workmanState.taxType } ?: run {
            onTypeSelected(types[0].id)
            types[0]
        }
    }

    // Because IgnoreBooleanAction is passed, taps on the box do not toggle expanded here. Any
    // change has to come through the expandedState given to TaxpayerDropdownContent.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = IgnoreBooleanAction,
        modifier = Modifier.padding(bottom = 12.dp)
    ) {
        // Receives the resolved type, the focus and keyboard helpers and a coroutine scope;
        // onTypeSelected is passed on unchanged.
        TaxpayerDropdownContent(
            taxpayerType = selected,
            focusRequester = focusRequester,
            keyboardController = keyboardController,
            isEnabled = isEnabled,
            expandedState = expanded,
            focusManager = focusManager,
            coroutineScope = coroutineScope,
            taxpayerTypes = types,
            onTypeSelected = onTypeSelected
        )
    }
}
