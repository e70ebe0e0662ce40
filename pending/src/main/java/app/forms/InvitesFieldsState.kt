package app.forms

import L.k0_2
import L.o1_2
import V.u_2
import app.auth.regcontext.J_2
import ru.dravitia.mobile.core_data.data.remote.response.RAccount
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanCustomerRelationship

/**
 * Invitation choices for the form. contract and trusted hold account ids, and accounts holds the
 * accounts themselves.
 */
data class InvitesFieldsState(
    // приглашения
    val accounts: u_2<RAccount> = u_2(),
    val contract: u_2<Int> = u_2(),
    val trusted: u_2<Int> = u_2(),
    val allowPartialTaxPayments: k0_2<Boolean> = J_2.n(true, o1_2.a),

    ) {
    /**
     * Replaces the current selection with the given relations. All three lists are cleared first,
     * so an empty list leaves no selection.
     */
    fun applyRelations(relations: List<RWorkmanCustomerRelationship>) {
        accounts.clear()
        contract.clear()
        trusted.clear()
        accounts.addAll(relations.map { it.account })
        // Relations whose account has a null id are left out here and in trusted, but their
        // accounts are still added above.
        contract.addAll(relations.filter { it.generateContract }.mapNotNull { it.account.id })
        trusted.addAll(relations.filter { it.trusted }.mapNotNull { it.account.id })
    }
}
