/*
 * The kind field is required and decoded by constant name, while title defaults to empty. Type is
 * a plain enum without @Serializable and is not a field of this class, so it never comes from this
 * JSON.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Kind of an uploaded workman document; kind is also the value of the upload's "type" part.
 */
@Serializable
data class RWorkmanDocumentType(
    val kind: DocumentKind,
    val title: String = "",
) {
    /**
     * A kind name not listed here cannot be decoded, because kind has no default.
     */
    @Serializable
    enum class DocumentKind {
        PASSPORT_MAIN,
        PASSPORT_REGISTRATION,
        PASSPORT_TRANSLATE,
        MIGRATION_CARD,
        REGISTRATION_LIST,
        REGISTRATION_LIST_BACK_SIDE,
        PATENT,
        PATENT_RECEIPT,
        SNILS,
        MEDICAL_EXAMINATION,
        FINGERPRINTING,
        INN,
        DMS,
        LIC,
        LHI,
        GRA,
        RES,
        PAS,
        PPS,
        FIO,
    }

    /** Kinds of optional documents, in the order the upload step checks them. */
    enum class Type {
        TAXPAYER_OLD,
        TAXPAYER_CURRENT,
        TAXPAYER_NEW,
        CERT_189,
    }
}
