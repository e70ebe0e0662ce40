package app.ui.workman

import ru.dravitia.mobile.core_data.data.remote.response.RAccount

/** The account's name as the customer lists show it. */
internal val RAccount.displayName: String get() = getDisplayName()
