package model

import kotlinx.serialization.Serializable

/**
 * Which registration form the user fills in; only the workman form exists in this app.
 */
@Serializable
enum class AccountType { WORKMAN }
