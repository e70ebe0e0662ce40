/*
 * Builds fixed sample instances of the remote job and job invite models, with placeholder text,
 * zero ids and explicit true flags wherever a permission object takes arguments, so code that
 * needs a fully formed job or invite can be given one. The invite embeds the very same job
 * instance rather than a copy, so both show identical job data. The values are created once, when
 * the object is first accessed, and every caller shares those same instances.
 */
package app.config

import java.util.Date
import ru.dravitia.mobile.core_data.data.remote.response.RAccount
import ru.dravitia.mobile.core_data.data.remote.response.RAccountTaxpayerType
import ru.dravitia.mobile.core_data.data.remote.response.RCity
import ru.dravitia.mobile.core_data.data.remote.response.RJob
import ru.dravitia.mobile.core_data.data.remote.response.RJobArbitration
import ru.dravitia.mobile.core_data.data.remote.response.RJobDocument
import ru.dravitia.mobile.core_data.data.remote.response.RJobDocumentPermissions
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvite
import ru.dravitia.mobile.core_data.data.remote.response.RJobInvitePermissions
import ru.dravitia.mobile.core_data.data.remote.response.RJobInviteState
import ru.dravitia.mobile.core_data.data.remote.response.RJobOffer
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferPermissions
import ru.dravitia.mobile.core_data.data.remote.response.RJobOfferState
import ru.dravitia.mobile.core_data.data.remote.response.RJobPermissions
import ru.dravitia.mobile.core_data.data.remote.response.RJobSchedule
import ru.dravitia.mobile.core_data.data.remote.response.RJobState
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFile
import ru.dravitia.mobile.core_data.data.remote.response.RMediaFileCollection
import ru.dravitia.mobile.core_data.data.remote.response.RServiceFull
import ru.dravitia.mobile.core_data.data.remote.response.RServiceGroup
import ru.dravitia.mobile.core_data.data.remote.response.RUser
import ru.dravitia.mobile.core_data.data.remote.response.RWorkman
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * Declaration order matters here: sampleJobInvite reads sampleJob while the object initializes, so
 * the job has to be declared before it. The job's schedule ends 100,000 ms (100 seconds) after it
 * starts. Its offer price and budget are both 3000.0, and the offer's document allows signing. The
 * job's single attached file repeats the document's media values, but it is built by a separate
 * constructor call. Both the offer's workman and the invite's workman use the SMZ taxpayer type
 * and user 0, and the invite allows both accept and decline.
 */
object SampleData {
    // RJob model
    val sampleJob = RJob(
        account = RAccount(
            taxpayerType = RAccountTaxpayerType(
                id = "",
                fullName = "Индивидуальный предприниматель",
                shortName = "ИП"
            ),
            name = "Test Account"
        ),
        description = "Work description",
        schedule = RJobSchedule(
            start = Date(1690788321000L),
            end = Date(1690788421000L)
        ),
        city = RCity(),
        address = "Address",
        jobOffer = RJobOffer(
            id = 0,
            offerPrice = 3000.0f,
            document = RJobDocument(
                id = 0,
                media = RMediaFile(
                    origin = "Origin",
                    name = "Filename",
                    fileName = "Filename.png",
                    size = 1234567L,
                    mimeType = "image/png",
                    extension = "png",
                ),
                permissions = RJobDocumentPermissions(sign = true)
            ),
            arbitration = RJobArbitration(),
            permissions = RJobOfferPermissions(
                update = true,
                accept = true,
                cancel = true,
                decline = true,
                arbitration = true,
            ),
            workman = RWorkman(
                taxpayerType = RWorkmanTaxpayerType(
                    id = RWorkmanTaxpayerType.Id.SMZ
                ),
                name = "Name",
                user = RUser(0),
            ),
            state = RJobOfferState(),
        ),
        permissions = RJobPermissions(),
        service = RServiceFull(RServiceGroup()),
        id = 0,
        state = RJobState(),
        title = "Job title",
        budget = 3000.0f,
        files = RMediaFileCollection(
            items = listOf(
                RMediaFile(
                    origin = "Origin",
                    name = "Filename",
                    fileName = "Filename.png",
                    size = 1234567L,
                    mimeType = "image/png",
                    extension = "png",
                )
            )
        ),
    )

    // RJobInvite model
    val sampleJobInvite = RJobInvite(
        id = 0,
        job = sampleJob,
        workman = RWorkman(
            taxpayerType = RWorkmanTaxpayerType(
                id = RWorkmanTaxpayerType.Id.SMZ
            ),
            name = "Workman Name",
            user = RUser(0)
        ),
        state = RJobInviteState(),
        description = null,
        createdAt = "",
        permissions = RJobInvitePermissions(
            accept = true,
            decline = true,
        ),
    )
}
