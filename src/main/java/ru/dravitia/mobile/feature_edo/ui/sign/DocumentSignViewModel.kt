/*
 * Drives the code step of document signing. requestOtp asks the repository for a code and turns a
 * failed response into a SignResult.Error on eventFlow. sendCode passes verification on to
 * SendCodeLoadingCoroutine. Both run in viewModelScope and are cancelled when the ViewModel is
 * cleared. currentUser and documentIds are exposed as state for the screen.
 */
package ru.dravitia.mobile.feature_edo.ui.sign

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import app.data.RemoteDataSource
import edo.data.EdoRepository
import app.contract.ErrorMapper
import app.otp.screen.OtpViewModel
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import referrer.MessageSink
import signcode.SendCodeLoadingCoroutine

internal class DocumentSignViewModel(
    commonRepository: RemoteDataSource,
    val edoRepository: EdoRepository,
    val parseError: ErrorMapper,
    val smsRetrieverService: MessageSink,
) : OtpViewModel() {

    /**
     * Поток событий
     */
    val eventChannel: MutableSharedFlow<SignResult> = MutableSharedFlow()
    /**
     * A MutableSharedFlow with no replay or buffer drops events emitted while nothing collects,
     * and otherwise suspends emit until collectors receive the event.
     */
    val eventFlow: SharedFlow<SignResult> = eventChannel.asSharedFlow()

    /**
     * Пользователь
     */
    val currentUser: StateFlow<RCurrentUser?> = commonRepository.getDataSource()

    /**
     * Дескрипторы подписываемых документов
     */
    var documentIds: Array<String> by mutableStateOf(emptyArray<String>())

    /**
     * Запрос OTP при подписи документов
     */
    override fun requestOtp() {
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            // The SMS with the code is picked up by the screen through smsRetrieverService; a failed
            // request goes out as an Error event.
            val result = runCatching { edoRepository.requestOtp() }.getOrNull()
            // runCatching turns an exception from requestOtp into null, which emits nothing; only
            // a returned ResultWrapper.Error is mapped into an error message.
            if (result is ResultWrapper.Error) eventChannel.emit(SignResult.Error(parseError.toErrorMessage(result)))
        }
    }

    /**
     * Подтверждение действия паролем из смс
     */
    override fun sendCode() {
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            SendCodeLoadingCoroutine(this@DocumentSignViewModel, this@DocumentSignViewModel)()
        }
    }
}
