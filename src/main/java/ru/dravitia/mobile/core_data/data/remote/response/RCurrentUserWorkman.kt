/*
 * Holds the current user's workman record as decoded from the server. Only id and state are
 * required. Every other field defaults to null except smzState, which defaults to an
 * RWorkmanSmzState with its own defaults, and the date fields are parsed by DateSerializer. The
 * two derived values in the body are delegated lazies, computed once per instance on first read.
 * As delegated body properties they are left out of equals and the serialized form, so a copy
 * recomputes them from its own fields.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import app.config.WorkmanType
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateSerializer
import java.util.Date

/**
 * The current user's workman record: tax status, identity documents and payment details, plus
 * where the onboarding stands (state and currentStep). Day-only dates come as "yyyy-MM-dd".
 */
@Serializable
data class RCurrentUserWorkman(
    val id: Int,
    val name: String? = null,
    val user: RUser? = null,
    val state: RWorkmanState,
    val smzState: RWorkmanSmzState = RWorkmanSmzState(),
    val taxpayerType: RWorkmanTaxpayerType? = null,
    val citizenship: RCitizenship? = null,
    val paymentDetails: RWorkmanPaymentDetails? = null,
    val agent: RWorkmanAgent? = null,
    val currentStep: Int? = null,
    val position: String? = null,
    val inn: String? = null,
    val ogrn: String? = null,
    val kpp: String? = null,
    val email: String? = null,
    val gender: Gender? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val noMiddleName: Boolean? = null,
    @Serializable(DateSerializer::class) val birthDate: Date? = null,
    val birthPlace: String? = null,
    val passportSeries: String? = null,
    val passportNumber: String? = null,
    @Serializable(DateSerializer::class) val passportDate: Date? = null,
    val passportIssuerCode: String? = null,
    val passportIssuedBy: String? = null,
    @Serializable(DateSerializer::class) val passportDueDate: Date? = null,
    val registrationAddress: String? = null,
    @Serializable(DateSerializer::class) val registrationListEndDate: Date? = null,
    @Serializable(DateSerializer::class) val migrationCardStartDate: Date? = null,
    @Serializable(DateSerializer::class) val migrationCardEndDate: Date? = null,
    val snils: String? = null,
    @Serializable(DateSerializer::class) val patentDueDate: Date? = null,
    @Serializable(DateSerializer::class) val patentReceiptIssueDate: Date? = null,
    @Serializable(DateSerializer::class) val patentReceiptDueDate: Date? = null,
    @Serializable(DateSerializer::class) val fingerprintingIssueDate: Date? = null,
    @Serializable(DateSerializer::class) val medicalExaminationIssueDate: Date? = null,
    val patentSeries: String? = null,
    val patentNumber: String? = null,
    val patentRegion: String? = null,
    val patentProfession: String? = null,
    val trustAccountIDs: List<Int>? = null,
    val contractAccountIDs: List<Int>? = null,
    val allowPartialTaxPayments: Boolean? = null,
    val isReady: Boolean? = null,
) {
    /**
     * Tax status and citizenship together, which pick the documents and checks that apply.
     */
    val workmanType: WorkmanType by lazy(WorkmanTaxpayerCitizenshipSupplier(this))

    /**
     * Full name "last first middle"; the server's name when no name parts are stored.
     */
    val displayName: String by lazy {
        // Example: lastName "L", firstName "F" and a blank middleName give "L F"; if all three are
        // null or blank the result is name, or "" when name is null too.
        listOfNotNull(lastName, firstName, middleName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
            .ifEmpty { name.orEmpty() }
    }
}
