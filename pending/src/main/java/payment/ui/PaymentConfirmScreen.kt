/*
 * Shows the payment confirmation screen: a scaffold whose top bar has a title and a back action,
 * and a body that pairs a details section with the back and change bottom buttons.
 */
package payment.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chart.TopAppBar
import app.config.WorkmanType
import app.paging.lazy.bottomBar as BottomBarContent
import androidx.compose.ui.res.stringResource
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanPaymentDetails
import ui.sheet.LocalColorScheme
import androidx.compose.material.Scaffold

@Composable
fun PaymentConfirmScreen(
    onBackPressed: () -> Unit,
    cardState: WorkmanType?,
    details: RWorkmanPaymentDetails?,
    onChangeClick: () -> Unit,
) {
    // The scaffold's inner padding is passed to the body so it is not drawn under the top bar.
    // onBackPressed feeds both the top bar and the bottom back button, so either one triggers the
    // same action.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.button_add_payment_method),
                onBack = onBackPressed,
            )
        },
        backgroundColor = LocalColorScheme.current.background,
    ) { scaffoldPadding ->
        BottomBarContent(
            modifier = Modifier.padding(scaffoldPadding),
            bottomBar = BottomButtonsContent(
                onBackPressed = onBackPressed,
                onChangeClick = onChangeClick,
            ),
            content = PaymentDetailsSection(
                cardState = cardState,
                details = details,
            ),
        )
    }
}
