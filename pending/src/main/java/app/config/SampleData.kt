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
 * Fixed sample models with placeholder values.
 */
object SampleData {
    // RJob model
    val sampleJob = RJob(
        account = RAccount(
            taxpayerType = RAccountTaxpayerType(
                id = "",
                name = "Индивидуальный предприниматель",
                shortName = "ИП"
            ),
            name = "Test Account"
        ),
        actualityAt = null,
        description = "Work description",
        schedule = RJobSchedule(
            since = Date(1690788321000L),
            until = Date(1690788421000L)
        ),
        city = RCity(),
        address = "Address",
        advertisement = null,
        offer = RJobOffer(
            document = RJobDocument(
                file = RMediaFile(
                    origin = "Origin",
                    name = "Filename",
                    label = "Filename.png",
                    size = 1234567L,
                    mime = "image/png",
                    type = "png",
                    isNeedPreview = false,
                ),
                permissions = RJobDocumentPermissions(canEdit = true)
            ),
            arbitration = RJobArbitration(),
            permissions = RJobOfferPermissions(
                canEdit = true,
                canCreate = true,
                canMakeDeal = true,
                canDelete = true,
                canReject = true,
                canArbitrate = true,
                canReview = true,
                balance = 1230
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
        arbitration = null,
        permissions = RJobPermissions(),
        service = RServiceFull(RServiceGroup()),
        version = 0,
        state = RJobState(),
        text = "Job title",
        sum = 3000.0f,
        mediaFileCollection = RMediaFileCollection(
            mediaFiles = listOf(
                RMediaFile(
                    origin = "Origin",
                    name = "Filename",
                    label = "Filename.png",
                    size = 1234567L,
                    mime = "image/png",
                    type = "png",
                    isNeedPreview = false,
                )
            )
        ),
        review = null
    )

    // RJobInvite model
    val sampleJobInvite = RJobInvite(
        version = 0,
        job = sampleJob,
        workman = RWorkman(
            taxpayerType = RWorkmanTaxpayerType(
                id = RWorkmanTaxpayerType.Id.SMZ
            ),
            name = "Workman Name",
            user = RUser(0)
        ),
        state = RJobInviteState(),
        comment = null,
        text = "",
        permissions = RJobInvitePermissions(
            canEdit = true,
            canParty = true,
            balance = 4
        ),
        arbitration = null
    )
}
