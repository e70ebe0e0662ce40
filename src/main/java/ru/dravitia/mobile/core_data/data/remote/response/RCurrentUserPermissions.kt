/*
 * Holds two permission flags read through kotlinx.serialization; as a plain class it defines
 * equality, hashing and text by hand, all over both flags.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
class RCurrentUserPermissions(
    val createAccount: Boolean,
    val createWorkman: Boolean
) {

    /**
     * Builds an instance with both permissions denied.
     */
    constructor() : this(false, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RCurrentUserPermissions) return false

        if (createAccount != other.createAccount) return false
        if (createWorkman != other.createWorkman) return false

        return true
    }

    override fun hashCode(): Int {
        var result = createAccount.hashCode()
        // Folds both flags with multiplier 31, so (true, false) gives 31*1231+1237 = 39398, unlike
        // (false, true).
        result = 31 * result + createWorkman.hashCode()
        return result
    }

    override fun toString(): String {
        return "RCurrentUserPermissions(" +
                "createAccount=$createAccount, " +
                "createWorkman=$createWorkman" +
                ")"
    }
}
