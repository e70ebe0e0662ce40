/*
 * Backs the workman registration stepper by wrapping each network call in ApiCall and reshaping
 * the ResultWrapper it returns. Each step has a getter, which pairs the server's data with a
 * StepStatus, and a setter, which saves the step, logs an analytics event and records the step's
 * number in currentStep. A getter marks its step DONE only when currentStep has reached that
 * step's number. Only getWorkmanStepTaxType reloads currentStep from the server's form
 * configuration, so it must run before the other getters for their statuses to match server
 * progress. The citizenship, document upload and trust invite calls pass results through with
 * little or no reshaping.
 */
package stepper.data

import android.content.ContentResolver
import android.net.Uri
import api.ProfileApi
import app.data.Analytics
import app.forms.WorkmanDocuments
import app.net.ContentUriRequestBody
import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import feature.stepper.api.WorkmanApi
import feature.stepper.api.WorkmanFinalStepApi
import app.util.getFileName
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanCustomerRelationship
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanPaymentDetails
import ru.dravitia.mobile.feature_stepper.data.remote.request.RUpdateCitizenship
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

class StepperRepositoryImpl(
    val coreApi: ProfileApi,
    val stepperApi: WorkmanApi,
    val stepperFinalApi: WorkmanFinalStepApi
) : StepperRepository {

    /**
     * Highest step saved so far, numbered by the setters: tax type 1, profile 2, juristic 3,
     * documents 4, payment 5, relationship 6, final 7. The value -1 means unknown or none. It is
     * held only in this instance's memory and is shared by every getter and setter.
     */
    private var currentStep = -1

    override val enabled = false

    override suspend fun getWorkmanTrustInvites(): ResultWrapper<List<RWorkmanCustomerRelationship>> = ApiCall.execute {
        stepperApi.getTrustAccountInvites()
    }

    /**
     * Runs through executeAction, the same wrapper the step setters use; they read only the
     * result's code.
     */
    override suspend fun createFromRegistry() = ApiCall.executeAction {
        stepperApi.createFromRegistry()
    }

    override suspend fun cancelRegistry() = ApiCall.executeAction {
        stepperApi.cancelRegistry()
    }

    /**
     * Fetches the current user through the profile API and keeps only its workman field, which may
     * be null. An Error passes through unchanged.
     */
    override suspend fun getWorkman(): ResultWrapper<RCurrentUserWorkman?> =
        when (val request = ApiCall.execute { coreApi.getCurrentUser() }) {
            is ResultWrapper.Success -> ResultWrapper.Success(request.code, request.data.workman)
            is ResultWrapper.Error -> request
        }

    override suspend fun setWorkman(workman: RUpdateWorkman): ResultWrapper<RCurrentUserWorkman> = ApiCall.execute {
        stepperApi.updateWorkman(workman)
    }

    /**
     * If the configuration request fails for any reason, currentStep falls back to -1, so every
     * step shows EDITING even if it was saved. Example: a configuration reporting 2 makes tax type
     * (threshold 1) and profile (2) show DONE, while juristic (3) shows EDITING.
     */
    override suspend fun getWorkmanStepTaxType(): ResultWrapper<Pair<StepStatus, RWorkmanStepTaxType>> {
        // Refresh the step progress known to the server before loading the first step
        currentStep = when (val request = ApiCall.execute { stepperApi.getFormConfiguration() }) {
            is ResultWrapper.Success -> request.data.currentStep
            else -> -1
        }
        // Tax type is step 1, so any progress at or past 1 marks it DONE.
        return when (val request = ApiCall.execute { stepperApi.getTaxTypeStep() }) {
            is ResultWrapper.Success -> ResultWrapper.Success(
                request.code, Pair(
                    if (currentStep >= 1) StepStatus.DONE else StepStatus.EDITING,
                    request.data
                )
            )
            // A step not yet stored on the server is offered as an empty form
            is ResultWrapper.Error -> when ((request.throwable as? HttpException)?.code()) {
                // Only HTTP 404 becomes a blank form. The Success keeps code 404, so callers can
                // tell it apart from a stored step. Network failures and other throwables are not
                // HttpException, so the as? cast yields null and they fall through to else
                // unchanged.
                404 -> ResultWrapper.Success(
                    404, Pair(
                        StepStatus.EDITING,
                        RWorkmanStepTaxType()
                    )
                )
                else -> request
            }
        }
    }

    /**
     * Uses threshold 3; the relationship step uses 6, the number its setter records, so saving
     * this step does not mark the relationship step as DONE.
     */
    override suspend fun getWorkmanStepJuristic(): ResultWrapper<Pair<StepStatus, RWorkmanStepJuristic>> =
        when (val request = ApiCall.execute { stepperApi.getJuristicStep() }) {
            is ResultWrapper.Success -> ResultWrapper.Success(
                request.code, Pair(
                    if (currentStep >= 3) StepStatus.DONE else StepStatus.EDITING,
                    request.data
                )
            )
            is ResultWrapper.Error -> when ((request.throwable as? HttpException)?.code()) {
                // The blank juristic form has all four constructor arguments set to null and is
                // always EDITING.
                404 -> ResultWrapper.Success(
                    404, Pair(
                        StepStatus.EDITING,
                        RWorkmanStepJuristic(null, null, null, null)
                    )
                )
                else -> request
            }
        }

    /**
     * Threshold 2 matches the number the profile setter stores. A 404 yields an empty
     * RWorkmanStepProfile.
     */
    override suspend fun getWorkmanStepProfile(): ResultWrapper<Pair<StepStatus, RWorkmanStepProfile>> =
        when (val request = ApiCall.execute { stepperApi.getProfileStep() }) {
            is ResultWrapper.Success -> ResultWrapper.Success(
                request.code, Pair(
                    if (currentStep >= 2) StepStatus.DONE else StepStatus.EDITING,
                    request.data
                )
            )
            is ResultWrapper.Error -> when ((request.throwable as? HttpException)?.code()) {
                404 -> ResultWrapper.Success(
                    404, Pair(
                        StepStatus.EDITING,
                        RWorkmanStepProfile()
                    )
                )
                else -> request
            }
        }

    /**
     * Threshold 5. The blank form for a 404 is built with paymentDetails set to a new
     * RWorkmanPaymentDetails().
     */
    override suspend fun getWorkmanStepPayment(): ResultWrapper<Pair<StepStatus, RWorkmanStepPayment>> =
        when (val request = ApiCall.execute { stepperApi.getPaymentStep() }) {
            is ResultWrapper.Success -> ResultWrapper.Success(
                request.code, Pair(
                    if (currentStep >= 5) StepStatus.DONE else StepStatus.EDITING,
                    request.data
                )
            )
            is ResultWrapper.Error -> when ((request.throwable as? HttpException)?.code()) {
                404 -> ResultWrapper.Success(
                    404, Pair(
                        StepStatus.EDITING,
                        RWorkmanStepPayment(paymentDetails = RWorkmanPaymentDetails())
                    )
                )
                else -> request
            }
        }

    /**
     * Threshold 4, the number the documents setter stores.
     */
    override suspend fun getWorkmanStepDocuments(): ResultWrapper<Pair<StepStatus, RWorkmanStepDocuments>> =
        when (val request = ApiCall.execute { stepperApi.getDocumentsStep() }) {
            is ResultWrapper.Success -> ResultWrapper.Success(
                request.code, Pair(
                    if (currentStep >= 4) StepStatus.DONE else StepStatus.EDITING,
                    request.data
                )
            )
            is ResultWrapper.Error -> when ((request.throwable as? HttpException)?.code()) {
                404 -> ResultWrapper.Success(
                    404, Pair(
                        StepStatus.EDITING,
                        RWorkmanStepDocuments()
                    )
                )
                else -> request
            }
        }

    /**
     * Threshold 6 is the highest among the getters. This step shows DONE only after the
     * relationship or final step is saved, or when the configuration reports 6 or more.
     */
    override suspend fun getWorkmanStepRelations(): ResultWrapper<Pair<StepStatus, RWorkmanStepRelationship>> =
        when (val request = ApiCall.execute { stepperApi.getRelationshipStep() }) {
            is ResultWrapper.Success -> ResultWrapper.Success(
                request.code, Pair(
                    if (currentStep >= 6) StepStatus.DONE else StepStatus.EDITING,
                    request.data
                )
            )
            is ResultWrapper.Error -> when ((request.throwable as? HttpException)?.code()) {
                404 -> ResultWrapper.Success(
                    404, Pair(
                        StepStatus.EDITING,
                        RWorkmanStepRelationship()
                    )
                )
                else -> request
            }
        }

    /**
     * Setters assign their own number instead of keeping the larger value. Saving tax type after
     * relationship drops currentStep from 6 to 1, and the getters for steps 2 through 6 then
     * report EDITING until getWorkmanStepTaxType reloads the configuration.
     */
    override suspend fun setWorkmanStepTaxType(request: RWorkmanStepTaxTypeRequest): ResultWrapper<StepStatus> =
        when (val result = ApiCall.executeAction { stepperApi.updateTaxTypeStep(request) }) {
            is ResultWrapper.Success -> {
                // The event is logged only after the server accepts the step. A failed save
                // changes neither analytics nor currentStep.
                Analytics.logEventWithoutParams("reg_workman_step_1")
                currentStep = 1
                ResultWrapper.Success(result.code, StepStatus.DONE)
            }
            is ResultWrapper.Error -> result
        }

    override suspend fun setWorkmanStepJuristic(juristic: RWorkmanStepJuristic): ResultWrapper<StepStatus> =
        when (val result = ApiCall.executeAction {
            stepperApi.updateJuristicStep(juristic)
        }) {
            is ResultWrapper.Success -> {
                // The event suffix 3 matches the number stored in currentStep, as it does in every
                // setter.
                Analytics.logEventWithoutParams("reg_workman_step_3")
                currentStep = 3
                ResultWrapper.Success(result.code, StepStatus.DONE)
            }
            is ResultWrapper.Error -> result
        }

    override suspend fun setWorkmanStepProfile(request: RWorkmanStepProfileRequest): ResultWrapper<StepStatus> =
        when (val result = ApiCall.executeAction {
            stepperApi.updateProfileStep(request)
        }) {
            is ResultWrapper.Success -> {
                Analytics.logEventWithoutParams("reg_workman_step_2")
                // Profile is step 2 even though its setter is declared after juristic. Getters
                // compare against these numbers, not against declaration order.
                currentStep = 2
                ResultWrapper.Success(result.code, StepStatus.DONE)
            }
            is ResultWrapper.Error -> result
        }

    override suspend fun setWorkmanStepPayment(request: RWorkmanStepPaymentRequest): ResultWrapper<StepStatus> =
        when (val result = ApiCall.executeAction {
            stepperApi.updatePaymentStep(request)
        }) {
            is ResultWrapper.Success -> {
                Analytics.logEventWithoutParams("reg_workman_step_5")
                // Payment stores 5, so a later getWorkmanStepDocuments call (threshold 4) also
                // reports DONE.
                currentStep = 5
                ResultWrapper.Success(result.code, StepStatus.DONE)
            }
            is ResultWrapper.Error -> result
        }

    override suspend fun setWorkmanStepDocuments(documents: RWorkmanStepDocuments): ResultWrapper<StepStatus> =
        when (val result =
            ApiCall.executeAction { stepperApi.updateDocumentsStep(documents) }) {
            is ResultWrapper.Success -> {
                Analytics.logEventWithoutParams("reg_workman_step_4")
                currentStep = 4
                ResultWrapper.Success(result.code, StepStatus.DONE)
            }
            is ResultWrapper.Error -> result
        }

    /**
     * The relationship step stores 6, which meets every getter threshold, so after it succeeds
     * every step loads as DONE.
     */
    override suspend fun setWorkmanStepRelationship(request: RWorkmanStepRelationshipRequest): ResultWrapper<StepStatus> =
        when (val result = ApiCall.executeAction { stepperApi.updateRelationshipStep(request) }) {
            is ResultWrapper.Success -> {
                Analytics.logEventWithoutParams("reg_workman_step_6")
                currentStep = 6
                ResultWrapper.Success(result.code, StepStatus.DONE)
            }
            is ResultWrapper.Error -> result
        }

    /**
     * Submission goes through the separate final-step API. On success, currentStep becomes 7,
     * which is above every getter threshold.
     */
    override suspend fun setWorkmanStepFinal(): ResultWrapper<StepStatus> =
        when (val result = ApiCall.executeAction { stepperFinalApi.submitFinalStep() }) {
            is ResultWrapper.Success -> {
                Analytics.logEventWithoutParams("reg_workman_step_final")
                currentStep = 7
                ResultWrapper.Success(result.code, StepStatus.DONE)
            }
            is ResultWrapper.Error -> {
                // Only I/O failures, which include socket timeouts, are reported to Crashlytics,
                // wrapped in a new Throwable whose cause is the original. HTTP errors are not
                // reported.
                if (result.throwable is IOException) {
                    FirebaseCrashlytics.getInstance().recordException(Throwable("Final step timeout exception", result.throwable))
                }
                // The Error is returned unchanged whether or not it was reported.
                result
            }
        }

    /**
     * Wraps the raw documents response in WorkmanDocuments. Errors pass through.
     */
    override suspend fun getWorkmanDocumentsInfo(): ResultWrapper<WorkmanDocuments> =
        when (val request = ApiCall.execute { stepperApi.getDocuments() }) {
            is ResultWrapper.Success -> ResultWrapper.Success(request.code, WorkmanDocuments(request.data))
            is ResultWrapper.Error -> request
        }

    override suspend fun uploadWorkmanDocument(
        type: RWorkmanDocumentType.DocumentKind,
        resolver: ContentResolver,
        uri: Uri
    ): ResultWrapper<RWorkmanDocument> {
        // The type field carries the enum's toString() value with no filename and no media type,
        // so it is sent as a plain form field.
        val typePart = MultipartBody.Part.createFormData("type", null, type.toString().toRequestBody(null))
        val filePart = MultipartBody.Part.createFormData(
            "file",
            resolver.getFileName(uri),
            ContentUriRequestBody("image/*".toMediaTypeOrNull(), resolver, uri)
        )
        // Both parts are built before the request. The server's document record is returned as it
        // arrives.
        return ApiCall.execute {
            stepperApi.uploadDocument(typePart, filePart)
        }
    }

    /**
     * Wraps the id in RUpdateCitizenship and returns the updated workman sent back by the server.
     */
    override suspend fun setWorkmanCitizenship(citizenship: RCitizenship.Id): ResultWrapper<RCurrentUserWorkman> =
        ApiCall.execute {
            RUpdateCitizenship(citizenship).let { stepperApi.updateCitizenship(it) }
        }

    /**
     * Reads citizenship from the profile step, not from the current user. Unlike
     * getWorkmanStepProfile, a 404 here is not turned into a blank form and returns as an Error.
     */
    override suspend fun getWorkmanCitizenship(): ResultWrapper<RCitizenship.Id> =
        when (val remoteCitizenship = ApiCall.execute { stepperApi.getProfileStep() }) {
            is ResultWrapper.Success -> when (remoteCitizenship.data.citizenship?.id) {
                // A missing citizenship is written to the server as RUS before returning, so this
                // getter has a side effect. If the reply's workman has no citizenship id, RUS is
                // still returned. If the write fails, its Error is returned.
                null -> when (val response = setWorkmanCitizenship(RCitizenship.Id.RUS)) {
                    is ResultWrapper.Success -> ResultWrapper.Success(
                        code = response.code,
                        data = response.data.citizenship?.id ?: RCitizenship.Id.RUS
                    )
                    is ResultWrapper.Error -> response
                }
                else -> ResultWrapper.Success(
                    code = remoteCitizenship.code,
                    data = remoteCitizenship.data.citizenship?.id ?: RCitizenship.Id.RUS
                )
            }
            is ResultWrapper.Error -> remoteCitizenship
        }
}
