/*
 * Bundles the editable state of every form section into one object. Default values are evaluated
 * on each construction, so each new form gets its own fresh section holders. invites has no
 * matching error holder in FullFormFieldsError.
 */
package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class FullFormFieldsState(
    val inn: MutableState<String> = mutableStateOf(""),
    val profile: ProfileFieldsState = ProfileFieldsState(),
    val documents: DocumentsFieldsState = DocumentsFieldsState(),
    val juristic: JuristicFieldsState = JuristicFieldsState(),

    val payments: PaymentsFieldsState = PaymentsFieldsState(),
    val invites: InvitesFieldsState = InvitesFieldsState(),
)
