/*
 * Backs the registry form. Three snapshot-driven pipelines turn edits of the registration address,
 * INN and BIK fields into suggestion lists. A start-up coroutine fills the form first from the
 * cached current user, then from the stepper repository, and finally applies trust invites. All
 * field states live inside formState, read through form, and populateForm writes them from one
 * workman profile, so the repository profile overwrites whatever the cached user filled. A failed
 * workman load is reported through eventFlow, and isLoading brackets the whole start-up sequence.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.forms.FullFormFieldsError
import app.forms.FullFormFieldsState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.config.WorkmanType
import app.data.DaDataSuggestionsApi
import app.data.RemoteDataSource
import ru.dravitia.mobile.core_data.ResultWrapper.Error
import ru.dravitia.mobile.core_data.ResultWrapper.Success
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState
import stepper.data.StepperRepository
import ru.dravitia.mobile.core_data.data.remote.response.Gender
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataAddressSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataInnSuggestion
import app.contract.ContractTemplateUseCase
import app.contract.ErrorMapper

@OptIn(ExperimentalCoroutinesApi::class)
class RegistryFormViewModel(
    internal val commonRepo: RemoteDataSource,
    internal val stepperRepo: StepperRepository,
    private val daDataRepo: DaDataSuggestionsApi,
    internal val contractTemplate: ContractTemplateUseCase,
    internal val parseError: ErrorMapper
) : ViewModel() {

    // Data
    internal val _eventFlow = MutableSharedFlow<RegistryFormEvent>()
    /**
     * The flow has no replay, so an Error emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    val eventFlow = _eventFlow.asSharedFlow()
    var isLoading by mutableStateOf(false)
    var workmanState by mutableStateOf(WorkmanType())
    /**
     * The container is never replaced; only the values of its nested field states are written.
     */
    val formState by mutableStateOf(FullFormFieldsState())
    val stepState = mutableStateOf(FullFormFieldsError())
    /**
     * Each list is replaced wholesale by its pipeline below: addresses from regAddress, contacts
     * from INN and attachments from BIK.
     */
    var addresses by mutableStateOf<List<RDaDataAddressSuggestion>>(emptyList())
    var contacts by mutableStateOf<List<RDaDataInnSuggestion>>(emptyList())
    var attachments by mutableStateOf<List<RDaDataBikSuggestion>>(emptyList())

    init {
        // snapshotFlow emits the current value at start and again on every change, and mapLatest
        // cancels a pending request when a newer query arrives. Only the latest query's result is
        // stored, and writes made by populateForm also trigger queries.
        snapshotFlow { form.documents.regAddress.value }
            .mapLatest { query -> daDataRepo.suggestAddress(query) }
            .onEach { addresses = it }
            .launchIn(viewModelScope)

        // workmanState is read when the query runs, not observed, so changing the type alone does
        // not refetch. populateForm sets workmanState before inn, so the loaded INN is queried
        // with the loaded type.
        snapshotFlow { form.inn.value }
            .mapLatest { query -> daDataRepo.suggestTaxpayerType(query, workmanState.taxType) }
            .onEach { contacts = it }
            .launchIn(viewModelScope)

        // Same latest-query-wins pattern for bank suggestions keyed by the BIK field.
        snapshotFlow { form.payments.bikNumber.value }
            .mapLatest { query -> daDataRepo.suggestBank(query) }
            .onEach { attachments = it }
            .launchIn(viewModelScope)

        // The steps run in sequence: cached user, fresh workman, then invites, and only then is
        // loading cleared.
        viewModelScope.launch {
            isLoading = true
            // The cached value is read directly. It pre-fills the form only if it is an
            // RCurrentUser with a non-null workman; any other value is skipped.
            val commonUserState = commonRepo.getDataSource().value
            if (commonUserState is RCurrentUser) {
                commonUserState.workman?.let(::populateForm)
            }
            // A Success carrying null data leaves the cached values in place.
            val currentUserResult = stepperRepo.getWorkman()
            if (currentUserResult is Success) {
                currentUserResult.data?.let(::populateForm)
            }
            // A failed workman load emits an event but does not stop the invites request.
            if (currentUserResult is Error) {
                val errorModel = parseError.toErrorResponse(currentUserResult)
                _eventFlow.emit(RegistryFormEvent.Error(errorModel))
            }
            // If the invites request fails, it is ignored and the invite relations stay as they
            // were.
            val invites = stepperRepo.getWorkmanTrustInvites()
            if (invites is Success) {
                form.invites.applyRelations(invites.data)
            }
            isLoading = false
        }
    }

    /**
     * Alias of formState used throughout the class.
     */
    internal val form get() = formState

    /**
     * Copies one profile into every form section. Missing strings become empty, missing dates stay
     * null, and a missing gender becomes MAN.
     */
    private fun populateForm(profile: RCurrentUserWorkman) {
        workmanState = profile.workmanType
        form.inn.value = profile.inn.orEmpty()
        form.profile.apply {
            when {
                // When isSmzNpOrIp holds, names come from the profile itself; otherwise they come
                // from profile.agent. A null agent empties all three names and sets noMiddleName
                // to false.
                profile.workmanType.isSmzNpOrIp -> {
                    val p = profile
                    firstName.value = p.firstName.orEmpty()
                    lastName.value = p.lastName.orEmpty()
                    middleName.value = p.middleName.orEmpty()
                    noMiddleName.value = p.noMiddleName ?: false
                }
                else -> {
                    val p = profile.agent
                    firstName.value = p?.firstName.orEmpty()
                    lastName.value = p?.lastName.orEmpty()
                    middleName.value = p?.middleName.orEmpty()
                    noMiddleName.value = p?.noMiddleName ?: false
                }
            }
            gender.value = profile.gender ?: Gender.MAN
            birthDate.value = profile.birthDate
            birthPlace.value = profile.birthPlace.orEmpty()
            email.value = profile.email.orEmpty()
        }
        form.documents.apply {
            snils.value = profile.snils.orEmpty()
            passportSeries.value = profile.passportSeries.orEmpty()
            passportNumber.value = profile.passportNumber.orEmpty()
            passportIssuedBy.value = profile.passportIssuedBy.orEmpty()
            passportIssueDate.value = profile.passportDate
            passportDueDate.value = profile.passportDueDate
            passportIssuerCode.value = profile.passportIssuerCode.orEmpty()
            // Hyphens are stripped, so an issuer code like "770-001" becomes "770001".
            passportIssuerCodeClean.value = profile.passportIssuerCode.orEmpty().replace("-", "")
            migrationCardStartDate.value = profile.migrationCardStartDate
            migrationCardEndDate.value = profile.migrationCardEndDate
            regListEndDate.value = profile.registrationListEndDate
            regAddress.value = profile.registrationAddress.orEmpty()
            fingerprintingDate.value = profile.fingerprintingIssueDate
            medExamDate.value = profile.medicalExaminationIssueDate
            patentSeries.value = profile.patentSeries.orEmpty()
            patentNumber.value = profile.patentNumber.orEmpty()
            patentDueDate.value = profile.patentDueDate
            patentRegion.value = profile.patentRegion.orEmpty()
            patentProfession.value = profile.patentProfession.orEmpty()
            patentReceiptIssueDate.value = profile.patentReceiptIssueDate
            patentReceiptDueDate.value = profile.patentReceiptDueDate
        }
        form.juristic.apply {
            ogrn.value = profile.ogrn.orEmpty()
            kpp.value = profile.kpp.orEmpty()
            companyName.value = profile.name.orEmpty()
            // registrationAddress feeds both this field and documents.regAddress.
            legalAddress.value = profile.registrationAddress.orEmpty()
        }
        form.payments.apply {
            cardNumber.value = profile.paymentDetails?.cardNumber.orEmpty()
            bikNumber.value = profile.paymentDetails?.bankBik.orEmpty()
            accountNumber.value = profile.paymentDetails?.accountNumber.orEmpty()
        }
        when {
            // Only non-draft profiles touch this flag, and a null server value keeps the field's
            // current value.
            profile.state.id != RWorkmanState.Id.DRAFT -> {
                form.invites.allowPartialTaxPayments.value = profile.allowPartialTaxPayments ?: form.invites.allowPartialTaxPayments.value
            }
        }
    }
}
