package app.ui.workman

import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * Composable function responsible for rendering the content of a dropdown menu
 * specifically designed for displaying and selecting taxpayer types.
 *
 * @param taxpayerTypes The list of available [RWorkmanTaxpayerType] options to
 * display in the menu.
 * @param onTypeSelected Lambda function to be invoked when a taxpayer type
 * is selected from the menu. It takes the selected [RWorkmanTaxpayerType.Id]
 * as an argument.
 * @param focusManager Used to clear focus after a selection.
 */
@Composable
internal fun TaxpayerMenuContent(
    taxpayerTypes: List<RWorkmanTaxpayerType>,
    onTypeSelected: (RWorkmanTaxpayerType.Id) -> Unit,
    focusManager: FocusManager
) {
    // One item per type, in list order; an empty list gives an empty menu.
    taxpayerTypes.forEach { type ->
        DropdownMenuItem(
            onClick = {
                onTypeSelected(type.id)
                focusManager.clearFocus()
            },
        ) {
            TaxpayerMenuItem(type)
        }
    }
}
