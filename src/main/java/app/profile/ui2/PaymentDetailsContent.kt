package app.profile.ui2

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.config.WorkmanType
import app.theme.Dimens as AppDimens
import androidx.compose.material.MaterialTheme
import app.chart.BodyText
import app.chart.LabelText

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanPaymentDetails

/**
 * Компонент для отображения деталей оплаты (реквизиты + иконка). Использует функцию painterResource.
 */
class PaymentDetailsContent(
    val subscriptionStatus: WorkmanType?,
    val paymentDetails: RWorkmanPaymentDetails?,
) : @Composable () -> Unit {
    /**
     * Отображает строку с информацией об оплате и иконкой справа.
     */
    @Composable
    override fun invoke() {
        // isCardPayment decides both the label and whether the number is masked. A null
        // subscriptionStatus counts as non-card in both places.
        Row(
            modifier = Modifier.padding(AppDimens.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Заголовок блока зависит от способа оплаты.
            val cardBackgroundName: String = if (subscriptionStatus?.isCardPayment == true) {
                stringResource(R.string.main_card_subscription)
            } else {
                stringResource(R.string.main_card)
            }

            // Номер с маскировкой цифр с 5-й по 12-ю.
            val cardNumber: String
            if (subscriptionStatus?.isCardPayment == true) {
                // Номер карты
                val pan: String = paymentDetails?.cardNumber ?: ""
                // Needs at least 13 consecutive digits. "1234567812345678" becomes "1234 **** ****
                // 5678". Shorter, spaced or empty input is returned unchanged. Only the first
                // match is replaced.
                cardNumber = pan.replaceFirst(Regex("(\\d{4})(\\d{4})(\\d{4})(\\d+)"), "$1 **** **** $4")
            } else {
                // Реквизиты счёта без маскировки
                cardNumber = paymentDetails?.accountNumber ?: ""
            }
            // weight(1f) takes the remaining width, which keeps the icon pushed to the end of the
            // row.
            Column(Modifier.weight(1f)) {
                LabelText(cardBackgroundName, color = MaterialTheme.colors.secondary)
                // For non-card payment this is the raw account value, or an empty string when
                // details are null.
                BodyText(cardNumber)
            }
            // The icon uses the same secondary colour as the label text.
            Icon(
                painter = painterResource(id = R.drawable.ic_payment_details),
                contentDescription = stringResource(R.string.payment_details_icon_desc),
                tint = MaterialTheme.colors.secondary,
            )
        }
    }
}
