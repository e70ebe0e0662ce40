/*
 * Holds the server's validation messages for the identity-document fields, one nullable string per
 * field, where null means no error for that field. The secondary constructor fills every field
 * from an ErrorResponse by calling getErrorsFor with the server's key. Some server keys differ
 * from the property names: passportDate fills passportIssueDate, registrationListEndDate fills
 * regListEndDate, registrationAddress fills regAddress, fingerprintingIssueDate fills
 * fingerprintingDate and medicalExaminationIssueDate fills medExamDate.
 */
package app.forms

import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

data class DocumentsFieldsError(
//   Документы: паспорт, СНИЛС, патент, мигрант, временная регистрация
    val snils: String? = null,
    val passportSeries: String? = null,
    val passportNumber: String? = null,
    val passportIssuedBy: String? = null,
    val passportIssueDate: String? = null,
    val passportDueDate: String? = null,
    val passportIssuerCode: String? = null,

    val migrationCardStartDate: String? = null,
    val migrationCardEndDate: String? = null,
    val regListEndDate: String? = null,
    val regAddress: String? = null,
    val fingerprintingDate: String? = null,
    val medExamDate: String? = null,

    val patentSeries: String? = null,
    val patentNumber: String? = null,
    val patentDueDate: String? = null,
    val patentRegion: String? = null,
    val patentProfession: String? = null,
    val patentReceiptIssueDate: String? = null,
    val patentReceiptDueDate: String? = null,

    ) {
    /**
     * The arguments are positional, so they must follow the primary constructor's parameter order
     * exactly. All parameters are String?, so the compiler will not catch a shifted argument;
     * adding a field in only one list moves every later message onto the wrong field.
     */
    constructor(response: ErrorResponse) : this(
        response.getErrorsFor("snils"),
        response.getErrorsFor("passportSeries"),
        response.getErrorsFor("passportNumber"),
        response.getErrorsFor("passportIssuedBy"),
        response.getErrorsFor("passportDate"),
        response.getErrorsFor("passportDueDate"),
        response.getErrorsFor("passportIssuerCode"),

        response.getErrorsFor("migrationCardStartDate"),
        response.getErrorsFor("migrationCardEndDate"),
        response.getErrorsFor("registrationListEndDate"),
        response.getErrorsFor("registrationAddress"),
        response.getErrorsFor("fingerprintingIssueDate"),
        response.getErrorsFor("medicalExaminationIssueDate"),

        response.getErrorsFor("patentSeries"),
        response.getErrorsFor("patentNumber"),
        response.getErrorsFor("patentDueDate"),
        response.getErrorsFor("patentRegion"),
        response.getErrorsFor("patentProfession"),
        response.getErrorsFor("patentReceiptIssueDate"),
        response.getErrorsFor("patentReceiptDueDate"),
    )
}
