package ru.dravitia.mobile.feature_auth.ui.vm

import B6.CoroutineStart
import E6.ChannelFactory
import E6.EventChannel
import E6.SharedFlowHolder
import app.data.LaunchOptionsRepository
import I9.SmsRetrieverService
import L.MutableStateCell
import L.SnapshotPolicies
import N1.SavedStateRestorer
import app.contract.ErrorMapper
import T0.asSharedFlow
import Z7.OtpViewModel
import androidx.lifecycle.SavedStateHandle
import c9.ChangedFlags
import auth.data.AuthRepository
import h6.EmptyCoroutineContext
import app.auth.regcontext.createMutableState
import app.auth.flow.AuthFieldError
import app.auth.flow.CheckInviteKeyCoroutine
import app.auth.flow.RequestOtpCoroutine
import app.auth.flow.SendCodeCoroutine

class AuthViewModel(
    state: SavedStateHandle,
    val authRepository: AuthRepository,
    val launchOptionsRepo: LaunchOptionsRepository,
    val parseError: ErrorMapper,
    val smsRetrieverService: SmsRetrieverService,
) : OtpViewModel() {

    /**
     * Read once at construction, so it does not follow later changes in the repository.
     */
    val isAuthorized: Boolean = authRepository.isInProgress()

    /**
     * Restored from the saved state under "isLogin" so the login/registration mode survives
     * process recreation; defaults to true (login).
     */
    val isLogin: MutableStateCell<Boolean> = SavedStateRestorer.restoreOrCreate(
        state,
        "isLogin",
        IsLoginDefault,
    ) as MutableStateCell<Boolean>
    val regContext: MutableStateCell<String?> = SavedStateRestorer.restoreOrCreate(
        state,
        "regContext",
        RegContextDefault,
    ) as MutableStateCell<String?>

    val events: EventChannel<Any> = ChannelFactory.create()
    val eventFlow: SharedFlowHolder<Any> = events.asSharedFlow()

    val uiState: MutableStateCell<AuthFieldError> = createMutableState(
        AuthFieldError(phoneNumEmptyError = false, nameEmptyError = false),
        SnapshotPolicies,
    )
    /**
     * Starts as "7" so the user types only the rest; validation expects exactly 11 characters
     * including this prefix.
     */
    val phoneNumber: MutableStateCell<String> = SavedStateRestorer.restoreOrCreate(
        state,
        "phoneNumber",
        PhoneNumberDefault,
    ) as MutableStateCell<String>
    val name: MutableStateCell<String> = SavedStateRestorer.restoreOrCreate(
        state,
        "name",
        NameDefault,
    ) as MutableStateCell<String>

    /**
     * The invite key check starts as soon as the view model is created, in its own scope, so it is
     * cancelled with the view model.
     */
    init {
        ChangedFlags.launch(
            ChangedFlags.scopeOf(this),
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            CheckInviteKeyCoroutine(this, null, this)
        )
    }

    object IsLoginDefault : Function0<Any> {
        override operator fun invoke(): Any = createMutableState(true, SnapshotPolicies)
    }

    object RegContextDefault : Function0<Any> {
        override operator fun invoke(): Any = createMutableState(null, SnapshotPolicies)
    }

    object PhoneNumberDefault : Function0<Any> {
        override operator fun invoke(): Any = createMutableState("7", SnapshotPolicies)
    }

    object NameDefault : Function0<Any> {
        override operator fun invoke(): Any = createMutableState("", SnapshotPolicies)
    }

    override fun requestOtp() {
        ChangedFlags.launch(
            ChangedFlags.scopeOf(this),
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            RequestOtpCoroutine(this, null, this)
        )
    }

    override fun sendCode() {
        ChangedFlags.launch(
            ChangedFlags.scopeOf(this),
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            SendCodeCoroutine(this, null, this)
        )
    }

    fun currentPhoneNumber(): String = phoneNumber.value

    /**
     * Name length is checked only in registration mode (isLogin false). An OTP is requested only
     * when both checks pass. Errors are published either way, so a passing input clears earlier
     * errors.
     */
    fun validateInput() {
        // Length only, no digit check: "71234567890" passes, "7123" fails.
        val phoneNumError = currentPhoneNumber().length != 11
        val nameError = if (name.value.length < 2 && !isLogin.value) {
            true
        } else {
            false
        }
        uiState.value = AuthFieldError(phoneNumEmptyError = phoneNumError, nameEmptyError = nameError)
        if (!phoneNumError && !nameError) {
            requestOtp()
        }
    }
}
