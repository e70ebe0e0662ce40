/*
 * Holds the server's validation messages for the company fields. The secondary constructor fills
 * each field from ErrorResponse by key name.
 */
package app.forms

import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

data class JuristicFieldsError(
    val ogrn: String? = null,
    val kpp: String? = null,
    val companyName: String? = null,
    val legalAddress: String? = null,
) {
    /**
     * legalAddress falls back to the registrationAddress key when there is no legalAddress error.
     * DocumentsFieldsError reads that same key into regAddress, so one server message can appear
     * in both places.
     */
    constructor(errorResponse: ErrorResponse): this(
        ogrn = errorResponse.getErrorsFor("ogrn"),
        kpp = errorResponse.getErrorsFor("kpp"),
        companyName = errorResponse.getErrorsFor("companyName"),
        legalAddress = errorResponse.getErrorsFor("legalAddress")
            ?: errorResponse.getErrorsFor("registrationAddress")
    )
}
