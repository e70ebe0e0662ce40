/*
 * Builds one fixed RDocument when the object is first loaded, for use as sample data: the
 * recipient is the document subject, the status is signed by recipient, sender and recipient are
 * default instances, the list argument is empty and the last argument is null.
 */
package app.edo.sample

import app.state2.DocumentSubject
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocument
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocumentFiles
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocumentPackageSender
import ru.dravitia.mobile.feature_edo.data.remote.response.RDocumentRecipient
import ru.dravitia.mobile.feature_edo.data.remote.response.REdoMedia
import ru.dravitia.mobile.feature_edo.data.remote.response.RTemplate
import java.util.Date

object SampleDocument {
    /**
     * Java code reads this as a static field instead of through a getter.
     */
    @JvmField
    val sampleDocument: RDocument

    init {
        // The template and the files share one media instance.
        val media = REdoMedia(Date())
        // Each Date() is taken at initialization, so the timestamps reflect first use and not a
        // fixed moment.
        sampleDocument = RDocument(
            "uuid",
            DocumentSubject.RECIPIENT,
            RDocumentPackageSender(),
            RDocumentRecipient(),
            RTemplate(Date(), media),
            emptyList(),
            RDocument.Status.SIGNED_BY_RECIPIENT,
            RDocumentFiles(media),
            Date(),
            null
        )
    }

}
