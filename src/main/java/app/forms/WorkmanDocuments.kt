package app.forms

import app.config.WorkmanType
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType.DocumentKind
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanDocument

/**
 * An empty list fails every check that requires some document kind.
 */
class WorkmanDocuments(
    val documents: List<RWorkmanDocument> = emptyList(),
) {
    // Every kind needed for this workman type must have a last upload that is recognized or not recognizable.
    fun hasRequiredDocuments(workmanType: WorkmanType): Boolean {
        // A kind not required for this type passes; a required kind fails when no document of it
        // exists.
        return DocumentKind.entries.all { kind: DocumentKind ->
            when (kind) {
                DocumentKind.LIC -> workmanType.isAlwaysFalseFirst
                DocumentKind.LHI -> workmanType.isAlwaysFalseSecond
                DocumentKind.PATENT, DocumentKind.PATENT_RECEIPT -> workmanType.isNpMigrant
                else -> false
            }.not() || findLastByType(kind)?.run {
                // An upload that cannot be recognized counts as done, as does one already
                // recognized.
                isRecognized || isRecognizable.not()
            } ?: false
        }
    }

    // Same check as above for the identity and tax document kinds.
    fun hasValidDocuments(workmanType: WorkmanType): Boolean {
        return DocumentKind.entries.all { kind: DocumentKind ->
            when (kind) {
                // The passport's main page is required for every workman type.
                DocumentKind.PASSPORT_MAIN -> true
                DocumentKind.PASSPORT_REGISTRATION -> workmanType.isNonRussian.not()
                DocumentKind.MIGRATION_CARD -> workmanType.isNonRusNonBlr
                DocumentKind.REGISTRATION_LIST, DocumentKind.REGISTRATION_LIST_BACK_SIDE -> workmanType.isNonRussian
                DocumentKind.SNILS -> workmanType.isNp
                else -> false
            }.not() || findLastByType(kind)?.run {
                isRecognized || isRecognizable.not()
            } ?: false
        }
    }

    fun findLastByType(type: DocumentKind): RWorkmanDocument? {
        // The latest entry in list order wins, so earlier uploads of the same kind are ignored.
        return documents.findLast { it.type.kind == type }
    }
}
