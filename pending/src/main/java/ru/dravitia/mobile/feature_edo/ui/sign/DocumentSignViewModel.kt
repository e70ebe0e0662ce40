package ru.dravitia.mobile.feature_edo.ui.sign

import B6.G_2
import E6.B_2
import E6.K_2
import E6.L_2
import E6.P_2
import E6.S_2
import L.o1_2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import c9.f_2
import app.data.RemoteDataSource
import edo.data.EdoRepository
import app.contract.ErrorMapper
import h6.h_2
import app.auth.regcontext.J_2
import app.otp.screen.OtpViewModel
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import referrer.MessageSink

internal class DocumentSignViewModel(
    commonRepository: RemoteDataSource,
    private val edoRepository: EdoRepository,
    private val parseError: ErrorMapper,
    private val smsRetrieverService: MessageSink,
) : OtpViewModel() {

    /**
     * Поток событий
     */
    private val eventChannel: P_2<SignResult> = S_2.b(0, 0, null, 7)
    val eventFlow: L_2<SignResult> = B_2.c(eventChannel)

    /**
     * Пользователь
     */
    val currentUser: K_2<RCurrentUser> = commonRepository.getDataSource()

    /**
     * Дескрипторы подписываемых документов
     */
    var documentIds: Array<String> by J_2.n(emptyArray<String>(), o1_2.a)

    /**
     * Запрос OTP при подписи документов
     */
    override fun requestOtp() {
        // Runs in the view model scope, so the request is dropped when the view model is cleared.
        f_2.k(f_2.h(this), h_2.a, G_2.DEFAULT) {
            // first() throws on an empty array, which runCatching absorbs, so no OTP is requested
            // and the SMS listener is not started.
            runCatching { edoRepository.requestOtp(documentIds.first(), documentIds.size > 1) }
                .onSuccess { smsRetrieverService.start() }
        }
    }

    /**
     * Подтверждение действия паролем из смс
     */
    override fun sendCode() {
        f_2.k(f_2.h(this), h_2.a, G_2.DEFAULT) {
            // Sends all ids as one comma-joined string, e.g. ["4", "9"] becomes "4,9"; an empty
            // array sends an empty string.
            runCatching { edoRepository.sendCode(documentIds.joinToString(separator = ",")) }
                .onSuccess { smsRetrieverService.stop() }
        }
    }
}
