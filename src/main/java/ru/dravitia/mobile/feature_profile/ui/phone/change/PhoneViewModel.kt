/*
 * Drives the phone number change flow on top of the shared code screen model. Number validation,
 * the code request and code sending each run in their own coroutine on the view model scope.
 * Results go out as PhoneChangeState events, while phoneInput and otpError hold screen state.
 */
package ru.dravitia.mobile.feature_profile.ui.phone.change

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.contract.ErrorMapper
import app.data.RemoteDataSource
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.otp.screen.OtpViewModel
import app.ui.phone.requestOtpCoroutine
import app.ui.phone.sendCodeCoroutine
import app.ui.phone.validateNumberCoroutine
import profile.data.ProfileRepository
import referrer.MessageSink

class PhoneViewModel(
    val commonRepo: RemoteDataSource,
    val profileRepo: ProfileRepository,
    val parseError: ErrorMapper,
    val smsRetrieverService: MessageSink
) : OtpViewModel() {
    internal val eventChannel = MutableSharedFlow<PhoneChangeState>()
    val events = eventChannel.asSharedFlow()
    /**
     * Read once at construction; empty when there is no cached user or number.
     */
    val currentPhone = commonRepo.getDataSource().value?.phoneNumber.orEmpty()
    val phoneInput = mutableStateOf("7")
    val otpError = mutableStateOf<String?>(null)

    override fun requestOtp() {
        // The explicit context and start mode are the launch defaults, so this starts the same way
        // as the launch in validateNumber.
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) { requestOtpCoroutine() }
    }

    override fun sendCode() {
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) { sendCodeCoroutine() }
    }

    fun validateNumber() {
        viewModelScope.launch { validateNumberCoroutine() }
    }

    /**
     * The code screen asks for a code as soon as it opens.
     */
    fun onOtpScreenStarted() {
        requestOtp()
    }
}
