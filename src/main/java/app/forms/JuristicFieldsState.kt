/*
 * Holds the company form fields as Compose observable strings, each starting empty, so edits
 * recompose the composables that read them.
 */
package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class JuristicFieldsState(
    val ogrn: MutableState<String> = mutableStateOf(""),
    val kpp: MutableState<String> = mutableStateOf(""),
    val companyName: MutableState<String> = mutableStateOf(""),
    val legalAddress: MutableState<String> = mutableStateOf(""),
)
