/*
 * Observable Compose state for the cardNumber, bikNumber and accountNumber inputs, each starting
 * as an empty string.
 */
package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class PaymentsFieldsState(
    val cardNumber: MutableState<String> = mutableStateOf(""),
    val bikNumber: MutableState<String> = mutableStateOf(""),
    val accountNumber: MutableState<String> = mutableStateOf(""),
)
