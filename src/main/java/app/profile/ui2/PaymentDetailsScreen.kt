/*
 * Shows the payment details section by passing a titled content block to showCollapsible. While
 * paymentDetails is null the surface draws a loading placeholder and ignores clicks. Once details
 * arrive, the surface becomes clickable and shows PaymentDetailsContent built with the workman
 * type.
 */
package app.profile.ui2

import app.ui.placeholder.loadingPlaceholder
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.config.WorkmanType
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanPaymentDetails

/**
 * A null paymentDetails is the loading state, and no content is composed for it. workmanType may
 * stay null and is passed through as subscriptionStatus. PaymentDetailsContent returns a
 * composable that is invoked at once by the trailing call.
 */
@Composable
internal fun PaymentDetailsScreen(
    workmanType :WorkmanType?,
    paymentDetails: RWorkmanPaymentDetails?,
    onClick: () -> Unit
) {
    showCollapsible(
        title = stringResource(R.string.profile_payment_details),
        content = {
            Surface(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .loadingPlaceholder(visible = paymentDetails == null, shape = MaterialTheme.shapes.small),
                onClick = onClick,
                enabled = paymentDetails != null,
                content = {
                    paymentDetails?.let { details ->
                        PaymentDetailsContent(subscriptionStatus = workmanType,paymentDetails = details)()
                    }
            })
        })
}
