/*
 * Observable Compose state for the profile form: strings start empty, noMiddleName false, gender
 * MAN and birthDate null.
 */
package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.dravitia.mobile.core_data.data.remote.response.Gender
import java.util.Date

/**
 * birthDate is nullable because no date is preset, so readers must handle null before using it.
 */
data class ProfileFieldsState(
    val firstName: MutableState<String> = mutableStateOf(""),
    val lastName: MutableState<String> = mutableStateOf(""),
    val middleName: MutableState<String> = mutableStateOf(""),
    val noMiddleName: MutableState<Boolean> = mutableStateOf(false),
    val gender: MutableState<Gender> = mutableStateOf(Gender.MAN),
    val birthDate: MutableState<Date?> = mutableStateOf(null),
    val birthPlace: MutableState<String> = mutableStateOf(""),
    val email: MutableState<String> = mutableStateOf(""),
)
