/*
 * Decodes a document with uuid, sender, recipient, status and createdAt required and every other
 * field defaulted. createdAt goes through DateTimeSerializer and date through DateSerializer. As a
 * BaseUrlProvider it answers getBaseUrl with localId, which is null on a document decoded straight
 * from a response.
 */
package ru.dravitia.mobile.feature_edo.data.remote.response

import app.config.BaseUrlProvider
import app.state2.DocumentSubject
import kotlinx.serialization.Serializable
import ru.dravitia.mobile.core_data.data.remote.utils.DateSerializer
import ru.dravitia.mobile.core_data.data.remote.utils.DateTimeSerializer
import java.util.Date

/**
 * An electronic document sent to the user to sign: who sent it, the template it was made from,
 * its file and where it stands. The uuid is the document's id in every documents call.
 */
@Serializable
data class RDocument(
    val uuid: String,
    val subject: DocumentSubject = DocumentSubject.RECIPIENT,
    val sender: RDocumentPackageSender,
    val recipient: RDocumentRecipient,
    val template: RTemplate? = null,
    val documents: List<REdoMedia> = emptyList(),
    val status: Status,
    val files: RDocumentFiles? = null,
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: Date,
    val number: String? = null,
    @Serializable(with = DateSerializer::class)
    val date: Date? = null,
    /** Set by the paging source from page and position; never sent by the server. */
    val localId: String? = null,
) : BaseUrlProvider() {
    /**
     * A getter with no backing field, so id is not serialized and always equals uuid.
     */
    val id: String
        get() = uuid

    /** The list key: the paging source's localId. */
    override fun getBaseUrl(): String? = localId

    /**
     * The status field has no default, so a status name not listed here fails decoding.
     */
    @Serializable
    enum class Status { SUBMITTED, RECEIVED, SIGNED_BY_RECIPIENT, REJECTED_BY_RECIPIENT }
}
