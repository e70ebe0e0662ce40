/*
 * Per-field error texts for the profile form, either given directly or pulled out of an
 * ErrorResponse by field key.
 */
package app.forms

import app.config.WorkmanType
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

data class ProfileFieldsError(
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val birthDate: String? = null,
    val birthPlace: String? = null,
    val email: String? = null,
) {
    /**
     * Name errors are read under plain keys when workmanType.isSmzNpOrIp holds, and under
     * agent-prefixed keys otherwise; for example, lastName comes from "agentLastName" for other
     * types.
     */
    constructor(workmanType: WorkmanType, response: ErrorResponse) :
        this(
            firstName = response.getErrorsFor(if (workmanType.isSmzNpOrIp) "firstName" else "agentFirstName"),
            lastName = response.getErrorsFor(if (workmanType.isSmzNpOrIp) "lastName" else "agentLastName"),
            middleName = response.getErrorsFor(if (workmanType.isSmzNpOrIp) "middleName" else "agentMiddleName"),
            birthDate = response.getErrorsFor("birthDate"),
            birthPlace = response.getErrorsFor("birthPlace"),
            email = response.getErrorsFor("email"),
        )
}
