/*
 * Builds the payment details block by nesting PaymentDetailsContent inside titledSection, called
 * in the caller's SectionScope; the class keeps no state of its own.
 */
package payment.ui

import androidx.compose.runtime.Composable
import app.config.WorkmanType
import app.paging.lazy.titledSection
import layout.SectionScope
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanPaymentDetails

/**
 * Wraps PaymentDetailsContent in a titledSection, passing cardState and details through unchanged,
 * nulls included.
 */
class PaymentDetailsSection(
    private val cardState: WorkmanType?,
    private val details: RWorkmanPaymentDetails?,
) : (@Composable (SectionScope) -> Unit) {
    @Composable
    override fun invoke(scope: SectionScope) {
        // Scope becomes the receiver, so titledSection is called against the caller's
        // SectionScope.
        with(scope) {
            titledSection(
                content = PaymentDetailsContent(
                    cardState = cardState,
                    details = details,
                ),
            )
        }
    }
}
