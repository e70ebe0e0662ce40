/*
 * Renders the bank-identifier section as column content: a divider, a title text, then the field
 * section built from the given state, input, callbacks and suggestions.
 */
package app.ui.workman

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chart.Divider
import app.chart.SmallBodyText
import app.config.WorkmanType
import app.forms.PaymentsFieldsError
import app.forms.PaymentsFieldsState
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion

/**
 * Разметка секции с определением банка по BIK.
 */
class BikSelectionContent(
    val isLoading: Boolean,
    val bikState: WorkmanType.Section.Bik,
    val bikInput: PaymentsFieldsState,
    val bikCallbacks: PaymentsFieldsError,
    val suggestions: List<RDaDataBikSuggestion>
) {

    /**
     * Member extension on ColumnScope, so a caller needs both this instance and a ColumnScope
     * receiver in scope to invoke it; the field section receives the negated loading flag as its
     * first argument.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Divider(0.67f)
        SmallBodyText(text = stringResource(id = R.string.workman_details_bik_title))
        WorkmanFieldSection(!isLoading, bikState, true, bikInput, bikCallbacks, suggestions)
    }
}
