/*
 * Contract between the stepper screens and the workman onboarding backend. Each step has a getter
 * that returns the step's status paired with its data, and a setter that returns the resulting
 * status. Every call suspends and reports failure as a ResultWrapper. Documents are uploaded one
 * file at a time and listed as one WorkmanDocuments value.
 */
package stepper.data

import android.content.ContentResolver
import android.net.Uri
import app.forms.WorkmanDocuments
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanCustomerRelationship
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import ru.dravitia.mobile.feature_stepper.data.remote.request.RUpdateWorkman
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepPaymentRequest
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepProfileRequest
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepRelationshipRequest
import ru.dravitia.mobile.feature_stepper.data.remote.request.RWorkmanStepTaxTypeRequest
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanDocument
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepDocuments
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepJuristic
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepPayment
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepProfile
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepRelationship
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepTaxType

/**
 * The onboarding steps of the workman form: each step is read with its status and saved on its
 * own; the final call submits the whole form for moderation.
 */
interface StepperRepository {
    val enabled: Boolean

    /**
     * Relationships between the workman and customers, returned as one list.
     */
    suspend fun getWorkmanTrustInvites(): ResultWrapper<List<RWorkmanCustomerRelationship>>
    /**
     * Returns Unit, so a caller learns only whether the call succeeded or failed; the same holds
     * for cancelRegistry.
     */
    suspend fun createFromRegistry(): ResultWrapper<Unit>
    suspend fun cancelRegistry(): ResultWrapper<Unit>
    /**
     * The body is nullable, so a Success may still hold no workman, and callers check for null as
     * well as for Error.
     */
    suspend fun getWorkman(): ResultWrapper<RCurrentUserWorkman?>
    /**
     * Returns the workman as it stands after the update.
     */
    suspend fun setWorkman(workman: RUpdateWorkman): ResultWrapper<RCurrentUserWorkman>

    /**
     * Pairing StepStatus with the data lets a screen show the saved values and also know whether
     * the step is already DONE.
     */
    suspend fun getWorkmanStepTaxType(): ResultWrapper<Pair<StepStatus, RWorkmanStepTaxType>>
    suspend fun getWorkmanStepJuristic(): ResultWrapper<Pair<StepStatus, RWorkmanStepJuristic>>
    suspend fun getWorkmanStepProfile(): ResultWrapper<Pair<StepStatus, RWorkmanStepProfile>>
    suspend fun getWorkmanStepPayment(): ResultWrapper<Pair<StepStatus, RWorkmanStepPayment>>
    suspend fun getWorkmanStepDocuments(): ResultWrapper<Pair<StepStatus, RWorkmanStepDocuments>>
    suspend fun getWorkmanStepRelations(): ResultWrapper<Pair<StepStatus, RWorkmanStepRelationship>>

    /**
     * Setters return only the resulting status; to see the saved data, the matching getter is
     * called again.
     */
    suspend fun setWorkmanStepTaxType(request: RWorkmanStepTaxTypeRequest): ResultWrapper<StepStatus>
    /**
     * The juristic and documents steps are saved with the same types their getters return, while
     * the other steps use separate request types.
     */
    suspend fun setWorkmanStepJuristic(juristic: RWorkmanStepJuristic): ResultWrapper<StepStatus>
    suspend fun setWorkmanStepProfile(request: RWorkmanStepProfileRequest): ResultWrapper<StepStatus>
    suspend fun setWorkmanStepPayment(request: RWorkmanStepPaymentRequest): ResultWrapper<StepStatus>
    suspend fun setWorkmanStepDocuments(documents: RWorkmanStepDocuments): ResultWrapper<StepStatus>
    suspend fun setWorkmanStepRelationship(request: RWorkmanStepRelationshipRequest): ResultWrapper<StepStatus>
    /**
     * Takes no data, so everything must already be saved through the step setters.
     */
    suspend fun setWorkmanStepFinal(): ResultWrapper<StepStatus>

    /**
     * UploadRequiredViewModel appends new uploads to this same WorkmanDocuments type.
     */
    suspend fun getWorkmanDocumentsInfo(): ResultWrapper<WorkmanDocuments>
    /**
     * Takes the file as a content Uri plus the resolver that reads it, and returns the created
     * document record.
     */
    suspend fun uploadWorkmanDocument(
        type: RWorkmanDocumentType.DocumentKind,
        resolver: ContentResolver,
        uri: Uri,
    ): ResultWrapper<RWorkmanDocument>
    /**
     * Citizenship is set and read by its id, and setting it returns the updated workman.
     */
    suspend fun setWorkmanCitizenship(citizenship: RCitizenship.Id): ResultWrapper<RCurrentUserWorkman>
    suspend fun getWorkmanCitizenship(): ResultWrapper<RCitizenship.Id>
}
