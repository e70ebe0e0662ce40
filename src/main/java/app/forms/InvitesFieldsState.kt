/*
 * Keeps the invitation part of the form in observable Compose lists: the related accounts, plus
 * the ids of accounts marked for contract generation and of trusted accounts.
 */
package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateOf
import ru.dravitia.mobile.core_data.data.remote.response.RAccount
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanCustomerRelationship

data class InvitesFieldsState(
    // приглашения
    val accounts: SnapshotStateList<RAccount> = SnapshotStateList(),
    val contract: SnapshotStateList<Int> = SnapshotStateList(),
    val trusted: SnapshotStateList<Int> = SnapshotStateList(),
    val allowPartialTaxPayments: MutableState<Boolean> = mutableStateOf(true),

    ) {
    /**
     * Clearing first makes each call replace the lists rather than append to them. The list
     * objects stay the same, so observers keep working.
     */
    fun applyRelations(relations: List<RWorkmanCustomerRelationship>) {
        accounts.clear()
        contract.clear()
        trusted.clear()
        accounts.addAll(relations.map { it.account })
        // mapNotNull drops accounts without an id. For example, three relations with
        // generateContract true, one of them with a null id, give two entries, while accounts
        // keeps all three accounts.
        contract.addAll(relations.filter { it.generateContract }.mapNotNull { it.account.id })
        trusted.addAll(relations.filter { it.trusted }.mapNotNull { it.account.id })
    }
}
