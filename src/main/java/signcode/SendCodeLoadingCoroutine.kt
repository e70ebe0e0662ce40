/*
 * Sends the entered confirmation code to sign the view model's documents and reports the outcome,
 * raising a loading flag for the duration. It takes the digits and the repository from the view
 * model. Results go back as events on its channel or through its OTP error call.
 */
package signcode

import app.loading.LoadingState
import ru.dravitia.mobile.core_data.ResultWrapper
import retrofit2.HttpException
import ru.dravitia.mobile.feature_edo.ui.sign.DocumentSignViewModel
import ru.dravitia.mobile.feature_edo.ui.sign.SignResult

internal class SendCodeLoadingCoroutine(private val loading: LoadingState, private val viewModel: DocumentSignViewModel) {

    suspend operator fun invoke() {
        loading.setLoading(true)
        val code = with(viewModel) {
            digit1 + digit2 + digit3 + digit4
        }
        // An incomplete code stops here before any request, and loading is cleared first so it is
        // not left on.
        if (code.length < 4) {
            loading.setLoading(false)
            return
        }
        when (val result = viewModel.edoRepository.signDocuments(
            documentIds = viewModel.documentIds.toList(),
            code = code
        )) {
            is ResultWrapper.Error -> {
                val error = result.throwable
                // A 422 response is shown as an inline code error, and every other failure goes
                // out as an Error event.
                if (error is HttpException && error.code() == 422) {
                    viewModel.showOtpError()
                } else {
                    viewModel.eventChannel.emit(SignResult.Error(viewModel.parseError.toErrorMessage(result)))
                }
            }
            is ResultWrapper.Success<*> -> {
                // The flag is true unless exactly one document id was sent: 3 ids give true, 1
                // gives false.
                viewModel.eventChannel.emit(SignResult.Success(viewModel.documentIds.size != 1))
            }
        }
        loading.setLoading(false)
    }
}
