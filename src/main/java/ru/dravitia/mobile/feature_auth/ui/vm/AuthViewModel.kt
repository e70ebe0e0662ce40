/*
 * Holds the sign-in and registration form: phone, name, login-or-register mode and registration
 * context live in SavedStateHandle and so survive process recreation, while field errors live in
 * plain Compose state. validateInput checks the fields and publishes the errors through uiState,
 * and it calls requestOtp only when both fields pass. requestOtp, sendCode, logout and the
 * invite-key check made at construction each launch a flow function in viewModelScope, so all of
 * them are cancelled when the view model is cleared.
 */
package ru.dravitia.mobile.feature_auth.ui.vm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.auth.flow.AuthFieldError
import app.auth.flow.checkInviteKeyCoroutine
import app.auth.flow.logoutCoroutine
import app.auth.flow.requestOtpCoroutine
import app.auth.flow.sendCodeCoroutine
import app.contract.ErrorMapper
import app.data.BuildConfig
import app.data.LaunchOptionsRepository
import app.otp.screen.OtpViewModel
import auth.data.AuthRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import referrer.MessageSink

@OptIn(SavedStateHandleSaveableApi::class)
class AuthViewModel(
    state: SavedStateHandle,
    val authRepository: AuthRepository,
    val launchOptionsRepo: LaunchOptionsRepository,
    val parseError: ErrorMapper,
    val smsRetrieverService: MessageSink,
) : OtpViewModel() {

    val isAuthorized: Boolean = authRepository.isInProgress

    /**
     * Keep the saveable key names stable, because renaming one drops the value saved under the old
     * key. The init objects return Any, so the cast is needed.
     */
    val isLogin: MutableState<Boolean> = state.saveable("isLogin", init = IsLoginDefault) as MutableState<Boolean>
    val regContext: MutableState<String?> = state.saveable("regContext", init = RegContextDefault) as MutableState<String?>

    /**
     * A default Channel() is rendezvous: send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    val events: Channel<Any> = Channel()
    val eventFlow: Flow<Any> = events.receiveAsFlow()

    /**
     * Not saved, so after recreation both error flags start false until validateInput runs again.
     */
    val uiState: MutableState<AuthFieldError> = mutableStateOf(
        AuthFieldError(phone = false, name = false),
        structuralEqualityPolicy(),
    )
    /**
     * Starts as the one-character string "7", so the 11-character check in validateInput needs ten
     * more characters.
     */
    val phoneNumber: MutableState<String> = state.saveable("phoneNumber", init = PhoneNumberDefault) as MutableState<String>
    val name: MutableState<String> = state.saveable("name", init = NameDefault) as MutableState<String>

    /** Debug builds offer a button that fills the registration form with test data. */
    val isDebugBuild: Boolean = BuildConfig.DEBUG

    init {
        viewModelScope.launch { checkInviteKeyCoroutine(this@AuthViewModel, this@AuthViewModel) }
    }

    object IsLoginDefault : Function0<Any> {
        override operator fun invoke(): Any = mutableStateOf(true, structuralEqualityPolicy())
    }

    object RegContextDefault : Function0<Any> {
        override operator fun invoke(): Any = mutableStateOf<String?>(null, structuralEqualityPolicy())
    }

    object PhoneNumberDefault : Function0<Any> {
        override operator fun invoke(): Any = mutableStateOf("7", structuralEqualityPolicy())
    }

    object NameDefault : Function0<Any> {
        override operator fun invoke(): Any = mutableStateOf("", structuralEqualityPolicy())
    }

    override fun requestOtp() {
        viewModelScope.launch { requestOtpCoroutine(this@AuthViewModel, this@AuthViewModel) }
    }

    override fun sendCode() {
        viewModelScope.launch { sendCodeCoroutine(this@AuthViewModel, this@AuthViewModel) }
    }

    /** Clears the stored tokens, as the welcome screen does when it is opened to log out. */
    fun logout() {
        viewModelScope.launch { logoutCoroutine(this@AuthViewModel, this@AuthViewModel) }
    }

    fun currentPhoneNumber(): String = phoneNumber.value

    fun validateInput() {
        // Example: registration mode with phone "79991234567" and name "A" gives phone=false and
        // name=true, so the name error shows and no code is requested.
        val phoneNumError = currentPhoneNumber().length != 11
        val nameError = if (name.value.length < 2 && !isLogin.value) {
            true
        } else {
            false
        }
        uiState.value = AuthFieldError(phone = phoneNumError, name = nameError)
        if (!phoneNumError && !nameError) {
            requestOtp()
        }
    }
}
