package ru.dravitia.mobile.feature_profile.ui.requisites.edit

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.config.WorkmanType
import app.contract.ErrorMapper
import app.data.DaDataSuggestionsApi
import app.data.RemoteDataSource
import requisitesform.RequisitesFormErrors
import requisitesform.RequisitesFormState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.otp.screen.OtpViewModel
import profile.data.ProfileRepository
import referrer.MessageSink
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RDaDataBikSuggestion
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanPaymentDetails
import ru.dravitia.mobile.feature_profile.data.remote.request.RUpdateWorkmanRequisites
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(ExperimentalCoroutinesApi::class)
class RequisitesEditViewModel(
    private val commonRepo: RemoteDataSource,
    val profileRepo: ProfileRepository,
    val daDataRepo: DaDataSuggestionsApi,
    val errorMapper: ErrorMapper,
    val smsRetrieverService: MessageSink,
) : OtpViewModel() {

    val events = MutableSharedFlow<RequisitesEditEvent>()
    val eventsState = events.asSharedFlow()

    val form = RequisitesFormState()
    val phoneState = mutableStateOf(RequisitesFormErrors(null, null, null))
    val codeState = mutableStateOf<List<RDaDataBikSuggestion>>(emptyList())

    /**
     * Current workman data
     */
    val userName = commonRepo.getDataSource().value?.name
    /**
     * Read once at construction; later updates to the data source are not seen, and a missing
     * workman falls back to a default WorkmanType.
     */
    val workman = commonRepo.getDataSource().value?.workman?.workmanType ?: WorkmanType()

    init {
        // Prefills the form only when payment details exist; null fields become empty strings so
        // inputs never hold null.
        commonRepo.getDataSource().value?.workman?.paymentDetails?.let { paymentDetails ->
            form.account.value = paymentDetails.accountNumber ?: ""
            form.bik.value = paymentDetails.bankBik ?: ""
        }

        // Every change to the BIK field triggers a bank lookup; mapLatest cancels a lookup still
        // running when a newer BIK arrives, so only the latest result lands in codeState.
        snapshotFlow { form.bik.value }
            .mapLatest { bik ->
                daDataRepo.suggestBank(query = bik)
            }
            .onEach {
                codeState.value = it
            }
            .launchIn(viewModelScope)
    }

    override fun requestOtp() {
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            // While the resend countdown runs no code is requested; the form says how long to wait.
            if (resendSeconds > 0) return@launch events.emit(RequisitesEditEvent.OtpTimeout)
            val response = profileRepo.requestOtp()
            // Results other than Success or Error emit nothing, leaving the screen unchanged.
            when (response) {
                is ResultWrapper.Success -> {
                    events.emit(RequisitesEditEvent.OtpRequested)
                    countdownOtpRequestTimeout()
                }
                is ResultWrapper.Error -> {
                    events.emit(RequisitesEditEvent.Error(errorMapper.toErrorResponse(response)))
                }
                else -> {}
            }
        }
    }

    override fun sendCode() {
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            // Sends the current form values with the code from the SMS.
            val response = profileRepo.editRequisites(requisites(getCode()))
            when (response) {
                is ResultWrapper.Success -> {
                    // Refreshes the shared user before signalling success, so screens reading the
                    // data source see the new requisites.
                    commonRepo.getCurrentUser()
                    events.emit(RequisitesEditEvent.Success)
                }
                is ResultWrapper.Error -> {
                    events.emit(RequisitesEditEvent.Error(errorMapper.toErrorResponse(response)))
                }
                else -> {}
            }
        }
    }

    /**
     * The form as the server takes it; the settlement account and BIK of a bank account.
     */
    private fun requisites(code: String?) = RUpdateWorkmanRequisites(
        accountNumber = form.account.value,
        bankBik = form.bik.value,
        number = null,
        type = RWorkmanPaymentDetails.Id.ACCOUNT,
        verificationCode = code,
    )

    /**
     * Checks the form on the server without a code; valid requisites go on to the SMS code, field
     * errors are shown under the fields.
     */
    fun validateRequisites() {
        viewModelScope.launch {
            setLoading(true)
            when (val response = profileRepo.validateRequisites(requisites(null))) {
                is ResultWrapper.Success -> {
                    phoneState.value = RequisitesFormErrors(null, null, null)
                    requestOtp()
                }
                is ResultWrapper.Error -> {
                    val error = errorMapper.toErrorResponse(response)
                    phoneState.value = RequisitesFormErrors(
                        account = error.getErrorsFor("accountNumber"),
                        bik = error.getErrorsFor("bankBik"),
                        corrAccount = null,
                    )
                    events.emit(RequisitesEditEvent.Error(error))
                }
            }
            setLoading(false)
        }
    }

    /** The form and its buttons are locked while a request runs. */
    fun isCodeEntryBlocked(): Boolean = isLoading()

    /** The phone the SMS code goes to, shown on the code step. */
    val phone = commonRepo.getDataSource().value?.phoneNumber

    /** Discards the edit: the form goes back to the saved requisites and loses its errors. */
    fun dismiss() {
        val saved = commonRepo.getDataSource().value?.workman?.paymentDetails
        form.account.value = saved?.accountNumber ?: ""
        form.bik.value = saved?.bankBik ?: ""
        form.corrAccount.value = ""
        phoneState.value = RequisitesFormErrors(null, null, null)
    }
}
