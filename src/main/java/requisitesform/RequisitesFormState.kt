/*
 * Keeps the three fields as Compose state, each starting empty, so composables reading them
 * recompose on every edit.
 */
package requisitesform

import androidx.compose.runtime.mutableStateOf

/**
 * The bank requisites form: settlement account, BIK and correspondent account, as typed.
 */
class RequisitesFormState {
    val account = mutableStateOf("")
    val bik = mutableStateOf("")
    val corrAccount = mutableStateOf("")
}
