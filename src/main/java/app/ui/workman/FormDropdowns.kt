/*
 * Renders two Material exposed-dropdown form fields whose menus are opened and closed by keyboard
 * focus rather than by clicks on the box. The citizenship field builds its choices from the
 * worker's tax type and shows the matching choice read-only. It reports both picks and forced
 * fallbacks through its callback, so the caller must pass back an updated worker. The address
 * field is free text input that lists suggestions under itself only while it is focused and has
 * some to show. Every keyboard action in it either finishes input or moves focus down.
 */
package app.ui.workman

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.launch
import ru.dravitia.mobile.R
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType.Id as TaxType
import app.config.WorkmanType
import app.ui.actions.TextFieldWithSupportingText as TextField
import app.ui.workman.SelectionChangeHandler

/**
 * Read-only citizenship picker. The name shown comes from workmanType.citizenship, so a pick only
 * appears once the caller recomposes this with a workmanType carrying the new id.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CitizenshipDropdown(
    enabled: Boolean,
    workmanType: WorkmanType,
    onCitizenshipChange: (RCitizenship.Id) -> Unit
) {
    val context = LocalContext.current
    val resource = context.resources
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Lets the trailing icon put focus on the field, which is the route by which the menu gets
    // opened.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // In this code the flag is written only through the focus handler below. The icon and the menu
    // items change focus and leave this flag to follow.
    val citizenshipMenuExpanded = remember { mutableStateOf(false) }
    // Keyed on workmanType, so the list and its resource strings are rebuilt only when a different
    // worker value arrives. SMZ offers 8 countries, NP offers 12 and any other tax type offers
    // Russia alone. Every branch starts with RUS, so the list is never empty.
    val wCitizenships = remember(workmanType) {
        when (workmanType.taxType) {
            TaxType.SMZ -> listOf(
                RCitizenship(RCitizenship.Id.RUS, resource.getString(R.string.citizen_rus)),
                RCitizenship(RCitizenship.Id.ARM, resource.getString(R.string.citizen_arm)),
                RCitizenship(RCitizenship.Id.BLR, resource.getString(R.string.citizen_blr)),
                RCitizenship(RCitizenship.Id.DNR, resource.getString(R.string.citizen_dnr)),
                RCitizenship(RCitizenship.Id.KAZ, resource.getString(R.string.citizen_kaz)),
                RCitizenship(RCitizenship.Id.KGZ, resource.getString(R.string.citizen_kgz)),
                RCitizenship(RCitizenship.Id.LNR, resource.getString(R.string.citizen_lnr)),
                RCitizenship(RCitizenship.Id.UKR, resource.getString(R.string.citizen_ukr)),
            )

            TaxType.NP -> listOf(
                RCitizenship(RCitizenship.Id.RUS, resource.getString(R.string.citizen_rus)),
                RCitizenship(RCitizenship.Id.AZE, resource.getString(R.string.citizen_aze)),
                RCitizenship(RCitizenship.Id.ARM, resource.getString(R.string.citizen_arm)),
                RCitizenship(RCitizenship.Id.BLR, resource.getString(R.string.citizen_blr)),
                RCitizenship(RCitizenship.Id.DNR, resource.getString(R.string.citizen_dnr)),
                RCitizenship(RCitizenship.Id.KAZ, resource.getString(R.string.citizen_kaz)),
                RCitizenship(RCitizenship.Id.KGZ, resource.getString(R.string.citizen_kgz)),
                RCitizenship(RCitizenship.Id.LNR, resource.getString(R.string.citizen_lnr)),
                RCitizenship(RCitizenship.Id.MDA, resource.getString(R.string.citizen_mda)),
                RCitizenship(RCitizenship.Id.TJK, resource.getString(R.string.citizen_tjk)),
                RCitizenship(RCitizenship.Id.UZB, resource.getString(R.string.citizen_uzb)),
                RCitizenship(RCitizenship.Id.UKR, resource.getString(R.string.citizen_ukr)),
            )

            else -> listOf(
                RCitizenship(RCitizenship.Id.RUS, resource.getString(R.string.citizen_rus)),
            )
        }
    }

    // Falls back to the first entry and reports it when the current citizenship is not offered
    val wCitizenshipState = remember(workmanType) {
        // Example: a worker with tax type NP and citizenship TJK shows TJK. Switching that worker
        // to SMZ finds no TJK entry, so RUS is shown and onCitizenshipChange(RUS) runs once during
        // that composition. Index 0 always exists because every list starts with RUS.
        val newValue =
            wCitizenships.firstOrNull { x -> x.id == workmanType.citizenship }
                ?: wCitizenships[0].also { onCitizenshipChange(it.id) }
        newValue
    }


    // The expansion callback ignores its argument, so tapping the box does not toggle the menu;
    // opening is left to the focus handling below.
    ExposedDropdownMenuBox(
        expanded = citizenshipMenuExpanded.value,
        onExpandedChange = { _ -> },
        modifier = Modifier.padding(bottom = 12.dp),
    ) {
        TextField(
            value = wCitizenshipState.name,
            onValueChange = {},
            enabled = enabled,
            readOnly = true,
            modifier = Modifier
                .focusRequester(focusRequester)
                .onFocusChanged(
                    remember(keyboardController) {
                        // Remembered per keyboard controller, so one handler instance receives
                        // every focus change together with the shared expanded flag.
                        SelectionChangeHandler(
                            keyboardController,
                            citizenshipMenuExpanded
                        )
                    }
                ),
            label = { Text(stringResource(R.string.citizenship)) },
            trailingIcon = {
                IconButton(
                    onClick = {
                        if (citizenshipMenuExpanded.value) {
                            // With the menu open, a tap on the icon drops focus. Otherwise the tap
                            // requests focus on the field.
                            focusManager.clearFocus()
                        } else {
                            focusRequester.requestFocus()
                        }
                    }
                ) {
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = citizenshipMenuExpanded.value)
                }
            },
        )
        // Outside clicks do not dismiss the popup. A dismiss request only clears focus, launched
        // on the composition's coroutine scope.
        DropdownMenu(
            expanded = citizenshipMenuExpanded.value,
            onDismissRequest = { coroutineScope.launch { focusManager.clearFocus() } },
            modifier = Modifier.exposedDropdownSize(true),
            properties = PopupProperties(dismissOnClickOutside = false),
        ) {
            // Each item reports its id and then clears focus. The field keeps showing the old name
            // until a workmanType with the new citizenship arrives.
            wCitizenships.forEach { selectionOption ->
                DropdownMenuItem(
                    onClick = {
                        onCitizenshipChange(selectionOption.id)
                        focusManager.clearFocus()
                    }
                ) {
                    Text(selectionOption.name)
                }
            }
        }
    }
}

/**
 * Editable address input with a suggestion list. The value and suggestions come from the caller,
 * and edits go out through onValueChange, which is also handed to the suggestion menu.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddressSuggestionField(
    value: String,
    onValueChange: (String) -> Unit,
    addressSuggestions: List<RDaDataAddressSuggestion>,
    label: String,
    isEnabled: Boolean,
    supportingText: String?,
    isLast: Boolean,
) {
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Tracks focus only. Whether the menu shows also depends on the suggestions.
    val expanded = remember { mutableStateOf(false) }
    // Example: a focused field with an empty suggestion list gives false, so no empty popup
    // appears. The first non-empty list that arrives while focused opens it.
    val mExpanded = expanded.value && addressSuggestions.isNotEmpty()

    ExposedDropdownMenuBox(
        expanded = mExpanded,
        onExpandedChange = { _ -> },
        modifier = Modifier.padding(bottom = 12.dp),
    ) {
        // The last field of the form finishes input, the others move focus on
        val onKeyboardAction: KeyboardActionScope.() -> Unit = {
            if (isLast) {
                // On the last field the Done action ends editing by dropping focus.
                focusManager.clearFocus()
            } else {
                // On other fields, any action moves focus to the next field below.
                focusManager.moveFocus(FocusDirection.Down)
            }
        }
        // Gaining focus sets the expanded flag and losing it clears the flag. The listener needs
        // no remember keys because it only captures that remembered state. A non-null
        // supportingText marks the field as an error and is passed along as its supporting text.
        // The same action fills all six KeyboardActions slots in positional order (done, go, next,
        // previous, search, send), so any IME action behaves alike. The IME button is Done for the
        // last field and Next otherwise.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.onFocusChanged(
                remember { { focusState: FocusState -> expanded.value = focusState.isFocused } }
            ),
            enabled = isEnabled,
            label = { Text(label) },
            isError = supportingText != null,
            supportingText = supportingText,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = if (isLast) ImeAction.Done else ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onKeyboardAction,
                onKeyboardAction,
                onKeyboardAction,
                onKeyboardAction,
                onKeyboardAction,
                onKeyboardAction,
            ),
        )

        // Uses the same condition as mExpanded, so the box and the popup agree on whether the list
        // is open.
        DropdownMenu(
            expanded = expanded.value && addressSuggestions.isNotEmpty(),
            onDismissRequest = { coroutineScope.launch { focusManager.clearFocus() } },
            modifier = Modifier.exposedDropdownSize(true),
            properties = PopupProperties(dismissOnClickOutside = false),
        ) {
            // The suggestions, the value callback and the focus manager are handed to the menu
            // content, which builds the items from them.
            AddressSuggestionMenu(addressSuggestions, onValueChange, focusManager)
        }
    }
}
