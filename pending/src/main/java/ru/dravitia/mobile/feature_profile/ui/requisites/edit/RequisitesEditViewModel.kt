package ru.dravitia.mobile.feature_profile.ui.requisites.edit

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import domain.Workman
import app.contract.ErrorMapper
import form.PhoneState
import form.RequisitesForm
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
import app.data.RemoteDataSource
import repository.DaDataRepository
import ru.dravitia.mobile.core_data.ResultWrapper
import sms.SmsRetrieverService
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(ExperimentalCoroutinesApi::class)
class RequisitesEditViewModel(
    private val commonRepo: RemoteDataSource,
    private val profileRepo: ProfileRepository,
    private val daDataRepo: DaDataRepository,
    private val parseError: ErrorMapper,
    private val smsRetrieverService: SmsRetrieverService,
) : OtpViewModel() {

    private val events = MutableSharedFlow<RequisitesEditEvent>()
    val eventsState = events.asSharedFlow()

    val form = RequisitesForm()
    val phoneState = mutableStateOf(PhoneState(null, null, null))
    val codeState = mutableStateOf<List<Any>>(emptyList())

    /**
     * Current workman data
     */
    private val userName = commonRepo.getDataSource().value?.name
    /**
     * Read once at construction; later updates to the data source are not seen, and a missing
     * workman falls back to a default Workman.
     */
    private val workman = commonRepo.getDataSource().value?.workman?.toWorkman() ?: Workman()

    init {
        // Prefills the form only when payment details exist; null fields become empty strings so
        // inputs never hold null.
        commonRepo.getDataSource().value?.workman?.paymentDetails?.let { paymentDetails ->
            form.accountNumber.value = paymentDetails.account ?: ""
            form.bik.value = paymentDetails.bik ?: ""
            form.bankName.value = paymentDetails.bankName ?: ""
        }

        // Every change to the BIK field triggers a bank lookup; mapLatest cancels a lookup still
        // running when a newer BIK arrives, so only the latest result lands in codeState.
        snapshotFlow { form.bik.value }
            .mapLatest { bik ->
                daDataRepo.getBankByBik(bik = bik)
            }
            .onEach {
                codeState.value = it
            }
            .launchIn(viewModelScope)
    }

    override fun requestOtp() {
        // Passes the SMS hash so the retriever can match the incoming code message.
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            val response = profileRepo.requestOTP(
                messageHash = smsRetrieverService.getSmsHash()
            )
            // Results other than Success or Error emit nothing, leaving the screen unchanged.
            when (response) {
                is ResultWrapper.Success -> {
                    events.emit(RequisitesEditEvent.OtpRequested)
                }
                is ResultWrapper.Error -> {
                    events.emit(RequisitesEditEvent.Error(response.error))
                }
                else -> {}
            }
        }
    }

    override fun sendCode() {
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            // Sends the current form values with the name and position captured at construction; a
            // null position is sent as an empty string.
            val response = profileRepo.updatePaymentDetails(
                accountNumber = form.accountNumber.value,
                bankName = form.bankName.value,
                bik = form.bik.value,
                workmanName = userName,
                workmanPosition = workman.position ?: ""
            )
            when (response) {
                is ResultWrapper.Success -> {
                    // Refreshes the shared user before signalling success, so screens reading the
                    // data source see the new requisites.
                    commonRepo.getCurrentUser()
                    events.emit(RequisitesEditEvent.Success)
                }
                is ResultWrapper.Error -> {
                    events.emit(RequisitesEditEvent.Error(response.error))
                }
                else -> {}
            }
        }
    }
}
