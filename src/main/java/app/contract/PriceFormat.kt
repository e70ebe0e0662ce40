/*
 * Formats ruble amounts in the Russian locale and drops the fraction when the value is whole. For
 * example, 150f prints without kopecks, while 150.5f keeps its fraction digits.
 */
package app.contract

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

private val fractionFormat = NumberFormat.getCurrencyInstance(Locale("ru")).apply {
    currency = Currency.getInstance("RUB")
}

private val wholeFormat = NumberFormat.getCurrencyInstance(Locale("ru")).apply {
    currency = Currency.getInstance("RUB")
    maximumFractionDigits = 0
}

fun formatPrice(money: Float): String = if (money % 1 == 0f) wholeFormat.format(money) else fractionFormat.format(money)
