package app.ui.workman

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * Renders the content of a dropdown menu item for a taxpayer type.
 *
 * Shows the taxpayer type's title as text.
 *
 * @param type The [RWorkmanTaxpayerType] to be displayed in the menu.
 */
@Composable
internal fun TaxpayerMenuItem(type: RWorkmanTaxpayerType) {
    // Shows only the title; selection handling is done by the caller's DropdownMenuItem.
    Text(text = type.title)
}
