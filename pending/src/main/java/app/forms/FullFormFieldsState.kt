package app.forms

import L.k0_2
import L.o1_2
import app.auth.regcontext.J_2

/**
 * Editable state of the whole form, one member per section. invites has no matching error section.
 */
data class FullFormFieldsState(
    val inn: k0_2<String> = J_2.n("", o1_2.a),
    val profile: ProfileFieldsState = ProfileFieldsState(),
    val documents: DocumentsFieldsState = DocumentsFieldsState(),
    val juristic: JuristicFieldsState = JuristicFieldsState(),

    val payments: PaymentsFieldsState = PaymentsFieldsState(),
    val invites: InvitesFieldsState = InvitesFieldsState(),
)
