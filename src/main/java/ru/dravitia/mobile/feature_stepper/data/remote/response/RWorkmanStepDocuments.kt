package ru.dravitia.mobile.feature_stepper.data.remote.response

import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateSerializer
import java.util.Date

/**
 * Step 4, identity documents: the passport, and for foreign citizens the migration card,
 * registration list, patent and medical checks. The same shape is read and saved; what is left
 * empty goes out as null. Dates are "yyyy-MM-dd".
 */
@Serializable
data class RWorkmanStepDocuments(
    val passportSeries: String? = null,
    val passportNumber: String? = null,
    @Serializable(DateSerializer::class) val passportDate: Date? = null,
    val passportCode: String? = null,
    val passportIssuedBy: String? = null,
    @Serializable(DateSerializer::class) val passportDueDate: Date? = null,
    val registrationAddress: String? = null,
    @Serializable(DateSerializer::class) val registrationListEndDate: Date? = null,
    @Serializable(DateSerializer::class) val migrationCardStartDate: Date? = null,
    @Serializable(DateSerializer::class) val migrationCardEndDate: Date? = null,
    val snils: String? = null,
    val patentSeries: String? = null,
    val patentNumber: String? = null,
    @Serializable(DateSerializer::class) val patentDueDate: Date? = null,
    val patentRegion: String? = null,
    val patentProfession: String? = null,
    @Serializable(DateSerializer::class) val patentReceiptIssueDate: Date? = null,
    @Serializable(DateSerializer::class) val patentReceiptDueDate: Date? = null,
    @Serializable(DateSerializer::class) val fingerprintingIssueDate: Date? = null,
    @Serializable(DateSerializer::class) val medicalExaminationIssueDate: Date? = null,
)
