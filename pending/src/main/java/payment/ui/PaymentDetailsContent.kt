/*
 * Lists payment details inside a section: first a masked card number, shown only when the card
 * state check returns true, then the payment amount and the order number, each passed through
 * orPlaceholder.
 */
package payment.ui

import androidx.compose.runtime.Composable
import app.chart.TitledValueColumn
import app.chart.orPlaceholder
import app.config.WorkmanType
import androidx.compose.ui.res.stringResource
import layout.SectionScope
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanPaymentDetails
import java.util.regex.Pattern

class PaymentDetailsContent(
    private val cardState: WorkmanType?,
    private val details: RWorkmanPaymentDetails?,
) : (@Composable (SectionScope) -> Unit) {
    @Composable
    override fun invoke(scope: SectionScope) {
        with(scope) {
            // When cardState is null, the safe call yields null, which is not true, so the card
            // row is skipped.
            if (cardState?.isSmzOrNpCached() == true) {
                // Example: 1234567812345678 becomes 1234 **** **** 5678. Only the first match is
                // replaced, and a value with no run of thirteen or more digits is shown unchanged.
                TitledValueColumn(
                    title = stringResource(R.string.my_card),
                    // Hides the middle digits of the card number
                    value = Pattern.compile("(\\d{4})(\\d{4})(\\d{4})(\\d+)")
                        .matcher(details?.f.orPlaceholder())
                        .replaceFirst("$1 **** **** $4"),
                )
            }
            // The amount and order rows appear whatever the card state is.
            TitledValueColumn(
                title = stringResource(R.string.payment_amount),
                value = details?.c.orPlaceholder(),
            )
            TitledValueColumn(
                title = stringResource(R.string.order_number),
                value = details?.b.orPlaceholder(),
            )
        }
    }
}
