/*
 * Models the current-user JSON payload for kotlinx.serialization, and adds two derived flags that
 * read the nested account and workman objects. Properties with defaults may be missing from the
 * JSON. phoneNumber, permissions, notificationsSettings, id and name have no default, so decoding
 * fails when any of them is absent.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.AccountType

@Serializable
data class RCurrentUser(
    @SerialName("email")
    val email: String? = null,

    @SerialName("phoneNumber")
    val phoneNumber: String,

    @SerialName("account")
    val account: RCurrentUserAccount? = null,

    @SerialName("workman")
    val workman: RCurrentUserWorkman? = null,

    @SerialName("isWorkmanPreRegistered")
    val isWorkmanPreRegistered: Boolean = false,

    @SerialName("stepFormType")
    val stepFormType: AccountType? = null,

    @SerialName("permissions")
    val permissions: RCurrentUserPermissions,

    @SerialName("notificationsSettings")
    val notificationsSettings: RNotificationsSettings,

    @SerialName("countOfUnreadNotifications")
    val countOfUnreadNotifications: Int = 0,

    @SerialName("city")
    val city: RCity? = null,

    @SerialName("id")
    val id: Int,

    @SerialName("name")
    val name: String,

    @SerialName("picture")
    val picture: RUserPicture? = null,
) {

    // True unless there is an account whose state is active.
    val isAccountInactive: Boolean by lazy {
        // If the account or its state is null, the chain yields null, which is not ACTIVE, so a
        // user with no account reads as inactive.
        account?.state?.id != RAccountState.Id.ACTIVE
    }

    // True for a rejected workman, or an SMZ taxpayer whose restriction flag is set.
    val isWorkmanBlocked: Boolean by lazy {
        when {
            workman?.state?.id == RWorkmanState.Id.REJECTED -> true
            // The explicit null check smart-casts workman so smzState can be read directly. A null
            // taxpayerType never matches SMZ.
            workman != null && workman.taxpayerType?.id == RWorkmanTaxpayerType.Id.SMZ && workman.smzState.restricted -> true
            else -> false
        }
    }
}
