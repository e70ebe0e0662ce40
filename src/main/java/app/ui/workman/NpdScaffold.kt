/*
 * Builds the self-employment picker screen from caller state. The list and the selected entry come
 * in, and a pick goes out through onChangeTaxSystem, so the caller must pass the new selection
 * back for the screen to change. Only whether the drop-down is open is kept here, in a remembered
 * flag. The picture, the how-to text and the next step appear only once an entry is selected.
 */
package app.ui.workman

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chart.BodyText
import app.chart.TopAppBar
import app.forms.NpdBankInfo
import ru.dravitia.mobile.R

/**
 * "Become self-employed": the bank or app to register through, picked from a drop-down, its
 * how-to text, and the button that opens it ([goNext]).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NpdScaffold(
    items: List<NpdBankInfo>,
    selectedTaxSystem: NpdBankInfo?,
    onChangeTaxSystem: (NpdBankInfo) -> Unit,
    goNext: () -> Unit,
    onBackClicked: () -> Unit,
    isAPISelected: Boolean,
) {
    // Remembered across recompositions, so the menu stays open or closed while the caller's state
    // changes; it starts closed.
    val expanded = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // The back arrow appears only when isAPISelected is true.
    Scaffold(topBar = {
        TopAppBar(title = stringResource(R.string.npd_create_title), onBackPressed = onBackClicked, showBackButton = isAPISelected)
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
                // The field is read-only and ignores input. It shows the selected entry's name, or
                // an empty string when nothing is selected, and taps on it toggle the menu through
                // onExpandedChange.
                OutlinedTextField(
                    value = selectedTaxSystem?.let { stringResource(it.nameRes) }.orEmpty(),
                    onValueChange = {},
                    readOnly = true,
                    label = { Text(stringResource(R.string.npd_create_picker_label)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    // A pick closes the menu first and then reports the item; the focus manager is
                    // passed along to ItemDropdown.
                    ItemDropdown(items, { expanded.value = false; onChangeTaxSystem(it) }, focusManager)
                }
            }
            selectedTaxSystem?.let {
                Image(painterResource(it.imgRes), null, Modifier.padding(top = 24.dp).size(64.dp))
                BodyText(stringResource(it.howtoInfo), Modifier.padding(top = 16.dp))
            }
            // Shown only for a selection whose url is set. An entry without a url still shows its
            // picture and text, but no next step.
            AnimatedVisibility(visible = selectedTaxSystem?.url != null) {
                AnimatedDocumentContent(onDismiss = goNext, info = selectedTaxSystem)
            }
        }
    }
}
