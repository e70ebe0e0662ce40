/*
 * Turns one taxpayer type into a no-argument click callback: invoking it passes that type's id to
 * onTypeSelected, then calls m(false) on bottomSheetState.
 */
package app.ui.workman

import b0.j_2
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

class TaxpayerTypeClick(
    private val onTypeSelected: (RWorkmanTaxpayerType.Id) -> Unit,
    private val type: RWorkmanTaxpayerType,
    private val bottomSheetState: j_2
) : () -> Unit {

    override fun invoke() {
        val id = type.id
        onTypeSelected(id)
        bottomSheetState.m(false)
    }
}
