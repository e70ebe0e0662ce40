/*
 * OTP view model for profile deletion that exposes the common repository's data source and a
 * result event stream, and runs OTP request and code sending in viewModelScope through helpers
 * given this instance.
 */
package ru.dravitia.mobile.feature_profile.ui.delete

import androidx.lifecycle.viewModelScope
import app.data.RemoteDataSource
import app.profile.nav.DeleteProfileSendCodeCoroutine
import app.profile.nav.RequestOtpLaunchJob
import app.contract.ErrorMapper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.otp.screen.OtpViewModel
import profile.data.ProfileRepository
import referrer.MessageSink
import kotlin.coroutines.EmptyCoroutineContext

class DeleteProfileOtpViewModel(
    commonRepository: RemoteDataSource,
    val profileRepo: ProfileRepository,
    val parseError: ErrorMapper,
    val smsRetrieverService: MessageSink,
) : OtpViewModel() {
    /**
     * With no replay or buffer, results emitted while nothing collects are dropped.
     */
    val eventChannel = MutableSharedFlow<DeleteProfileResult>()
    val eventFlow = eventChannel.asSharedFlow()

    val currentUserFlow = commonRepository.getDataSource()

    /**
     * let { } makes both overrides return Unit, discarding the launched Job, so callers cannot
     * cancel or await it.
     */
    override fun requestOtp() = viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) { RequestOtpLaunchJob(this@DeleteProfileOtpViewModel, this@DeleteProfileOtpViewModel).run() }.let { }

    override fun sendCode() = viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) { DeleteProfileSendCodeCoroutine(this@DeleteProfileOtpViewModel, this@DeleteProfileOtpViewModel)(this) }.let { }
}
